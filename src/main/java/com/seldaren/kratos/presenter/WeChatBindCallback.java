/*
 * Success callback for the WeChat bind request. It holds the profile fetched before binding, so
 * that onWeChatBound can copy the openid, nickname and avatar into the user along with the bind
 * response.
 */
package com.seldaren.kratos.presenter;

import com.seldaren.kratos.data.api.SuccessCallback;
import com.seldaren.kratos.data.api.response.BaseResponse;
import com.seldaren.kratos.data.api.response.WeChatUserInfoResponse;

final class WeChatBindCallback implements SuccessCallback {

    private final PreBindPresenter presenter;
    /**
     * Fixed at creation; bindWeChat passes the same profile object it sent in the bind request.
     */
    private final WeChatUserInfoResponse userInfo;

    private WeChatBindCallback(PreBindPresenter presenter, WeChatUserInfoResponse userInfo) {
        this.presenter = presenter;
        this.userInfo = userInfo;
    }

    @Override
    public void onSuccess(Object baseResponse) {
        presenter.onWeChatBound(userInfo, (BaseResponse) baseResponse);
    }

    public static SuccessCallback create(PreBindPresenter presenter, WeChatUserInfoResponse userInfo) {
        return new WeChatBindCallback(presenter, userInfo);
    }
}
