/*
 * Sends each click to handleSecondClick rather than handleClick on the bound PlayBackItemView.
 * This lets one item view attach two separate click behaviours, each with its own listener.
 */
package com.seldaren.kratos.view.customview;

import android.view.View;

final class PlayBackItemViewSecondClickListener implements View.OnClickListener {
    private final PlayBackItemView view;

    private PlayBackItemViewSecondClickListener(PlayBackItemView view) {
        this.view = view;
    }

    public static View.OnClickListener create(PlayBackItemView view) {
        return new PlayBackItemViewSecondClickListener(view);
    }

    @Override
    public void onClick(View v) {
        view.handleSecondClick(v);
    }

    private static View.OnClickListener createCopy(PlayBackItemView view) {
        return new PlayBackItemViewSecondClickListener(view);
    }
}
