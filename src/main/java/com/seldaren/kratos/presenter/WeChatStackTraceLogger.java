/*
 * A shared, stateless RxJava error action for the WeChat access-token request that only prints the
 * throwable's stack trace.
 */
package com.seldaren.kratos.presenter;

final class WeChatStackTraceLogger implements rx.functions.Action1 {

    private static final WeChatStackTraceLogger instance = new WeChatStackTraceLogger();

    private WeChatStackTraceLogger() {
    }

    @Override
    public void call(Object throwable) {
        ((Throwable) throwable).printStackTrace();
    }

    public static rx.functions.Action1 getInstance() {


        return instance;
    }
}
