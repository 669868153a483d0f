/*
 * Connects ButterKnife to CropActivity: bind forwards its finder, target and source to
 * createUnbinder, which returns a new CropActivityUnbinder built from them.
 */
package com.seldaren.kratos.view.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class CropActivity_ViewBinder implements ViewBinder<CropActivity> {
    @Override
    public Unbinder bind(Finder finder, CropActivity target, Object source) {
        return createUnbinder(finder, target, source);
    }

    public Unbinder createUnbinder(Finder finder, CropActivity target, Object source) {
        return new CropActivityUnbinder<>(target, finder, source);
    }
}
