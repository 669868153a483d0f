/*
 * Holds one SearchFriendFragment from its constructor and offers it, together with a
 * SearchFriendPresenter already attached to it, both under @FragmentScope.
 */
package com.seldaren.kratos.di.module;

import com.seldaren.kratos.di.FragmentScope;
import com.seldaren.kratos.view.fragment.SearchFriendFragment;
import com.seldaren.kratos.presenter.SearchFriendPresenter;

import dagger.Module;
import dagger.Provides;

/**
 * Provides SearchFriendFragment and the presenter attached to it.
 */
@Module
public class SearchFriendModule {

    private final SearchFriendFragment view;

    public SearchFriendModule(SearchFriendFragment view) {
        this.view = view;
    }

    @FragmentScope
    @Provides
    SearchFriendFragment provideSearchFriendFragment() {
        return view;
    }

    @FragmentScope
    @Provides
    SearchFriendPresenter providePresenter() {
        SearchFriendPresenter presenter = new SearchFriendPresenter();
        // Attaching here, before the return, means the presenter and the provided fragment always
        // refer to the same view.
        presenter.attachView(view);
        return presenter;
    }
}
