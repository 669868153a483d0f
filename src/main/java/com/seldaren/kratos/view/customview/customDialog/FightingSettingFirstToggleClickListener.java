package com.seldaren.kratos.view.customview.customDialog;

import android.view.View;

/**
 * Sends clicks to onInviteClicked with the clicked view. The dialog stays referenced as long
 * as a view holds this listener.
 */
final class FightingSettingFirstToggleClickListener implements View.OnClickListener {
    private final FightingSettingDialog dialog;

    private FightingSettingFirstToggleClickListener(FightingSettingDialog fightingSettingDialog) {
        this.dialog = fightingSettingDialog;
    }

    public static View.OnClickListener of(FightingSettingDialog fightingSettingDialog) {
        return new FightingSettingFirstToggleClickListener(fightingSettingDialog);
    }

    private static View.OnClickListener create(FightingSettingDialog fightingSettingDialog) {
        return new FightingSettingFirstToggleClickListener(fightingSettingDialog);
    }

    @Override
    public void onClick(View view) {
        this.dialog.onInviteClicked(view);
    }
}
