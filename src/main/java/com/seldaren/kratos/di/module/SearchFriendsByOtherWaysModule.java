/*
 * Keeps the SearchFriendsByOtherWaysFragment passed to the constructor and provides both that
 * fragment and a SearchFriendsByOtherWaysFragmentPresenter attached to it. Both @Provides methods
 * carry @FragmentScope and read the same field.
 */
package com.seldaren.kratos.di.module;

import com.seldaren.kratos.di.FragmentScope;
import com.seldaren.kratos.view.fragment.SearchFriendsByOtherWaysFragment;
import com.seldaren.kratos.presenter.SearchFriendsByOtherWaysFragmentPresenter;

import dagger.Module;
import dagger.Provides;

/**
 * Provides SearchFriendsByOtherWaysFragment and the presenter attached to it.
 */
@Module
public class SearchFriendsByOtherWaysModule {

    private final SearchFriendsByOtherWaysFragment view;

    public SearchFriendsByOtherWaysModule(SearchFriendsByOtherWaysFragment view) {
        this.view = view;
    }

    @FragmentScope
    @Provides
    SearchFriendsByOtherWaysFragment provideSearchFriendsByOtherWaysFragment() {
        return view;
    }

    @FragmentScope
    @Provides
    SearchFriendsByOtherWaysFragmentPresenter providePresenter() {
        SearchFriendsByOtherWaysFragmentPresenter presenter = new SearchFriendsByOtherWaysFragmentPresenter();
        // The view is bound before the presenter is returned, so it arrives already attached to
        // the same fragment instance.
        presenter.attachView(view);
        return presenter;
    }
}
