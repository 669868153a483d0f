/*
 * Butter Knife view binder for LiveScrollHideGameUIDialog. bind passes its finder, target and
 * source straight to bindDialog. bindDialog wraps them in a new LiveScrollHideGameUIDialogBinding
 * and returns it as the Unbinder.
 */
package com.seldaren.kratos.view.customview.customDialog;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class LiveScrollHideGameUIDialog_ViewBinder implements ViewBinder<LiveScrollHideGameUIDialog> {
    @Override
    public Unbinder bind(Finder finder, LiveScrollHideGameUIDialog target, Object source) {
        return bindDialog(finder, target, source);
    }

    public Unbinder bindDialog(Finder finder, LiveScrollHideGameUIDialog target, Object source) {
        return new LiveScrollHideGameUIDialogBinding<>(target, finder, source);
    }
}
