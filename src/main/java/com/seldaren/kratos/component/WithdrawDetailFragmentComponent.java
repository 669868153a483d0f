/*
 * Declares a fragment-scoped component whose WithdrawDetailModule supplies the
 * WithdrawDetailPresenter injected into WithdrawDetailFragment.
 */
package com.seldaren.kratos.component;

import com.seldaren.kratos.di.FragmentScope;
import com.seldaren.kratos.di.module.WithdrawDetailModule;
import com.seldaren.kratos.presenter.WithdrawDetailPresenter;
import com.seldaren.kratos.view.fragment.WithdrawDetailFragment;

import dagger.Component;

/**
 * 描述： 提现详情
 */
@FragmentScope
@Component(modules = WithdrawDetailModule.class)
public interface WithdrawDetailFragmentComponent {
    /**
     * Returns the fragment passed in, once its members are injected, so the call can be chained.
     */
    WithdrawDetailFragment injectFragment(WithdrawDetailFragment withdrawDetailFragment);

    WithdrawDetailPresenter getPresenter();
}
