/*
 * A stateless dialog click listener. Every click is routed to the static
 * LiveFragmentPresenter.ignoreDialogClick, with no presenter instance involved.
 */
package com.seldaren.kratos.presenter;

import android.content.DialogInterface;

final class IgnoreDialogClickListener implements DialogInterface.OnClickListener {
    /**
     * One shared instance is enough because the listener holds no fields; getInstance always
     * returns it.
     */
    private static final IgnoreDialogClickListener INSTANCE = new IgnoreDialogClickListener();

    private IgnoreDialogClickListener() {
    }

    public static DialogInterface.OnClickListener getInstance() {
        return INSTANCE;
    }

    @Override
    public void onClick(final DialogInterface dialog, final int which) {
        LiveFragmentPresenter.ignoreDialogClick(dialog, which);
    }
}
