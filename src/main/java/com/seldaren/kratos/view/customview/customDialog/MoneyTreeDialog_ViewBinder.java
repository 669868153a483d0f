/*
 * Butter Knife view binder for MoneyTreeDialog. bind delegates to bindDialog, which wraps the
 * target, finder and source in a new MoneyTreeDialogBinder and returns it.
 */
package com.seldaren.kratos.view.customview.customDialog;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class MoneyTreeDialog_ViewBinder implements ViewBinder<MoneyTreeDialog> {
    @Override
    public Unbinder bind(Finder finder, MoneyTreeDialog target, Object source) {
        return bindDialog(finder, target, source);
    }

    public Unbinder bindDialog(Finder finder, MoneyTreeDialog target, Object source) {
        return new MoneyTreeDialogBinder<>(target, finder, source);
    }
}
