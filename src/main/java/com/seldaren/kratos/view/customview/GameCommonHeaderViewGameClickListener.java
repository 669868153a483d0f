/*
 * Ties one Game to a click on a GameCommonHeaderView. Each click calls its onHeaderClick with that
 * Game and the clicked view.
 */
package com.seldaren.kratos.view.customview;

import android.view.View;

import com.seldaren.kratos.data.api.response.Game;

final class GameCommonHeaderViewGameClickListener implements View.OnClickListener {
    private final Game game;
    private final GameCommonHeaderView view;

    private GameCommonHeaderViewGameClickListener(GameCommonHeaderView gameCommonHeaderView, Game game) {
        this.view = gameCommonHeaderView;
        this.game = game;
    }

    public static View.OnClickListener create(GameCommonHeaderView gameCommonHeaderView, Game game) {
        return new GameCommonHeaderViewGameClickListener(gameCommonHeaderView, game);
    }

    private static View.OnClickListener createPrivate(GameCommonHeaderView gameCommonHeaderView, Game game) {
        return new GameCommonHeaderViewGameClickListener(gameCommonHeaderView, game);
    }

    @Override
    public void onClick(View clickedView) {
        // The Game is fixed at creation. If the header later shows a different game, a new
        // listener must be set for clicks to report it.
        this.view.onHeaderClick(this.game, clickedView);
    }
}
