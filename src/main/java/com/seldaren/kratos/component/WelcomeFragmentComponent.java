/*
 * Declares a component that uses WelcomeModule to inject WelcomeFragment and expose a
 * WelcomeFragmentPresenter.
 */
package com.seldaren.kratos.component;

import com.seldaren.kratos.di.FragmentScope;
import com.seldaren.kratos.di.module.WelcomeModule;
import com.seldaren.kratos.presenter.WelcomeFragmentPresenter;
import com.seldaren.kratos.view.fragment.WelcomeFragment;

import dagger.Component;

/**
 * Any WelcomeModule binding marked with this scope is created once per component instance.
 */
@FragmentScope
@Component(modules = WelcomeModule.class)
public interface WelcomeFragmentComponent {
    WelcomeFragment injectFragment(WelcomeFragment welcomeFragment);

    WelcomeFragmentPresenter getPresenter();
}
