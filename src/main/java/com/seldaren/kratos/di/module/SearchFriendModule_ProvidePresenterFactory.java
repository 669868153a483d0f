/*
 * Lets callers obtain SearchFriendPresenter through the Factory interface; get() delegates to
 * SearchFriendModule.providePresenter() and rejects null.
 */
package com.seldaren.kratos.di.module;

import com.seldaren.kratos.presenter.SearchFriendPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SearchFriendModule_ProvidePresenterFactory implements Factory<SearchFriendPresenter> {
    private final SearchFriendModule module;

    public SearchFriendModule_ProvidePresenterFactory(SearchFriendModule module) {
        assert module != null;
        this.module = module;
    }

    @Override
    public SearchFriendPresenter get() {
        // No caching is done here, so each call creates and attaches a new presenter through the
        // module.
        return Preconditions.checkNotNull(
                module.providePresenter(), "Cannot return null from a non-@Nullable @Provides method");
    }

    /**
     * Returns the interface type, so callers depend only on Factory and never on this class.
     */
    public static Factory<SearchFriendPresenter> create(SearchFriendModule module) {
        return new SearchFriendModule_ProvidePresenterFactory(module);
    }
}
