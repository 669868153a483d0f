/*
 * View.OnClickListener that keeps one SignTodayForCoinFragment and forwards each click, with the
 * clicked view, to the fragment's onSignClick.
 */
package com.seldaren.kratos.view.fragment;

import android.view.View;


final class SignTodayViewClickListener implements View.OnClickListener {
    private final SignTodayForCoinFragment fragment;

    private SignTodayViewClickListener(SignTodayForCoinFragment fragment) {
        this.fragment = fragment;
    }

    public static View.OnClickListener create(SignTodayForCoinFragment fragment) {
        return new SignTodayViewClickListener(fragment);
    }

    private static View.OnClickListener createInstance(SignTodayForCoinFragment fragment) {
        return new SignTodayViewClickListener(fragment);
    }

    @Override
    public void onClick(View view) {
        // Nothing is filtered here, so each repeated tap reaches onSignClick.
        fragment.onSignClick(view);
    }
}
