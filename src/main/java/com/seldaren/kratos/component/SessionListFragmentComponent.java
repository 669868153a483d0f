/*
 * Declares a fragment-scoped component whose SessionListModule supplies the
 * SessionListFragmentPresenter injected into SessionListFragment.
 */
package com.seldaren.kratos.component;

import com.seldaren.kratos.di.FragmentScope;
import com.seldaren.kratos.di.module.SessionListModule;
import com.seldaren.kratos.presenter.SessionListFragmentPresenter;
import com.seldaren.kratos.view.fragment.SessionListFragment;

import dagger.Component;

/**
 * 描述： 会话列表
 */
@FragmentScope
@Component(modules = SessionListModule.class)
public interface SessionListFragmentComponent {
    /**
     * Returns the same fragment it receives, after its members are set.
     */
    SessionListFragment injectFragment(SessionListFragment sessionListFragment);

    SessionListFragmentPresenter getPresenter();
}
