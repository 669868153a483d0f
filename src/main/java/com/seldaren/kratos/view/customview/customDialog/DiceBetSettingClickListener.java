/*
 * Turns a View click into a call on the dice bet setting dialog: onClick passes the clicked view
 * to the stored dialog's onSettingClick.
 */
package com.seldaren.kratos.view.customview.customDialog;

import android.view.View;

final class DiceBetSettingClickListener implements View.OnClickListener {
    private final DiceBetSettingCenterDialog dialog;
    private DiceBetSettingClickListener(DiceBetSettingCenterDialog dialog) {
        this.dialog = dialog;
    }

    /**
     * Each call builds a new listener bound to the given dialog; the private constructor leaves
     * this as the outside entry point.
     */
    public static View.OnClickListener create(DiceBetSettingCenterDialog dialog) {
        return new DiceBetSettingClickListener(dialog);
    }

    private static View.OnClickListener of(DiceBetSettingCenterDialog dialog) {
        return new DiceBetSettingClickListener(dialog);
    }

    @Override
    public void onClick(View view) {
        dialog.onSettingClick(view);
    }
}
