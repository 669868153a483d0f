/*
 * Binds UserAccessStrongBoxDialog's views for ButterKnife by returning a StrongBoxDialogBinding
 * built from the target, finder and source as the Unbinder.
 */
package com.seldaren.kratos.view.customview.customDialog;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class UserAccessStrongBoxDialog_ViewBinder
        implements ViewBinder<UserAccessStrongBoxDialog> {

    @Override public Unbinder bind(
            Finder finder, UserAccessStrongBoxDialog target,
            Object source) {
        return new StrongBoxDialogBinding<>(target, finder, source);
    }
}
