package com.seldaren.kratos.util;

import com.seldaren.kratos.data.api.SuccessCallback;
import com.seldaren.kratos.data.api.response.ShareLiveResult;
import com.seldaren.kratos.event.ShareLiveRewardEvent;
import com.seldaren.kratos.event.ShareSuccessGetCoinEvent;

/**
 * After a reported live share, posts ShareLiveRewardEvent with the result and
 * ShareSuccessGetCoinEvent(200), as the QQ share listener of ShareUtils does. A result of any other
 * type fails the cast.
 */
final class ShareLiveCallback implements SuccessCallback {

    private static final ShareLiveCallback INSTANCE = new ShareLiveCallback();

    private ShareLiveCallback() {}

    public static SuccessCallback getInstance() {
        return INSTANCE;
    }

    @Override
    public void onSuccess(Object shareLiveResult) {
        org.greenrobot.eventbus.EventBus.getDefault().post(new ShareLiveRewardEvent((ShareLiveResult) shareLiveResult));
        org.greenrobot.eventbus.EventBus.getDefault().post(new ShareSuccessGetCoinEvent(200));
    }
}
