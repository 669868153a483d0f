/*
 * Exposes the SearchMusclemenFragment stored in SearchMusclemenModule through the Factory
 * interface, forwarding each get() to provideSearchMusclemenFragment().
 */
package com.seldaren.kratos.di.module;

import com.seldaren.kratos.view.fragment.SearchMusclemenFragment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SearchMusclemenModule_ProvideSearchMusclemenFragmentFactory implements Factory<SearchMusclemenFragment> {
    private final SearchMusclemenModule module;

    public SearchMusclemenModule_ProvideSearchMusclemenFragmentFactory(SearchMusclemenModule module) {
        // When assertions are on, a null module is rejected here at construction.
        assert module != null;
        this.module = module;
    }

    @Override
    public SearchMusclemenFragment get() {
        // The module returns its constructor argument unchanged, so a module built with null
        // throws NullPointerException here with the message below.
        return Preconditions.checkNotNull(
                module.provideSearchMusclemenFragment(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<SearchMusclemenFragment> create(SearchMusclemenModule module) {
        return new SearchMusclemenModule_ProvideSearchMusclemenFragmentFactory(module);
    }
}
