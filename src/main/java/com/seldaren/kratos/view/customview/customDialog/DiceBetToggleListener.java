/*
 * Adapts the ToggleButton listener interface to the dice bet setting dialog: onToggle passes the
 * stored dialog and the new on or off state to the static onToggleChanged.
 */
package com.seldaren.kratos.view.customview.customDialog;

import com.seldaren.kratos.view.customview.ToggleButton;

final class DiceBetToggleListener implements ToggleButton.ToggleButtonListener {
     /**
      * Bound once at construction, so toggles are always reported for this one dialog.
      */
     private final DiceBetSettingCenterDialog dialog;
     private DiceBetToggleListener(DiceBetSettingCenterDialog dialog) {
        this.dialog = dialog;
    }

    public static ToggleButton.ToggleButtonListener create(DiceBetSettingCenterDialog dialog) {
        return new DiceBetToggleListener(dialog);
    }

    private static ToggleButton.ToggleButtonListener of(DiceBetSettingCenterDialog dialog) {
        return new DiceBetToggleListener(dialog);
    }

    @Override
    public void onToggle(boolean isOn) {
        // isOn is passed through unchanged.
        DiceBetSettingCenterDialog.onToggleChanged(dialog,isOn);
    }

}
