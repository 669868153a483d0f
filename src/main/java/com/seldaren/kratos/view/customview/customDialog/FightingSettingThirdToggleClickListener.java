package com.seldaren.kratos.view.customview.customDialog;

import android.view.View;

/**
 * Sends clicks to onGiveUpClicked with the clicked view. The dialog stays referenced as long
 * as a view holds this listener.
 */
final class FightingSettingThirdToggleClickListener implements View.OnClickListener {
    private final FightingSettingDialog dialog;

    private FightingSettingThirdToggleClickListener(FightingSettingDialog fightingSettingDialog) {
        this.dialog = fightingSettingDialog;
    }

    public static View.OnClickListener of(FightingSettingDialog fightingSettingDialog) {
        return new FightingSettingThirdToggleClickListener(fightingSettingDialog);
    }

    private static View.OnClickListener create(FightingSettingDialog fightingSettingDialog) {
        return new FightingSettingThirdToggleClickListener(fightingSettingDialog);
    }

    @Override
    public void onClick(View view) {
        this.dialog.onGiveUpClicked(view);
    }
}
