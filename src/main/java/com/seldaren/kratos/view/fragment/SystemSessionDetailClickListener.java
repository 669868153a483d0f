/*
 * Click listener tied to one SystemSessionDetailFragment that forwards each click, with its view,
 * to the fragment's onBackClick.
 */
package com.seldaren.kratos.view.fragment;

import android.view.View;


final class SystemSessionDetailClickListener implements View.OnClickListener {
    private final SystemSessionDetailFragment fragment;

    private SystemSessionDetailClickListener(SystemSessionDetailFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Returns a new listener on each call; the fragment stays reachable while any view holds the
     * listener.
     */
    public static View.OnClickListener create(SystemSessionDetailFragment fragment) {
        return new SystemSessionDetailClickListener(fragment);
    }

    private static View.OnClickListener createInstance(SystemSessionDetailFragment fragment) {
        return new SystemSessionDetailClickListener(fragment);
    }

    @Override
    public void onClick(View view) {
        fragment.onBackClick(view);
    }
}
