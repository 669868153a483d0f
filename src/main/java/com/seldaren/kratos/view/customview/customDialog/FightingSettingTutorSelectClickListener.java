/*
 * Routes clicks on the fighting settings tutor selection control to
 * FightingSettingDialog.onTutorSelectClicked, keeping no state beyond the dialog.
 */
package com.seldaren.kratos.view.customview.customDialog;

import android.view.View;

/**
 * Sends clicks to onTutorSelectClicked with the clicked view. The dialog stays referenced as long
 * as a view holds this listener.
 */
final class FightingSettingTutorSelectClickListener implements View.OnClickListener {
    /**
     * Assigned once in the constructor, so every click reaches this same dialog.
     */
    private final FightingSettingDialog dialog;

    private FightingSettingTutorSelectClickListener(FightingSettingDialog fightingSettingDialog) {
        this.dialog = fightingSettingDialog;
    }

    public static View.OnClickListener of(FightingSettingDialog fightingSettingDialog) {
        // The fully qualified name refers to this same class; the result is just a new listener
        // for the given dialog.
        return new com.seldaren.kratos.view.customview.customDialog.FightingSettingTutorSelectClickListener(fightingSettingDialog);
    }

    private static View.OnClickListener create(FightingSettingDialog fightingSettingDialog) {
        return new FightingSettingTutorSelectClickListener(fightingSettingDialog);
    }

    @Override
    public void onClick(View view) {
        // The clicked view is handed on exactly as received.
        this.dialog.onTutorSelectClicked(view);
    }
}
