/*
 * Carries one Game into a dialog button handler. A press calls startGame on the card view with
 * that Game, the dialog and the button value.
 */
package com.seldaren.kratos.view.customview;

import android.content.DialogInterface;

import com.seldaren.kratos.data.api.response.Game;

final class GameCardItemViewGameDialogClickListener implements DialogInterface.OnClickListener {
    private final Game game;
    private final GameCardItemView view;

    private GameCardItemViewGameDialogClickListener(GameCardItemView gameCardItemView, Game game) {
        this.view = gameCardItemView;
        this.game = game;
    }

    public static DialogInterface.OnClickListener create(GameCardItemView gameCardItemView, Game game) {
        return new GameCardItemViewGameDialogClickListener(gameCardItemView, game);
    }

    private static DialogInterface.OnClickListener createPrivate(GameCardItemView gameCardItemView, Game game) {
        return new GameCardItemViewGameDialogClickListener(gameCardItemView, game);
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        // The button value is not checked here, so every button this listener is set on reaches
        // startGame alike.
        this.view.startGame(this.game, dialogInterface, i);
    }
}
