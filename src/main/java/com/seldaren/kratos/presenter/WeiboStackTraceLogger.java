/*
 * A shared, stateless RxJava error action for the Weibo user-info request that only prints the
 * throwable's stack trace.
 */
package com.seldaren.kratos.presenter;

final class WeiboStackTraceLogger implements rx.functions.Action1 {

    private static final WeiboStackTraceLogger instance = new WeiboStackTraceLogger();

    private WeiboStackTraceLogger() {
    }

    @Override
    public void call(Object throwable) {
        ((Throwable) throwable).printStackTrace();
    }

    public static rx.functions.Action1 getInstance() {


        return instance;
    }
}
