/*
 * Routes clicks to the bound PlayBackItemView's handleClick and passes the clicked view along.
 * Each create call builds a new listener, bound to the view given.
 */
package com.seldaren.kratos.view.customview;

import android.view.View;

final class PlayBackItemViewClickListener implements View.OnClickListener {
    private final PlayBackItemView view;

    private PlayBackItemViewClickListener(PlayBackItemView view) {
        this.view = view;
    }

    public static View.OnClickListener create(PlayBackItemView view) {
        return new PlayBackItemViewClickListener(view);
    }

    @Override
    public void onClick(View v) {
        view.handleClick(v);
    }

    private static View.OnClickListener createCopy(PlayBackItemView view) {
        return new PlayBackItemViewClickListener(view);
    }
}
