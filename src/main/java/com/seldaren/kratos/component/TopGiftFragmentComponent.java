/*
 * Declares a fragment-scoped component that uses TopGiftFragmentModule to inject TopGiftFragment
 * and expose a TopGiftTabsPresenter.
 */
package com.seldaren.kratos.component;

import com.seldaren.kratos.di.FragmentScope;
import com.seldaren.kratos.di.module.TopGiftFragmentModule;
import com.seldaren.kratos.presenter.TopGiftTabsPresenter;
import com.seldaren.kratos.view.fragment.TopGiftFragment;

import dagger.Component;

/**
 * 描述： 排行fragment
 */
@FragmentScope
@Component(modules = TopGiftFragmentModule.class)
public interface TopGiftFragmentComponent {
    /**
     * Returns the fragment it was given, with its members filled in.
     */
    TopGiftFragment injectFragment(TopGiftFragment topGiftFragment);

    TopGiftTabsPresenter getPresenter();
}
