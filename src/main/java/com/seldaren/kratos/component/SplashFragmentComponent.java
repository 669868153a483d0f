/*
 * Declares a fragment-scoped component that uses SplashModule to inject SplashFragment and expose
 * a SplashPresenter.
 */
package com.seldaren.kratos.component;

import com.seldaren.kratos.di.FragmentScope;
import com.seldaren.kratos.di.module.SplashModule;
import com.seldaren.kratos.presenter.SplashPresenter;
import com.seldaren.kratos.view.fragment.SplashFragment;

import dagger.Component;

/**
 * 描述： 欢迎页面
 */
@FragmentScope
@Component(modules = SplashModule.class)
public interface SplashFragmentComponent {
    /**
     * Returns the same fragment after its members are set.
     */
    SplashFragment injectFragment(SplashFragment splashFragment);

    SplashPresenter getPresenter();
}
