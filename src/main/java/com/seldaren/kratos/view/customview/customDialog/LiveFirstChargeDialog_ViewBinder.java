/*
 * Supplies ButterKnife's binding for LiveFirstChargeDialog: bind hands the target, finder and
 * source to a new FirstChargeDialogBinder and returns it as the Unbinder.
 */
package com.seldaren.kratos.view.customview.customDialog;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class LiveFirstChargeDialog_ViewBinder implements ViewBinder<LiveFirstChargeDialog> {
    public LiveFirstChargeDialog_ViewBinder() {
    }

    @Override
    public Unbinder bind(Finder finder, LiveFirstChargeDialog target, Object source) {
        return new FirstChargeDialogBinder<>(target, finder, source);
    }
}
