/*
 * Connects the popup's buy-clue callback to a post request on the held LiveFragment; create is the
 * only outside entry point, since the constructor is private.
 */
package com.seldaren.kratos.view.fragment;

import com.seldaren.kratos.view.customview.customDialog.ViewerShowDrawGuessImagePopup.OnBuyClueClickListener;

final class DrawGuessPostPopupAction implements OnBuyClueClickListener {
    private final LiveFragment fragment;

    private DrawGuessPostPopupAction(LiveFragment liveFragment) {
        this.fragment = liveFragment;
    }

    public static OnBuyClueClickListener create(LiveFragment liveFragment) {
        return new DrawGuessPostPopupAction(liveFragment);
    }

    private static OnBuyClueClickListener newInstance(LiveFragment liveFragment) {
        return new DrawGuessPostPopupAction(liveFragment);
    }

    @Override
    public void onBuyClue() {
        // The same callback shape as the answer, host and reset actions, differing only in which
        // fragment method it calls.
        this.fragment.requestDrawGuessPostAction();
    }
}
