/*
 * RxJava success action for the WeChat user-info request. It casts the emitted item to
 * WeChatUserInfoResponse and calls bindWeChat on its presenter, which sends the bind request.
 */
package com.seldaren.kratos.presenter;

import com.seldaren.kratos.data.api.response.WeChatUserInfoResponse;

final class WeChatUserInfoSuccessAction implements rx.functions.Action1 {

    private final PreBindPresenter presenter;

    private WeChatUserInfoSuccessAction(PreBindPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void call(Object data) {
        presenter.bindWeChat((WeChatUserInfoResponse) data);
    }

    public static rx.functions.Action1 create(PreBindPresenter presenter) {
        return new WeChatUserInfoSuccessAction(presenter);
    }
}
