package com.seldaren.kratos.game.baccarat;

import android.view.View;

/**
 * Turns a click on a view into a call to the fragment's playTranslateAnimation, passing the
 * clicked view as the animation subject; instances come only from create because the constructor
 * is private.
 */
final class TranslateAnimationClickListener implements View.OnClickListener {
    private final LiveBaccaratGameFragment fragment;

    private TranslateAnimationClickListener(LiveBaccaratGameFragment liveBaccaratGameFragment) {
        this.fragment = liveBaccaratGameFragment;
    }

    public static View.OnClickListener create(LiveBaccaratGameFragment liveBaccaratGameFragment) {
        return new TranslateAnimationClickListener(liveBaccaratGameFragment);
    }

    @Override
    public void onClick(View view) {
        this.fragment.playTranslateAnimation(view);
    }
}
