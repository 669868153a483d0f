/*
 * Supplies UserDetailPresenter objects by delegating to ChatUserSetModule.providePresenter() on
 * every get(). Nothing is stored here, so each call produces a distinct presenter attached to the
 * module's fragment.
 */
package com.seldaren.kratos.di.module;

import com.seldaren.kratos.presenter.UserDetailPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ChatUserSetModule_ProvidePresenterFactory implements Factory<UserDetailPresenter> {
    private final ChatUserSetModule module;

    public ChatUserSetModule_ProvidePresenterFactory(ChatUserSetModule module) {
        assert module != null;
        this.module = module;
    }

    @Override
    public UserDetailPresenter get() {
        // A null result becomes a NullPointerException carrying this message.
        return Preconditions.checkNotNull(
                module.providePresenter(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<UserDetailPresenter> create(ChatUserSetModule module) {
        return new ChatUserSetModule_ProvidePresenterFactory(module);
    }
}
