/*
 * Fragment-scoped Dagger component over BlackModule that injects BlackFragment and exposes its
 * BlackFragmentPresenter.
 */
package com.seldaren.kratos.component;

import com.seldaren.kratos.view.fragment.BlackFragment;
import com.seldaren.kratos.presenter.BlackFragmentPresenter;
import com.seldaren.kratos.di.module.BlackModule;
import com.seldaren.kratos.di.FragmentScope;

import dagger.Component;

@FragmentScope
@Component(modules = BlackModule.class)
public interface BlackFragmentComponent {
    /**
     * Returns the fragment passed in, after injection.
     */
    BlackFragment injectFragment(BlackFragment blackFragment);

    BlackFragmentPresenter getPresenter();
}
