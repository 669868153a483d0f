/*
 * Binds one SettingEditFragment, passed to the constructor, to a SettingEditPresenter that is
 * attached to it. Both @Provides methods are @FragmentScope and read the same field.
 */
package com.seldaren.kratos.di.module;

import com.seldaren.kratos.di.FragmentScope;
import com.seldaren.kratos.view.fragment.SettingEditFragment;
import com.seldaren.kratos.presenter.SettingEditPresenter;

import dagger.Module;
import dagger.Provides;

/**
 * Provides SettingEditFragment and the presenter attached to it.
 */
@Module
public class SettingEditModule {

    /**
     * The fragment is set once; it is the value provideSettingEditFragment returns and the view
     * passed to attachView.
     */
    private final SettingEditFragment view;

    public SettingEditModule(SettingEditFragment view) {
        this.view = view;
    }

    @FragmentScope
    @Provides
    SettingEditFragment provideSettingEditFragment() {
        return view;
    }

    @FragmentScope
    @Provides
    SettingEditPresenter providePresenter() {
        SettingEditPresenter presenter = new SettingEditPresenter();
        // The presenter is attached before it is returned, so callers never get an unbound
        // instance.
        presenter.attachView(view);
        return presenter;
    }
}
