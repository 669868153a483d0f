/*
 * Gives Factory access to the fragment held by SearchFriendsByOtherWaysModule: get() forwards to
 * provideSearchFriendsByOtherWaysFragment() and guards against null.
 */
package com.seldaren.kratos.di.module;

import com.seldaren.kratos.view.fragment.SearchFriendsByOtherWaysFragment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SearchFriendsByOtherWaysModule_ProvideSearchFriendsByOtherWaysFragmentFactory implements Factory<SearchFriendsByOtherWaysFragment> {
    private final SearchFriendsByOtherWaysModule module;

    public SearchFriendsByOtherWaysModule_ProvideSearchFriendsByOtherWaysFragmentFactory(SearchFriendsByOtherWaysModule module) {
        // With assertions on, a null module fails here at construction.
        assert module != null;
        this.module = module;
    }

    @Override
    public SearchFriendsByOtherWaysFragment get() {
        // The module returns the fragment it was built with, so a module constructed with null
        // throws NullPointerException here rather than handing null to callers.
        return Preconditions.checkNotNull(
                module.provideSearchFriendsByOtherWaysFragment(), "Cannot return null from a non-@Nullable @Provides method");
    }

    /**
     * Each call builds a new wrapper, and all of them read the same module.
     */
    public static Factory<SearchFriendsByOtherWaysFragment> create(SearchFriendsByOtherWaysModule module) {
        return new SearchFriendsByOtherWaysModule_ProvideSearchFriendsByOtherWaysFragmentFactory(module);
    }
}
