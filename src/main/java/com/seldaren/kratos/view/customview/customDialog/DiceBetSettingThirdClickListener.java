/*
 * Sends a click to the static Builder.onThirdClick, giving it the stored builder, the stored
 * dialog and the clicked view, because a static method has neither instance available on its own.
 */
package com.seldaren.kratos.view.customview.customDialog;

import android.view.View;

final class DiceBetSettingThirdClickListener implements View.OnClickListener {
    /**
     * Both references are final and set together in the constructor, so each click always uses the
     * same builder and dialog pair.
     */
    private final DiceBetSettingCenterDialog.Builder builder;
    private final DiceBetSettingCenterDialog dialog;
    private DiceBetSettingThirdClickListener(DiceBetSettingCenterDialog.Builder builder,DiceBetSettingCenterDialog dialog) {
        this.builder = builder;
        this.dialog = dialog;
    }

    public static View.OnClickListener create(DiceBetSettingCenterDialog.Builder builder, DiceBetSettingCenterDialog dialog) {
        return new DiceBetSettingThirdClickListener(builder, dialog);
    }

    private static View.OnClickListener of(DiceBetSettingCenterDialog.Builder builder, DiceBetSettingCenterDialog dialog) {
        return new DiceBetSettingThirdClickListener(builder, dialog);
    }

    @Override
    public void onClick(View view) {
        // The argument order is builder, dialog, view; it must match the static signature of
        // onThirdClick.
        DiceBetSettingCenterDialog.Builder.onThirdClick(builder,dialog,view);
    }
}
