/*
 * Connects the bet count AddAndSubView to the dice bet setting dialog: onNumChanged forwards the
 * stored dialog, the changed view and the new number to the static Builder.onCountChanged.
 */
package com.seldaren.kratos.view.customview.customDialog;

import android.view.View;

import com.seldaren.kratos.view.customview.AddAndSubView;

final class DiceBetCountChangeListener implements AddAndSubView.OnNumChangeListener {
    /**
     * Final and set only in the constructor, so the listener cannot be pointed at another dialog
     * later.
     */
    private final DiceBetSettingCenterDialog dialog;
    private DiceBetCountChangeListener(DiceBetSettingCenterDialog dialog) {
        this.dialog = dialog;
    }

    public static AddAndSubView.OnNumChangeListener create(DiceBetSettingCenterDialog dialog) {
        return new DiceBetCountChangeListener(dialog);
    }

    private static AddAndSubView.OnNumChangeListener of(DiceBetSettingCenterDialog dialog) {
        return new DiceBetCountChangeListener(dialog);
    }

    @Override
    public void onNumChanged(View view, int num) {
        // The number is passed on unchanged; any range check on it is left to onCountChanged.
        DiceBetSettingCenterDialog.Builder.onCountChanged(dialog,view,num);
    }
}
