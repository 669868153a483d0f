/*
 * Supplies LiveChatPresenter objects through ChatModule.providePresenter(). Each get() creates and
 * attaches a new presenter unless a caching provider wraps this factory.
 */
package com.seldaren.kratos.di.module;

import com.seldaren.kratos.presenter.LiveChatPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ChatModule_ProvidePresenterFactory implements Factory<LiveChatPresenter> {
    private final ChatModule module;

    public ChatModule_ProvidePresenterFactory(ChatModule module) {
        assert module != null;
        this.module = module;
    }

    @Override
    public LiveChatPresenter get() {
        // A null presenter raises a NullPointerException with this message.
        return Preconditions.checkNotNull(
                module.providePresenter(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<LiveChatPresenter> create(ChatModule module) {
        return new ChatModule_ProvidePresenterFactory(module);
    }
}
