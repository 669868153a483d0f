/*
 * Click listener that captures a SplashFragment and a SplashResponse at creation. On click, it
 * passes that response and the clicked view to the fragment's onSplashClick.
 */
package com.seldaren.kratos.view.fragment;

import android.view.View;

import com.seldaren.kratos.data.api.response.SplashResponse;


final class SplashResponseClickListener implements View.OnClickListener {
    private final SplashFragment fragment;
    /**
     * The reference is fixed at creation, so a listener built for one response keeps passing that
     * object even if the fragment later loads another.
     */
    private final SplashResponse response;

    private SplashResponseClickListener(SplashFragment fragment, SplashResponse response) {
        this.fragment = fragment;
        this.response = response;
    }

    public static View.OnClickListener create(SplashFragment fragment, SplashResponse splashResponse) {
        return new SplashResponseClickListener(fragment, splashResponse);
    }

    private static View.OnClickListener createInstance(SplashFragment fragment, SplashResponse splashResponse) {
        return new SplashResponseClickListener(fragment, splashResponse);
    }

    @Override
    public void onClick(View view) {
        fragment.onSplashClick(response, view);
    }
}
