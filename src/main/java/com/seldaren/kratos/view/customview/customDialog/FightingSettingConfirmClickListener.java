/*
 * Routes clicks on the fighting settings confirm control to
 * FightingSettingDialog.onConfirmClicked, keeping no state beyond the dialog.
 */
package com.seldaren.kratos.view.customview.customDialog;

import android.view.View;

/**
 * Sends clicks to onConfirmClicked with the clicked view. The dialog stays referenced as long
 * as a view holds this listener.
 */
final class FightingSettingConfirmClickListener implements View.OnClickListener {
    /**
     * Assigned once in the constructor, so every click reaches this same dialog.
     */
    private final FightingSettingDialog dialog;

    private FightingSettingConfirmClickListener(FightingSettingDialog fightingSettingDialog) {
        this.dialog = fightingSettingDialog;
    }

    /**
     * Creates a new listener on each call; nothing is cached or shared.
     */
    public static View.OnClickListener of(FightingSettingDialog fightingSettingDialog) {
        return new FightingSettingConfirmClickListener(fightingSettingDialog);
    }

    private static View.OnClickListener create(FightingSettingDialog fightingSettingDialog) {
        return new FightingSettingConfirmClickListener(fightingSettingDialog);
    }

    @Override
    public void onClick(View view) {
        // The clicked view is handed on exactly as received.
        this.dialog.onConfirmClicked(view);
    }
}
