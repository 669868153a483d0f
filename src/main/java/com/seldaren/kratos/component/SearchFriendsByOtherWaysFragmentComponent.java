/*
 * Declares a fragment-scoped component, backed by SearchFriendsByOtherWaysModule, that injects
 * SearchFriendsByOtherWaysFragment and exposes a SearchFriendsByOtherWaysFragmentPresenter.
 */
package com.seldaren.kratos.component;

import com.seldaren.kratos.di.FragmentScope;
import com.seldaren.kratos.di.module.SearchFriendsByOtherWaysModule;
import com.seldaren.kratos.presenter.SearchFriendsByOtherWaysFragmentPresenter;
import com.seldaren.kratos.view.fragment.SearchFriendsByOtherWaysFragment;

import dagger.Component;

/**
 * 描述： 好友搜索2
 */
@FragmentScope
@Component(modules = SearchFriendsByOtherWaysModule.class)
public interface SearchFriendsByOtherWaysFragmentComponent {
    /**
     * Returns the fragment passed in, once its members are injected, so the call can be used
     * inline.
     */
    SearchFriendsByOtherWaysFragment injectFragment(SearchFriendsByOtherWaysFragment searchFriendsByOtherWaysFragment);

    SearchFriendsByOtherWaysFragmentPresenter getPresenter();
}
