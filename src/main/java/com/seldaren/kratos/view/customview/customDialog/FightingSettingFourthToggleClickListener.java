package com.seldaren.kratos.view.customview.customDialog;

import android.view.View;

/**
 * Sends clicks to onSearchClicked with the clicked view. The dialog stays referenced as long
 * as a view holds this listener.
 */
final class FightingSettingFourthToggleClickListener implements View.OnClickListener {
    private final FightingSettingDialog dialog;

    private FightingSettingFourthToggleClickListener(FightingSettingDialog fightingSettingDialog) {
        this.dialog = fightingSettingDialog;
    }

    public static View.OnClickListener of(FightingSettingDialog fightingSettingDialog) {
        return new FightingSettingFourthToggleClickListener(fightingSettingDialog);
    }

    private static View.OnClickListener create(FightingSettingDialog fightingSettingDialog) {
        return new FightingSettingFourthToggleClickListener(fightingSettingDialog);
    }

    @Override
    public void onClick(View view) {
        this.dialog.onSearchClicked(view);
    }
}
