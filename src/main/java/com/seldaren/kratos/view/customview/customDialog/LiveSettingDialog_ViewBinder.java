/*
 * Butter Knife view binder for LiveSettingDialog. bind delegates to bindDialog, which returns a
 * new LiveSettingDialogBinding built from the target, finder and source as the Unbinder.
 */
package com.seldaren.kratos.view.customview.customDialog;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class LiveSettingDialog_ViewBinder implements ViewBinder<LiveSettingDialog> {
    @Override
    public Unbinder bind(Finder finder, LiveSettingDialog target, Object source) {
        return bindDialog(finder, target, source);
    }

    public Unbinder bindDialog(Finder finder, LiveSettingDialog target, Object source) {
        return new LiveSettingDialogBinding<>(target, finder, source);
    }
}
