/*
 * Sends a click to the Builder's onOwnerClick together with a specific dialog: the listener stores
 * both a builder and a dialog and passes the dialog and clicked view to that builder.
 */
package com.seldaren.kratos.view.customview.customDialog;

import android.view.View;

final class DiceBetSettingOwnerClickListener implements View.OnClickListener {
    private final DiceBetSettingCenterDialog.Builder builder;
    /**
     * The dialog is kept next to the builder because onOwnerClick takes it as an argument and the
     * builder instance alone does not supply it here.
     */
    private final DiceBetSettingCenterDialog dialog;
    private DiceBetSettingOwnerClickListener(DiceBetSettingCenterDialog.Builder builder,DiceBetSettingCenterDialog dialog) {
        this.builder = builder;
        this.dialog = dialog;
    }

    public static View.OnClickListener create(DiceBetSettingCenterDialog.Builder builder, DiceBetSettingCenterDialog dialog) {
        return new DiceBetSettingOwnerClickListener(builder, dialog);
    }

    private static View.OnClickListener of(DiceBetSettingCenterDialog.Builder builder, DiceBetSettingCenterDialog dialog) {
        return new DiceBetSettingOwnerClickListener(builder, dialog);
    }

    @Override
    public void onClick(View view) {
        // The argument order is dialog first, then the clicked view.
        builder.onOwnerClick(dialog,view);
    }
}
