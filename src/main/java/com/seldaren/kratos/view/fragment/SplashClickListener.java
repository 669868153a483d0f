/*
 * Click listener holding one SplashFragment that forwards every click, with the clicked view, to
 * the fragment's onSkipClick.
 */
package com.seldaren.kratos.view.fragment;

import android.view.View;


final class SplashClickListener implements View.OnClickListener {
    private final SplashFragment fragment;

    private SplashClickListener(SplashFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * create makes a fresh listener on each call, and each one holds its own reference to the
     * fragment.
     */
    public static View.OnClickListener create(SplashFragment fragment) {
        return new SplashClickListener(fragment);
    }

    private static View.OnClickListener createInstance(SplashFragment fragment) {
        return new SplashClickListener(fragment);
    }

    @Override
    public void onClick(View view) {
        fragment.onSkipClick(view);
    }
}
