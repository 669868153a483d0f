/*
 * Lets ButterKnife bind a PrivateLiveSettingDialog: bind passes the target, finder and source to a
 * new PrivateLiveSettingDialogViewBinder and returns it as the Unbinder.
 */
package com.seldaren.kratos.view.customview.customDialog;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

/**
 * ButterKnife binder that creates the unbinder for PrivateLiveSettingDialog's views.
 */
public final class PrivateLiveSettingDialog_ViewBinder implements ViewBinder<PrivateLiveSettingDialog> {
    @Override
    public Unbinder bind(Finder finder, PrivateLiveSettingDialog target, Object source) {
        return new PrivateLiveSettingDialogViewBinder<>(target, finder, source);
    }
}
