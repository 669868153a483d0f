/*
 * Routes clicks on the fighting settings close control to FightingSettingDialog.onCloseClicked,
 * keeping no state beyond the dialog.
 */
package com.seldaren.kratos.view.customview.customDialog;

import android.view.View;

/**
 * Sends clicks to onCloseClicked with the clicked view. The dialog stays referenced while this
 * listener is attached.
 */
final class FightingSettingCloseClickListener implements View.OnClickListener {
    /**
     * Assigned once in the constructor, so every click goes to this same dialog.
     */
    private final FightingSettingDialog dialog;

    private FightingSettingCloseClickListener(FightingSettingDialog fightingSettingDialog) {
        this.dialog = fightingSettingDialog;
    }

    /**
     * Creates a new listener on each call; nothing is cached or shared.
     */
    public static View.OnClickListener of(FightingSettingDialog fightingSettingDialog) {
        return new FightingSettingCloseClickListener(fightingSettingDialog);
    }

    private static View.OnClickListener create(FightingSettingDialog fightingSettingDialog) {
        return new FightingSettingCloseClickListener(fightingSettingDialog);
    }

    @Override
    public void onClick(View view) {
        // The clicked view is handed on exactly as received.
        this.dialog.onCloseClicked(view);
    }
}
