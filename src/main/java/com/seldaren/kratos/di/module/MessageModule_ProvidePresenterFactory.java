/*
 * Dagger Factory that supplies CreateGroupCheckPresenter by calling
 * MessageModule.providePresenter() on every get(); create() wraps the module.
 */
package com.seldaren.kratos.di.module;

import com.seldaren.kratos.presenter.CreateGroupCheckPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MessageModule_ProvidePresenterFactory implements Factory<CreateGroupCheckPresenter> {
    private final MessageModule module;

    public MessageModule_ProvidePresenterFactory(MessageModule module) {
        assert module != null;
        this.module = module;
    }

    @Override
    public CreateGroupCheckPresenter get() {
        // Each call builds a new presenter attached to the module's fragment, since this factory
        // caches nothing; a null result throws NullPointerException.
        return Preconditions.checkNotNull(
                module.providePresenter(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<CreateGroupCheckPresenter> create(MessageModule module) {
        return new MessageModule_ProvidePresenterFactory(module);
    }
}
