/*
 * A shared, stateless RxJava error action for the WeChat user-info request that logs the
 * throwable's message through PreBindPresenter.logWeChatTokenError.
 */
package com.seldaren.kratos.presenter;

final class WeChatTokenErrorAction implements rx.functions.Action1 {

    private static final WeChatTokenErrorAction instance = new WeChatTokenErrorAction();

    private WeChatTokenErrorAction() {
    }

    @Override
    public void call(Object throwable) {
        PreBindPresenter.logWeChatTokenError((Throwable) throwable);
    }

    public static rx.functions.Action1 getInstance() {
        return instance;
    }
}
