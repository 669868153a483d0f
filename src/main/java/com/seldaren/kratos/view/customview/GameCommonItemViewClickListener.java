/*
 * Ties one Game to clicks on a GameCommonItemView. Each click calls its onGameClick with that Game
 * and the clicked view.
 */
package com.seldaren.kratos.view.customview;

import android.view.View;

import com.seldaren.kratos.data.api.response.Game;

final class GameCommonItemViewClickListener implements View.OnClickListener {
    private final Game game;
    private final GameCommonItemView view;

    private GameCommonItemViewClickListener(GameCommonItemView gameCommonItemView, Game game) {
        this.view = gameCommonItemView;
        this.game = game;
    }

    public static View.OnClickListener create(GameCommonItemView gameCommonItemView, Game game) {
        return new GameCommonItemViewClickListener(gameCommonItemView, game);
    }

    private static View.OnClickListener createPrivate(GameCommonItemView gameCommonItemView, Game game) {
        return new GameCommonItemViewClickListener(gameCommonItemView, game);
    }

    @Override
    public void onClick(View clickedView) {
        // This onGameClick takes only the game and the view, unlike GameCardItemView's version,
        // which also takes a character type and a position.
        this.view.onGameClick(this.game, clickedView);
    }
}
