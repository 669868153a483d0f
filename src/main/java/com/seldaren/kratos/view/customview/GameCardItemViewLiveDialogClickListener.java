/*
 * Carries one RealmLiveInGame into a dialog button handler. On click it calls startLiveGame on the
 * card view with that record, the dialog and the button value.
 */
package com.seldaren.kratos.view.customview;

import android.content.DialogInterface;

import com.seldaren.kratos.data.api.response.realm.RealmLiveInGame;

final class GameCardItemViewLiveDialogClickListener implements DialogInterface.OnClickListener {
    private final RealmLiveInGame game;
    private final GameCardItemView view;

    private GameCardItemViewLiveDialogClickListener(GameCardItemView gameCardItemView, RealmLiveInGame realmLiveInGame) {
        this.view = gameCardItemView;
        // The record given to create is kept as a reference until the click, so startLiveGame sees
        // that same object.
        this.game = realmLiveInGame;
    }

    public static DialogInterface.OnClickListener create(GameCardItemView gameCardItemView, RealmLiveInGame realmLiveInGame) {
        return new GameCardItemViewLiveDialogClickListener(gameCardItemView, realmLiveInGame);
    }

    private static DialogInterface.OnClickListener createPrivate(GameCardItemView gameCardItemView, RealmLiveInGame realmLiveInGame) {
        return new GameCardItemViewLiveDialogClickListener(gameCardItemView, realmLiveInGame);
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        // No check on which button was pressed happens here, so every button this listener is
        // attached to reaches startLiveGame.
        this.view.startLiveGame(this.game, dialogInterface, i);
    }
}
