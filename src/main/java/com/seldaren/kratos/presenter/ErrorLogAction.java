package com.seldaren.kratos.presenter;

/**
 * Holds no state, so one shared instance passes every error to the presenter's logging.
 */
final class ErrorLogAction implements rx.b.c {
    private static final ErrorLogAction INSTANCE = new ErrorLogAction();

    private ErrorLogAction() {}

    public static rx.b.c getInstance() {
        return INSTANCE;
    }

    @Override
    public void call(Object object) {
        WelcomeFragmentPresenter.logWechatAccessTokenError(((Throwable) object));
    }
}
