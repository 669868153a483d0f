/*
 * Presents SearchFriendsByOtherWaysModule.providePresenter() as a Factory of
 * SearchFriendsByOtherWaysFragmentPresenter; get() calls the module and throws on a null result.
 */
package com.seldaren.kratos.di.module;

import com.seldaren.kratos.presenter.SearchFriendsByOtherWaysFragmentPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SearchFriendsByOtherWaysModule_ProvidePresenterFactory implements Factory<SearchFriendsByOtherWaysFragmentPresenter> {
    private final SearchFriendsByOtherWaysModule module;

    public SearchFriendsByOtherWaysModule_ProvidePresenterFactory(SearchFriendsByOtherWaysModule module) {
        // With assertions enabled, a null module is rejected at construction instead of on the
        // first get().
        assert module != null;
        this.module = module;
    }

    @Override
    public SearchFriendsByOtherWaysFragmentPresenter get() {
        // This class holds no instance of its own, so every call has the module build and attach a
        // fresh presenter.
        return Preconditions.checkNotNull(
                module.providePresenter(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<SearchFriendsByOtherWaysFragmentPresenter> create(SearchFriendsByOtherWaysModule module) {
        return new SearchFriendsByOtherWaysModule_ProvidePresenterFactory(module);
    }
}
