/*
 * Butter Knife view binder for LiveTaskDialog. bind forwards to bindDialog, which returns a new
 * LiveTaskDialogBinding for the target as its Unbinder.
 */
package com.seldaren.kratos.view.customview.customDialog;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class LiveTaskDialog_ViewBinder implements ViewBinder<LiveTaskDialog> {
    @Override
    public Unbinder bind(Finder finder, LiveTaskDialog target, Object source) {
        return bindDialog(finder, target, source);
    }

    public Unbinder bindDialog(Finder finder, LiveTaskDialog target, Object source) {
        return new LiveTaskDialogBinding<>(target, finder, source);
    }
}
