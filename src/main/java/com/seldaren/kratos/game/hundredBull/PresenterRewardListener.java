/*
 * Connects HundredWinRewardDialog's gift selection to the presenter: each selected GiftNow is
 * handed to sendGift.
 */
package com.seldaren.kratos.game.hundredBull;

import com.seldaren.kratos.data.api.response.GiftNow;
import com.seldaren.kratos.view.customview.customDialog.HundredWinRewardDialog;


final class PresenterRewardListener implements HundredWinRewardDialog.GiftSelectListener {
    private final HundredBullRoomPresenter presenter;

    private PresenterRewardListener(HundredBullRoomPresenter presenter) {
        this.presenter = presenter;
    }

    /**
     * Each call returns a new listener tied to the given presenter.
     */
    public static HundredWinRewardDialog.GiftSelectListener create(HundredBullRoomPresenter presenter) {
        return new PresenterRewardListener(presenter);
    }

    private static HundredWinRewardDialog.GiftSelectListener newInstance(HundredBullRoomPresenter presenter) {
        return new PresenterRewardListener(presenter);
    }

    @Override
    public void onGiftSelected(GiftNow gift) {
        // The gift is forwarded as received, null included; the listener keeps no state between
        // selections.
        this.presenter.sendGift(gift);
    }
}
