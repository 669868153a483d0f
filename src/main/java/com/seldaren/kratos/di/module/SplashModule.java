/*
 * Keeps the SplashFragment given at construction and provides it together with a SplashPresenter
 * attached to that fragment, both under @FragmentScope.
 */
package com.seldaren.kratos.di.module;

import com.seldaren.kratos.di.FragmentScope;
import com.seldaren.kratos.view.fragment.SplashFragment;
import com.seldaren.kratos.presenter.SplashPresenter;

import dagger.Module;
import dagger.Provides;

/**
 * Provides SplashFragment and the presenter attached to it.
 */
@Module
public class SplashModule {

    /**
     * The view is set once, returned by provideSplashFragment and attached by providePresenter.
     */
    private final SplashFragment view;

    public SplashModule(SplashFragment view) {
        this.view = view;
    }

    @FragmentScope
    @Provides
    SplashFragment provideSplashFragment() {
        return view;
    }

    @FragmentScope
    @Provides
    SplashPresenter providePresenter() {
        SplashPresenter presenter = new SplashPresenter();
        // The presenter is attached before it is returned, so callers receive it already bound to
        // this fragment.
        presenter.attachView(view);
        return presenter;
    }
}
