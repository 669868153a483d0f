/*
 * Adapts a PermassistInfo to a dialog listener: each click hands the info, the dialog and the
 * pressed index to the static onDialogClick method of the musclemen item view.
 */
package com.seldaren.kratos.view.customview;

import android.content.DialogInterface;

import com.seldaren.kratos.presenter.PermassistPresenter.PermassistInfo;


final class MusclemenItemDialogClickListener implements DialogInterface.OnClickListener {
    private final PermassistInfo info;

    private MusclemenItemDialogClickListener(PermassistInfo permassistInfo) {
        this.info = permassistInfo;
    }

    public static DialogInterface.OnClickListener create(PermassistInfo permassistInfo) {
        return new MusclemenItemDialogClickListener(permassistInfo);
    }

    private static DialogInterface.OnClickListener newInstance(PermassistInfo permassistInfo) {
        return new MusclemenItemDialogClickListener(permassistInfo);
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        // The int is the button or item value Android passes; it is forwarded unchanged, so any
        // branching on it happens in onDialogClick.
        MusclemenItemView.onDialogClick(this.info, dialogInterface, i);
    }
}
