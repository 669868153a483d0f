/*
 * Supplies ChatPresenter objects through ChatDetailFragmentModule.providePresenter(). Because that
 * method constructs and attaches a new presenter per call, repeated get() calls give distinct
 * presenters unless a caching wrapper sits in front.
 */
package com.seldaren.kratos.di.module;

import com.seldaren.kratos.presenter.ChatPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ChatDetailFragmentModule_ProvidePresenterFactory implements Factory<ChatPresenter> {
    private final ChatDetailFragmentModule module;

    public ChatDetailFragmentModule_ProvidePresenterFactory(ChatDetailFragmentModule module) {
        assert module != null;
        this.module = module;
    }

    @Override
    public ChatPresenter get() {
        // A null presenter is rejected here with a NullPointerException carrying this message.
        return Preconditions.checkNotNull(
                module.providePresenter(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<ChatPresenter> create(ChatDetailFragmentModule module) {
        return new ChatDetailFragmentModule_ProvidePresenterFactory(module);
    }
}
