package com.seldaren.kratos.presenter;

/**
 * Shared stateless handler for user-info request errors, which it logs through PreBindPresenter.
 */
final class WeChatTokenErrorAction implements rx.b.c {

    private static final WeChatTokenErrorAction instance = new WeChatTokenErrorAction();

    private WeChatTokenErrorAction() {
    }

    @Override
    public void call(Object throwable) {
        PreBindPresenter.logWeChatTokenError((Throwable) throwable);
    }

    public static rx.b.c getInstance() {
        return instance;
    }
}
