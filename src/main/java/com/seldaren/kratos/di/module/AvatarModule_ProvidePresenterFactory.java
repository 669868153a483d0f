/*
 * Supplies UserProfilePresenter objects by delegating to AvatarModule.providePresenter(). Since
 * that method constructs and attaches a new presenter per call, each get() here yields a fresh
 * instance unless a caching wrapper such as DoubleCheck sits in front.
 */
package com.seldaren.kratos.di.module;

import com.seldaren.kratos.presenter.UserProfilePresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AvatarModule_ProvidePresenterFactory implements Factory<UserProfilePresenter> {
    private final AvatarModule module;

    public AvatarModule_ProvidePresenterFactory(AvatarModule module) {
        assert module != null;
        this.module = module;
    }

    @Override
    public UserProfilePresenter get() {
        // A null presenter is turned into a NullPointerException with this message.
        return Preconditions.checkNotNull(
                module.providePresenter(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<UserProfilePresenter> create(AvatarModule module) {
        return new AvatarModule_ProvidePresenterFactory(module);
    }
}
