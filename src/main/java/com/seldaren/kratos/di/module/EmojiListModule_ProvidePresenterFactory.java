/*
 * Adapts an EmojiListModule to a Factory of EmojiListPresenter, calling providePresenter() on
 * every get() without keeping the result.
 */
package com.seldaren.kratos.di.module;

import com.seldaren.kratos.presenter.EmojiListPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class EmojiListModule_ProvidePresenterFactory implements Factory<EmojiListPresenter> {
    private final EmojiListModule module;

    public EmojiListModule_ProvidePresenterFactory(EmojiListModule module) {
        assert module != null;
        this.module = module;
    }

    @Override
    public EmojiListPresenter get() {
        // Each call builds a fresh presenter and attaches it to the module's fragment, so two
        // get() calls give two presenters unless a caller keeps the first.
        return Preconditions.checkNotNull(
                module.providePresenter(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<EmojiListPresenter> create(EmojiListModule module) {
        return new EmojiListModule_ProvidePresenterFactory(module);
    }
}
