/*
 * Bridges the present dialog's gift-send callback to the presenter. The GiftNow and both ints go
 * to sendGift unchanged, in the order the dialog supplies them.
 */
package com.seldaren.kratos.presenter;

import com.seldaren.kratos.data.api.response.GiftNow;
import com.seldaren.kratos.view.customview.customDialog.PresentDialog;


final class PresentGiftListener implements PresentDialog.GiftSendListener {
    private final LiveFragmentPresenter presenter;

    private PresentGiftListener(LiveFragmentPresenter liveFragmentPresenter) {
        this.presenter = liveFragmentPresenter;
    }

    public static PresentDialog.GiftSendListener create(LiveFragmentPresenter liveFragmentPresenter) {
        return new PresentGiftListener(liveFragmentPresenter);
    }

    private static PresentDialog.GiftSendListener newInstance(LiveFragmentPresenter liveFragmentPresenter) {
        return new PresentGiftListener(liveFragmentPresenter);
    }

    @Override
    public void onGiftSent(GiftNow giftNow, int i, int i2) {
        // Nothing is checked or reordered here, so a null gift or any int value from the dialog
        // reaches sendGift as it is.
        this.presenter.sendGift(giftNow, i, i2);
    }
}
