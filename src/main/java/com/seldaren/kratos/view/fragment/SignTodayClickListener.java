/*
 * Click listener bound to one SignTodayForCoinFragment that calls its onBackClick with the clicked
 * view; create makes a new instance for each fragment.
 */
package com.seldaren.kratos.view.fragment;

import android.view.View;


final class SignTodayClickListener implements View.OnClickListener {
    private final SignTodayForCoinFragment fragment;

    private SignTodayClickListener(SignTodayForCoinFragment fragment) {
        this.fragment = fragment;
    }

    public static View.OnClickListener create(SignTodayForCoinFragment fragment) {
        return new SignTodayClickListener(fragment);
    }

    private static View.OnClickListener createInstance(SignTodayForCoinFragment fragment) {
        return new SignTodayClickListener(fragment);
    }

    @Override
    public void onClick(View view) {
        // The listener keeps the fragment reachable for as long as a view holds it.
        fragment.onBackClick(view);
    }
}
