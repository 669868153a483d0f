package com.seldaren.kratos.view.customview;

import android.content.DialogInterface;

/**
 * Kept separate from GameCardItemViewDialogClickListener so that these clicks reach
 * onPlayGameConfirmed rather than onLivePlayConfirmed. The dialog and button value are passed as given.
 */
final class GameCardItemViewCancelDialogClickListener implements DialogInterface.OnClickListener {
    private final GameCardItemView view;

    private GameCardItemViewCancelDialogClickListener(GameCardItemView gameCardItemView) {
        this.view = gameCardItemView;
    }

    public static DialogInterface.OnClickListener create(GameCardItemView gameCardItemView) {
        return new GameCardItemViewCancelDialogClickListener(gameCardItemView);
    }

    private static DialogInterface.OnClickListener createPrivate(GameCardItemView gameCardItemView) {
        return new GameCardItemViewCancelDialogClickListener(gameCardItemView);
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        this.view.onPlayGameConfirmed(dialogInterface, i);
    }
}
