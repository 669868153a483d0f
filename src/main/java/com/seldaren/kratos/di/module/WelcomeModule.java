/*
 * Dagger module wrapping one WelcomeFragment. provideWelcomeFragment returns it unchanged, while
 * providePresenter creates a WelcomeFragmentPresenter and attaches that fragment before returning
 * it, so injected presenters already hold their view.
 */
package com.seldaren.kratos.di.module;

import com.seldaren.kratos.di.FragmentScope;
import com.seldaren.kratos.view.fragment.WelcomeFragment;
import com.seldaren.kratos.presenter.WelcomeFragmentPresenter;

import dagger.Module;
import dagger.Provides;

/**
 * Provides WelcomeFragment and the presenter attached to it.
 */
@Module
public class WelcomeModule {

    private final WelcomeFragment view;

    public WelcomeModule(WelcomeFragment view) {
        this.view = view;
    }

    @FragmentScope
    @Provides
    WelcomeFragment provideWelcomeFragment() {
        return view;
    }

    @FragmentScope
    @Provides
    WelcomeFragmentPresenter providePresenter() {
        WelcomeFragmentPresenter presenter = new WelcomeFragmentPresenter();
        presenter.attachView(view);
        return presenter;
    }
}
