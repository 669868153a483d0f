/*
 * Shared, stateless RxJava action that casts each value it receives to Throwable and hands it to
 * the welcome presenter's WeChat access-token error logger.
 */
package com.seldaren.kratos.presenter;

final class ErrorLogAction implements rx.functions.Action1 {
    private static final ErrorLogAction INSTANCE = new ErrorLogAction();

    private ErrorLogAction() {}

    public static rx.functions.Action1 getInstance() {
        return INSTANCE;
    }

    @Override
    public void call(Object object) {
        WelcomeFragmentPresenter.logWechatAccessTokenError(((Throwable) object));
    }
}
