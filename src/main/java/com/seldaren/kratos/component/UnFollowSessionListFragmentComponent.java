/*
 * Declares a fragment-scoped component whose UnFollowSessionListModule supplies the
 * SessionListPresenter injected into UnFollowSessionListFragment.
 */
package com.seldaren.kratos.component;

import com.seldaren.kratos.di.FragmentScope;
import com.seldaren.kratos.di.module.UnFollowSessionListModule;
import com.seldaren.kratos.presenter.SessionListPresenter;
import com.seldaren.kratos.view.fragment.UnFollowSessionListFragment;

import dagger.Component;

/**
 * 描述： 未关注会话列表
 */
@FragmentScope
@Component(modules = UnFollowSessionListModule.class)
public interface UnFollowSessionListFragmentComponent {
    /**
     * Returns the same fragment after injection, so callers can use the result in one expression.
     */
    UnFollowSessionListFragment injectFragment(UnFollowSessionListFragment sessionListFragment);

    SessionListPresenter getPresenter();
}
