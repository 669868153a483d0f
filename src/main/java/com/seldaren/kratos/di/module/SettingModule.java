/*
 * Holds a SettingFragment from its constructor and provides both that fragment and a
 * SettingFragmentPresenter attached to it, under @FragmentScope.
 */
package com.seldaren.kratos.di.module;

import com.seldaren.kratos.di.FragmentScope;
import com.seldaren.kratos.view.fragment.SettingFragment;
import com.seldaren.kratos.presenter.SettingFragmentPresenter;

import dagger.Module;
import dagger.Provides;

/**
 * Provides SettingFragment and the presenter attached to it.
 */
@Module
public class SettingModule {

    private final SettingFragment view;

    public SettingModule(SettingFragment view) {
        this.view = view;
    }

    @FragmentScope
    @Provides
    SettingFragment provideSettingFragment() {
        return view;
    }

    @FragmentScope
    @Provides
    SettingFragmentPresenter providePresenter() {
        SettingFragmentPresenter presenter = new SettingFragmentPresenter();
        // The presenter is attached first, so it reaches callers already tied to the same fragment
        // that provideSettingFragment returns.
        presenter.attachView(view);
        return presenter;
    }
}
