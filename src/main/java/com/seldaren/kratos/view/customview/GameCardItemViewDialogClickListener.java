package com.seldaren.kratos.view.customview;

import android.content.DialogInterface;

/**
 * Forwards dialog button clicks to onLivePlayConfirmed of the held GameCardItemView. The dialog and the
 * button value are passed unchanged.
 */
final class GameCardItemViewDialogClickListener implements DialogInterface.OnClickListener {
    private final GameCardItemView view;

    private GameCardItemViewDialogClickListener(GameCardItemView gameCardItemView) {
        this.view = gameCardItemView;
    }

    public static DialogInterface.OnClickListener create(GameCardItemView gameCardItemView) {
        return new GameCardItemViewDialogClickListener(gameCardItemView);
    }

    private static DialogInterface.OnClickListener createPrivate(GameCardItemView gameCardItemView) {
        return new GameCardItemViewDialogClickListener(gameCardItemView);
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        this.view.onLivePlayConfirmed(dialogInterface, i);
    }
}
