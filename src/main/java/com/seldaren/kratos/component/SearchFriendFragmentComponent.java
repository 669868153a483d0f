/*
 * Declares a fragment-scoped component that uses SearchFriendModule to inject SearchFriendFragment
 * and expose a SearchFriendPresenter.
 */
package com.seldaren.kratos.component;

import com.seldaren.kratos.di.FragmentScope;
import com.seldaren.kratos.di.module.SearchFriendModule;
import com.seldaren.kratos.presenter.SearchFriendPresenter;
import com.seldaren.kratos.view.fragment.SearchFriendFragment;

import dagger.Component;

/**
 * 描述： 搜索好友
 */
@FragmentScope
@Component(modules = SearchFriendModule.class)
public interface SearchFriendFragmentComponent {
    /**
     * Returns the same fragment after injection, so callers can chain the call.
     */
    SearchFriendFragment injectFragment(SearchFriendFragment searchFriendFragment);

    SearchFriendPresenter getPresenter();
}
