/*
 * Click listener that fixes a dialog, a MaterialListResponse, a list and a boolean when it is
 * created. On each click it forwards all four, plus the clicked view, to the dialog's
 * onMaterialItemClicked. One instance is built per set of values, so views with different lists or
 * flags need separate listeners.
 */
package com.seldaren.kratos.view.customview.customDialog;

import android.view.View;

import com.seldaren.kratos.data.api.response.MaterialListResponse;

import java.util.List;

final class FieldControlMaterialClickListener implements View.OnClickListener {
    private final FieldControlDialog dialog;
    /**
     * The flag is never read or changed here; its meaning is decided entirely by
     * onMaterialItemClicked.
     */
    private final boolean flag;
    private final List list;
    private final MaterialListResponse response;

    private FieldControlMaterialClickListener(FieldControlDialog dialog, MaterialListResponse response, List list, boolean flag) {
        this.dialog = dialog;
        this.response = response;
        this.list = list;
        this.flag = flag;
    }

    /**
     * Parameters arrive in the order dialog, response, list, flag, but onClick passes them to the
     * dialog as response, list, flag and then view.
     */
    public static View.OnClickListener of(FieldControlDialog fieldControlDialog, MaterialListResponse materialListResponse, List list, boolean flag) {
        return new com.seldaren.kratos.view.customview.customDialog.FieldControlMaterialClickListener(fieldControlDialog, materialListResponse, list, flag);
    }

    private static View.OnClickListener create(FieldControlDialog fieldControlDialog, MaterialListResponse materialListResponse, List list, boolean flag) {
        return new FieldControlMaterialClickListener(fieldControlDialog, materialListResponse, list, flag);
    }

    @Override
    public void onClick(View view) {
        this.dialog.onMaterialItemClicked(this.response, this.list, this.flag, view);
    }
}
