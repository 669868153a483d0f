/*
 * Declares a fragment-scoped component that uses TopFansFragmentModule to inject TopFansFragment
 * and expose a TopFansPresenter.
 */
package com.seldaren.kratos.component;

import com.seldaren.kratos.di.FragmentScope;
import com.seldaren.kratos.di.module.TopFansFragmentModule;
import com.seldaren.kratos.presenter.TopFansPresenter;
import com.seldaren.kratos.view.fragment.TopFansFragment;

import dagger.Component;

/**
 * 描述： 排行fragment
 */
@FragmentScope
@Component(modules = TopFansFragmentModule.class)
public interface TopFansFragmentComponent {
    /**
     * Returns its argument once injected, so callers can chain the call.
     */
    TopFansFragment injectFragment(TopFansFragment topFragment);

    TopFansPresenter getPresenter();
}
