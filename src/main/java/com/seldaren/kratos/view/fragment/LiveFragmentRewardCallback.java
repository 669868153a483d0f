/*
 * Turns a LiveFragment into a SuccessCallback that shows the delivered result through the
 * fragment's showReward.
 */
package com.seldaren.kratos.view.fragment;

import com.seldaren.kratos.data.api.SuccessCallback;
import com.seldaren.kratos.data.api.response.UserRewardInfo;


final class LiveFragmentRewardCallback implements SuccessCallback {
    private final LiveFragment fragment;

    private LiveFragmentRewardCallback(LiveFragment liveFragment) {
        this.fragment = liveFragment;
    }

    public static SuccessCallback create(LiveFragment liveFragment) {
        return new LiveFragmentRewardCallback(liveFragment);
    }

    private static SuccessCallback newInstance(LiveFragment liveFragment) {
        return new LiveFragmentRewardCallback(liveFragment);
    }

    @Override
    public void onSuccess(Object obj) {
        // The raw result is cast to UserRewardInfo; a null result passes the cast unchanged, while
        // an object of another type throws ClassCastException.
        this.fragment.showReward((UserRewardInfo) obj);
    }
}
