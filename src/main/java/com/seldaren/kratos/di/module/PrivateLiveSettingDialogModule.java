/*
 * Dagger module that binds the PrivateLiveSettingDialog given at construction and builds a
 * PrivateLiveSettingPresenter attached to it, with no scope annotation on either binding.
 */
package com.seldaren.kratos.di.module;

import com.seldaren.kratos.view.customview.customDialog.PrivateLiveSettingDialog;
import com.seldaren.kratos.presenter.PrivateLiveSettingPresenter;

import dagger.Module;
import dagger.Provides;

/**
 * Provides PrivateLiveSettingDialog and the presenter attached to it.
 */
@Module
public class PrivateLiveSettingDialogModule {

    private final PrivateLiveSettingDialog view;

    public PrivateLiveSettingDialogModule(PrivateLiveSettingDialog view) {
        this.view = view;
    }

    /**
     * Without a scope annotation, Dagger calls this provider again for each injection request.
     */
    @Provides
    PrivateLiveSettingDialog providePrivateLiveSettingDialog() {
        return view;
    }

    @Provides
    PrivateLiveSettingPresenter providePresenter() {
        // Being unscoped, each injection gets a new presenter, and each one is attached to the
        // same dialog.
        PrivateLiveSettingPresenter presenter = new PrivateLiveSettingPresenter();
        presenter.attachView(view);
        return presenter;
    }
}
