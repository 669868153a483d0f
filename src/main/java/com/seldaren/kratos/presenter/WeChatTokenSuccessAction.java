/*
 * RxJava success action for the WeChat access-token exchange. It casts the emitted item to
 * WeChatAccessTokenResponse and starts the user-info request through the presenter it was built
 * with.
 */
package com.seldaren.kratos.presenter;

import com.seldaren.kratos.data.api.response.WeChatAccessTokenResponse;

final class WeChatTokenSuccessAction implements rx.functions.Action1 {

    private final PreBindPresenter presenter;

    private WeChatTokenSuccessAction(PreBindPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void call(Object data) {
        presenter.requestWeChatUserInfo((WeChatAccessTokenResponse) data);
    }

    public static rx.functions.Action1 create(PreBindPresenter presenter) {
        return new WeChatTokenSuccessAction(presenter);
    }
}
