/*
 * Pairs a ConstellationSettingFragment with a ConstellationSettingPresenter. The fragment given to
 * the constructor is returned unchanged. The presenter is built and attached to that fragment, so
 * anything receiving it gets a presenter already linked to its view.
 */
package com.seldaren.kratos.di.module;

import com.seldaren.kratos.view.fragment.ConstellationSettingFragment;
import com.seldaren.kratos.presenter.ConstellationSettingPresenter;
import com.seldaren.kratos.di.FragmentScope;

import dagger.Module;
import dagger.Provides;

/**
 * Provides ConstellationSettingFragment and the presenter attached to it.
 */
@Module
public class ConstellationSettingModule {

    private final ConstellationSettingFragment view;

    public ConstellationSettingModule(ConstellationSettingFragment view) {
        this.view = view;
    }

    @FragmentScope
    @Provides
    ConstellationSettingFragment provideConstellationSettingFragment() {
        return view;
    }

    @FragmentScope
    @Provides
    ConstellationSettingPresenter providePresenter() {
        // This method constructs a new presenter on every call. One-per-component reuse comes only
        // from the FragmentScope annotation.
        ConstellationSettingPresenter presenter = new ConstellationSettingPresenter();
        presenter.attachView(view);
        return presenter;
    }
}
