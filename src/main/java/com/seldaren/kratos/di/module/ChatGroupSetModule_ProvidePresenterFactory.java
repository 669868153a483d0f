/*
 * Supplies GroupInfoPresenter objects by delegating to ChatGroupSetModule.providePresenter(). Each
 * get() yields a separately constructed, attached presenter, since nothing is cached at this
 * level.
 */
package com.seldaren.kratos.di.module;

import com.seldaren.kratos.presenter.GroupInfoPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ChatGroupSetModule_ProvidePresenterFactory implements Factory<GroupInfoPresenter> {
    private final ChatGroupSetModule module;

    public ChatGroupSetModule_ProvidePresenterFactory(ChatGroupSetModule module) {
        assert module != null;
        this.module = module;
    }

    @Override
    public GroupInfoPresenter get() {
        // A null result is converted into a NullPointerException carrying this message.
        return Preconditions.checkNotNull(
                module.providePresenter(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<GroupInfoPresenter> create(ChatGroupSetModule module) {
        return new ChatGroupSetModule_ProvidePresenterFactory(module);
    }
}
