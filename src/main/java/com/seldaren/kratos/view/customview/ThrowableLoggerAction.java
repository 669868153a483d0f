package com.seldaren.kratos.view.customview;

import rx.functions.Action1;

/**
 * Stateless shared Action1. Each Throwable it receives goes to the static logError.
 */
final class ThrowableLoggerAction implements Action1 {
    private static final ThrowableLoggerAction INSTANCE = new ThrowableLoggerAction();

    private ThrowableLoggerAction() {
    }

    public static Action1 getInstance() {
        return INSTANCE;
    }

    @Override
    public void call(Object obj) {
        FramesImageView.logError((Throwable) obj);
    }
}
