/*
 * Routes a View click to the dice bet setting dialog's onSettingSecondClick, passing the clicked
 * view along with nothing else.
 */
package com.seldaren.kratos.view.customview.customDialog;

import android.view.View;

final class DiceBetSettingSecondClickListener implements View.OnClickListener {
    private final DiceBetSettingCenterDialog dialog;
    private DiceBetSettingSecondClickListener(DiceBetSettingCenterDialog dialog) {
        this.dialog = dialog;
    }

    /**
     * The constructor is private, so create is how code outside the class gets a listener tied to
     * one dialog.
     */
    public static View.OnClickListener create(DiceBetSettingCenterDialog dialog) {
        return new DiceBetSettingSecondClickListener(dialog);
    }

    private static View.OnClickListener of(DiceBetSettingCenterDialog dialog) {
        return new DiceBetSettingSecondClickListener(dialog);
    }

    @Override
    public void onClick(View view) {
        dialog.onSettingSecondClick(view);
    }
}
