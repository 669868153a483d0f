/*
 * Butter Knife view binder for PrivateLiveInfoDialog. bind delegates to bindDialog, which returns
 * a new PrivateLiveInfoDialogViewBinder built from the target, finder and source.
 */
package com.seldaren.kratos.view.customview.customDialog;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class PrivateLiveInfoDialog_ViewBinder implements ViewBinder<PrivateLiveInfoDialog> {
    @Override
    public Unbinder bind(Finder finder, PrivateLiveInfoDialog target, Object source) {
        return bindDialog(finder, target, source);
    }

    public Unbinder bindDialog(Finder finder, PrivateLiveInfoDialog target, Object source) {
        return new PrivateLiveInfoDialogViewBinder<>(target, finder, source);
    }
}
