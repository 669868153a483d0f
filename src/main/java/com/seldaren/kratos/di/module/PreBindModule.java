/*
 * Dagger module that binds the PreBindFragment given at construction and builds a PreBindPresenter
 * attached to it; the two PreBindModule_ factories read these providers.
 */
package com.seldaren.kratos.di.module;

import com.seldaren.kratos.di.FragmentScope;
import com.seldaren.kratos.view.fragment.PreBindFragment;
import com.seldaren.kratos.presenter.PreBindPresenter;

import dagger.Module;
import dagger.Provides;

/**
 * Provides PreBindFragment and the presenter attached to it.
 */
@Module
public class PreBindModule {

    private final PreBindFragment view;

    public PreBindModule(PreBindFragment view) {
        this.view = view;
    }

    @FragmentScope
    @Provides
    PreBindFragment providePreBindFragment() {
        return view;
    }

    @FragmentScope
    @Provides
    PreBindPresenter providePresenter() {
        PreBindPresenter presenter = new PreBindPresenter();
        // Attach happens before return so every consumer gets a presenter already linked to this
        // fragment.
        presenter.attachView(view);
        return presenter;
    }
}
