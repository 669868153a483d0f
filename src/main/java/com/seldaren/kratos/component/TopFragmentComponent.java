/*
 * Declares a fragment-scoped component whose TopFragmentModule supplies the TopTabsPresenter
 * injected into TopFragment.
 */
package com.seldaren.kratos.component;

import com.seldaren.kratos.di.FragmentScope;
import com.seldaren.kratos.di.module.TopFragmentModule;
import com.seldaren.kratos.presenter.TopTabsPresenter;
import com.seldaren.kratos.view.fragment.TopFragment;

import dagger.Component;

/**
 * 描述： 排行fragment
 */
@FragmentScope
@Component(modules = TopFragmentModule.class)
public interface TopFragmentComponent {
    /**
     * Returns the same fragment after injection, so the call can be chained.
     */
    TopFragment injectFragment(TopFragment topFragment);

    TopTabsPresenter getPresenter();
}
