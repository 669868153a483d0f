/*
 * A stateless SuccessCallback that passes each success payload, cast to List, to the static
 * LiveFragmentPresenter.saveRewardPropList.
 */
package com.seldaren.kratos.presenter;

import com.seldaren.kratos.data.api.SuccessCallback;

import java.util.List;

final class RewardPropListHandler implements SuccessCallback {
    /**
     * A single instance is reused by every caller because there is no per-call state.
     */
    private static final RewardPropListHandler INSTANCE = new RewardPropListHandler();

    private RewardPropListHandler() {
    }

    public static SuccessCallback getInstance() {
        return INSTANCE;
    }

    @Override
    public void onSuccess(final Object o) {
        LiveFragmentPresenter.saveRewardPropList(((List) (o)));
    }
}
