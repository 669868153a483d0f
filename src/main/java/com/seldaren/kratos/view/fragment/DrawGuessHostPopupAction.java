/*
 * Bridges the popup's buy-clue callback to a host-side request on the held LiveFragment; the
 * private constructor leaves create as the only way to build one outside this class.
 */
package com.seldaren.kratos.view.fragment;

import com.seldaren.kratos.view.customview.customDialog.ViewerShowDrawGuessImagePopup.OnBuyClueClickListener;

final class DrawGuessHostPopupAction implements OnBuyClueClickListener {
    private final LiveFragment fragment;

    private DrawGuessHostPopupAction(LiveFragment liveFragment) {
        this.fragment = liveFragment;
    }

    public static OnBuyClueClickListener create(LiveFragment liveFragment) {
        return new DrawGuessHostPopupAction(liveFragment);
    }

    private static OnBuyClueClickListener newInstance(LiveFragment liveFragment) {
        return new DrawGuessHostPopupAction(liveFragment);
    }

    @Override
    public void onBuyClue() {
        // No data crosses from the popup, so requestDrawGuessHostAction works only from what the
        // fragment itself holds.
        this.fragment.requestDrawGuessHostAction();
    }
}
