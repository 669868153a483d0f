package com.seldaren.kratos.presenter;

import com.seldaren.kratos.data.api.response.WeChatUserInfoResponse;

/**
 * Success step of the user-info request. It passes the profile to the presenter, which then starts
 * the bind call.
 */
final class WeChatUserInfoSuccessAction implements rx.b.c {

    private final PreBindPresenter presenter;

    private WeChatUserInfoSuccessAction(PreBindPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void call(Object data) {
        presenter.bindWeChat((WeChatUserInfoResponse) data);
    }

    public static rx.b.c create(PreBindPresenter presenter) {
        return new WeChatUserInfoSuccessAction(presenter);
    }
}
