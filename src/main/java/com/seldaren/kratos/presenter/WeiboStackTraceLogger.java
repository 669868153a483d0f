package com.seldaren.kratos.presenter;

/**
 * Shared stateless error handler for the Weibo user-info request; it prints the stack trace.
 */
final class WeiboStackTraceLogger implements rx.b.c {

    private static final WeiboStackTraceLogger instance = new WeiboStackTraceLogger();

    private WeiboStackTraceLogger() {
    }

    @Override
    public void call(Object throwable) {
        ((Throwable) throwable).printStackTrace();
    }

    public static rx.b.c getInstance() {


        return instance;
    }
}
