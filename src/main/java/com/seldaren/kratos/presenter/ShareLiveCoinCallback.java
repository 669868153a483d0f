/*
 * Success callback with no fields, shared through one instance. It casts the result to
 * ShareLiveGetCoinResponse and passes it to the presenter's static showRewardCoins.
 */
package com.seldaren.kratos.presenter;

import com.seldaren.kratos.data.api.SuccessCallback;
import com.seldaren.kratos.data.api.socket.response.ShareLiveGetCoinResponse;


final class ShareLiveCoinCallback implements SuccessCallback {
    private static final ShareLiveCoinCallback instance = new ShareLiveCoinCallback();

    private ShareLiveCoinCallback() {
    }

    public static SuccessCallback instance() {
        return instance;
    }

    @Override
    public void onSuccess(Object obj) {
        // A null result passes the cast, but an object of another type throws ClassCastException.
        LiveFragmentPresenter.showRewardCoins((ShareLiveGetCoinResponse) obj);
    }
}
