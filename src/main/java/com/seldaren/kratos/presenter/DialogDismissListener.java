/*
 * Shared dialog click listener that forwards every click, with its dialog and button index, to
 * GroupInfoPresenter.noOpDialogClick.
 */
package com.seldaren.kratos.presenter;

import android.content.DialogInterface;


final class DialogDismissListener implements DialogInterface.OnClickListener {
    /**
     * Created eagerly; holding no state, one instance serves every dialog.
     */
    private static final DialogDismissListener instance = new DialogDismissListener();

    private DialogDismissListener() {
    }

    public static DialogInterface.OnClickListener getInstance() {
        return instance;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        GroupInfoPresenter.noOpDialogClick(dialogInterface, i);
    }
}
