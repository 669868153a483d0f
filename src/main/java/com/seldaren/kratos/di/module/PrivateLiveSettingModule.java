/*
 * Dagger module that binds the PrivateLiveSettingFragment given at construction and builds a
 * PrivateLiveSettingPresenter attached to it; the two PrivateLiveSettingModule_ factories read
 * these providers, and both bindings carry @FragmentScope.
 */
package com.seldaren.kratos.di.module;

import com.seldaren.kratos.di.FragmentScope;
import com.seldaren.kratos.view.fragment.PrivateLiveSettingFragment;
import com.seldaren.kratos.presenter.PrivateLiveSettingPresenter;

import dagger.Module;
import dagger.Provides;

/**
 * Provides PrivateLiveSettingFragment and the presenter attached to it.
 */
@Module
public class PrivateLiveSettingModule {

    private final PrivateLiveSettingFragment view;

    public PrivateLiveSettingModule(PrivateLiveSettingFragment view) {
        this.view = view;
    }

    @FragmentScope
    @Provides
    PrivateLiveSettingFragment providePrivateLiveSettingFragment() {
        return view;
    }

    @FragmentScope
    @Provides
    PrivateLiveSettingPresenter providePresenter() {
        PrivateLiveSettingPresenter presenter = new PrivateLiveSettingPresenter();
        // Attach runs before return so consumers never see an unlinked presenter; unlike the
        // dialog module's binding, @FragmentScope here keeps one per scoped component.
        presenter.attachView(view);
        return presenter;
    }
}
