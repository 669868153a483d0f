/*
 * Bundles a MaterialListResponse with a dialog at creation time. When a load succeeds, it passes
 * that stored response together with the loaded list to the dialog's onMaterialListLoaded. Because
 * the response is fixed in the constructor, each distinct response needs its own callback
 * instance.
 */
package com.seldaren.kratos.view.customview.customDialog;

import com.seldaren.kratos.data.api.SuccessCallback;
import com.seldaren.kratos.data.api.response.MaterialListResponse;

import java.util.List;

final class FieldControlMaterialCallback implements SuccessCallback {
    private final FieldControlDialog dialog;
    private final MaterialListResponse response;

    private FieldControlMaterialCallback(FieldControlDialog dialog, MaterialListResponse response) {
        this.dialog = dialog;
        this.response = response;
    }

    public static SuccessCallback of(FieldControlDialog fieldControlDialog, MaterialListResponse materialListResponse) {
        return new com.seldaren.kratos.view.customview.customDialog.FieldControlMaterialCallback(fieldControlDialog, materialListResponse);
    }

    private static SuccessCallback create(FieldControlDialog fieldControlDialog, MaterialListResponse materialListResponse) {
        return new FieldControlMaterialCallback(fieldControlDialog, materialListResponse);
    }

    @Override
    public void onSuccess(Object obj) {
        // The incoming Object is cast to a raw List, so a value of another type throws
        // ClassCastException before the dialog is called.
        this.dialog.onMaterialListLoaded(this.response, (List) obj);
    }
}
