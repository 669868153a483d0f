/*
 * Declares a fragment-scoped component, backed by PrivateLiveSettingDialogModule, that injects
 * PrivateLiveSettingDialog and exposes a PrivateLiveSettingPresenter.
 */
package com.seldaren.kratos.component;

import com.seldaren.kratos.di.FragmentScope;
import com.seldaren.kratos.di.module.PrivateLiveSettingDialogModule;
import com.seldaren.kratos.presenter.PrivateLiveSettingPresenter;
import com.seldaren.kratos.view.customview.customDialog.PrivateLiveSettingDialog;

import dagger.Component;

/**
 * 描述： 私密房间设置
 */
@FragmentScope
@Component(modules = PrivateLiveSettingDialogModule.class)
public interface PrivateLiveSettingDialogComponent {
    /**
     * Injects a dialog rather than a fragment and returns that same dialog, so the call can be
     * chained.
     */
    PrivateLiveSettingDialog injectDialog(PrivateLiveSettingDialog privateLiveSettingDialog);

    PrivateLiveSettingPresenter getPresenter();
}
