/*
 * Butter Knife view binder for PresentDialog. bind hands its arguments to bindDialog, which
 * returns a new PresentDialogViewBinder as the Unbinder.
 */
package com.seldaren.kratos.view.customview.customDialog;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class PresentDialog_ViewBinder implements ViewBinder<PresentDialog> {
    @Override
    public Unbinder bind(Finder finder, PresentDialog target, Object source) {
        return bindDialog(finder, target, source);
    }

    public Unbinder bindDialog(Finder finder, PresentDialog target, Object source) {
        return new PresentDialogViewBinder<>(target, finder, source);
    }
}
