/*
 * Supplies ChatGroupCreatePresenter objects by calling ChatGroupCreateModule.providePresenter() on
 * each get(). This factory stores nothing, so every call yields a freshly attached presenter
 * unless DoubleCheck or a similar cache wraps it.
 */
package com.seldaren.kratos.di.module;

import com.seldaren.kratos.presenter.ChatGroupCreatePresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ChatGroupCreateModule_ProvidePresenterFactory implements Factory<ChatGroupCreatePresenter> {
    private final ChatGroupCreateModule module;

    public ChatGroupCreateModule_ProvidePresenterFactory(ChatGroupCreateModule module) {
        assert module != null;
        this.module = module;
    }

    @Override
    public ChatGroupCreatePresenter get() {
        // If the module ever returns null, this throws a NullPointerException with this message.
        return Preconditions.checkNotNull(
                module.providePresenter(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<ChatGroupCreatePresenter> create(ChatGroupCreateModule module) {
        return new ChatGroupCreateModule_ProvidePresenterFactory(module);
    }
}
