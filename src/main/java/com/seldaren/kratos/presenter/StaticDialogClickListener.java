/*
 * Dialog click handler with no fields, shared through one instance. Each click is passed to the
 * presenter's static ignoreDialogClick, so no presenter object is needed.
 */
package com.seldaren.kratos.presenter;

import android.content.DialogInterface;


final class StaticDialogClickListener implements DialogInterface.OnClickListener {
    /**
     * Built when the class is initialized. Having no fields, it can serve any number of dialogs
     * without mixing their state.
     */
    private static final StaticDialogClickListener instance = new StaticDialogClickListener();

    private StaticDialogClickListener() {
    }

    public static DialogInterface.OnClickListener instance() {
        return instance;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        LiveFragmentPresenter.ignoreDialogClick(dialogInterface, i);
    }
}
