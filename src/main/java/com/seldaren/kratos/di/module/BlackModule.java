/*
 * Pairs a BlackFragment with a BlackFragmentPresenter. The constructor's fragment is returned
 * as-is, and each presenter is created with that fragment attached.
 */
package com.seldaren.kratos.di.module;

import com.seldaren.kratos.view.fragment.BlackFragment;
import com.seldaren.kratos.presenter.BlackFragmentPresenter;
import com.seldaren.kratos.di.FragmentScope;

import dagger.Module;
import dagger.Provides;

/**
 * Provides BlackFragment and the presenter attached to it.
 */
@Module
public class BlackModule {

    private final BlackFragment view;

    public BlackModule(BlackFragment view) {
        this.view = view;
    }

    @FragmentScope
    @Provides
    BlackFragment provideBlackFragment() {
        return view;
    }

    @FragmentScope
    @Provides
    BlackFragmentPresenter providePresenter() {
        // The method builds a new presenter on every call. FragmentScope is what keeps this to one
        // per scoped component.
        BlackFragmentPresenter presenter = new BlackFragmentPresenter();
        presenter.attachView(view);
        return presenter;
    }
}
