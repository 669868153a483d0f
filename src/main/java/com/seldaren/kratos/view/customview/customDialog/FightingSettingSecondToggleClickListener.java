package com.seldaren.kratos.view.customview.customDialog;

import android.view.View;

/**
 * Sends clicks to onConfirmClicked with the clicked view. The dialog stays referenced as long
 * as a view holds this listener.
 */
final class FightingSettingSecondToggleClickListener implements View.OnClickListener {
    private final FightingSettingDialog dialog;

    private FightingSettingSecondToggleClickListener(FightingSettingDialog fightingSettingDialog) {
        this.dialog = fightingSettingDialog;
    }

    public static View.OnClickListener of(FightingSettingDialog fightingSettingDialog) {
        return new FightingSettingSecondToggleClickListener(fightingSettingDialog);
    }

    private static View.OnClickListener create(FightingSettingDialog fightingSettingDialog) {
        return new FightingSettingSecondToggleClickListener(fightingSettingDialog);
    }

    @Override
    public void onClick(View view) {
        this.dialog.onConfirmClicked(view);
    }
}
