/*
 * Binds UserExitAlertDialog's views for ButterKnife by returning an ExitAlertDialogBinding over
 * the target, finder and source as the Unbinder.
 */
package com.seldaren.kratos.view.customview.customDialog;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class UserExitAlertDialog_ViewBinder
        implements ViewBinder<UserExitAlertDialog> {

    @Override public Unbinder bind(
            Finder finder, UserExitAlertDialog target,
            Object source) {
        return new ExitAlertDialogBinding<>(target, finder, source);
    }
}
