/*
 * Turns SearchFriendModule.provideSearchFriendFragment() into a Factory, so get() yields the
 * fragment the module was constructed with.
 */
package com.seldaren.kratos.di.module;

import com.seldaren.kratos.view.fragment.SearchFriendFragment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SearchFriendModule_ProvideSearchFriendFragmentFactory implements Factory<SearchFriendFragment> {
    private final SearchFriendModule module;

    public SearchFriendModule_ProvideSearchFriendFragmentFactory(SearchFriendModule module) {
        // When assertions are on, this rejects a null module as soon as the factory is created.
        assert module != null;
        this.module = module;
    }

    @Override
    public SearchFriendFragment get() {
        // The module returns its stored field unchanged, so a module built around null throws
        // NullPointerException here with the message below.
        return Preconditions.checkNotNull(
                module.provideSearchFriendFragment(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<SearchFriendFragment> create(SearchFriendModule module) {
        return new SearchFriendModule_ProvideSearchFriendFragmentFactory(module);
    }
}
