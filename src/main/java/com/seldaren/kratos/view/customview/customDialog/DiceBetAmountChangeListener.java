/*
 * Connects the bet amount AddAndSubView to the dice bet setting dialog: each onNumChanged sends
 * the stored dialog, the view that changed and the new number to the static
 * Builder.onAmountChanged.
 */
package com.seldaren.kratos.view.customview.customDialog;

import android.view.View;

import com.seldaren.kratos.view.customview.AddAndSubView;

final class DiceBetAmountChangeListener implements AddAndSubView.OnNumChangeListener {
    /**
     * Set once in the constructor, so a listener instance only ever reports to the dialog it was
     * created for.
     */
    private final DiceBetSettingCenterDialog dialog;
    private DiceBetAmountChangeListener(DiceBetSettingCenterDialog dialog) {
        this.dialog = dialog;
    }

    public static AddAndSubView.OnNumChangeListener create(DiceBetSettingCenterDialog dialog) {
        return new DiceBetAmountChangeListener(dialog);
    }

    private static AddAndSubView.OnNumChangeListener of(DiceBetSettingCenterDialog dialog) {
        return new DiceBetAmountChangeListener(dialog);
    }

    @Override
    public void onNumChanged(View view, int num) {
        // A static method has no instance of its own, so the dialog must be passed in explicitly.
        DiceBetSettingCenterDialog.Builder.onAmountChanged(dialog,view,num);
    }
}
