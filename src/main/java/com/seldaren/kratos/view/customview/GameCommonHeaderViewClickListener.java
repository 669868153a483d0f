package com.seldaren.kratos.view.customview;

import android.view.View;

/**
 * Holds no state besides the header view. Each click goes to its onSignInClick, along with the
 * clicked view.
 */
final class GameCommonHeaderViewClickListener implements View.OnClickListener {
    private final GameCommonHeaderView view;

    private GameCommonHeaderViewClickListener(GameCommonHeaderView gameCommonHeaderView) {
        this.view = gameCommonHeaderView;
    }

    public static View.OnClickListener create(GameCommonHeaderView gameCommonHeaderView) {
        return new GameCommonHeaderViewClickListener(gameCommonHeaderView);
    }

    private static View.OnClickListener createPrivate(GameCommonHeaderView gameCommonHeaderView) {
        return new GameCommonHeaderViewClickListener(gameCommonHeaderView);
    }

    @Override
    public void onClick(View clickedView) {
        this.view.onSignInClick(clickedView);
    }
}
