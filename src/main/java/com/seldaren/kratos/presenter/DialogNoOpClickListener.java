/*
 * Dialog click handler with no fields, shared through one instance. Each click goes to the
 * presenter's static dismissDialog, so no presenter object is needed.
 */
package com.seldaren.kratos.presenter;

import android.content.DialogInterface;


final class DialogNoOpClickListener implements DialogInterface.OnClickListener {
    /**
     * Created when the class is initialized. Because there are no fields, sharing it between
     * dialogs carries no state from one to another.
     */
    private static final DialogNoOpClickListener instance = new DialogNoOpClickListener();

    private DialogNoOpClickListener() {
    }

    public static DialogInterface.OnClickListener instance() {
        return instance;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        LiveFragmentPresenter.dismissDialog(dialogInterface, i);
    }
}
