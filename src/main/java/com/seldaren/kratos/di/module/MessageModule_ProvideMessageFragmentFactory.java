/*
 * Dagger Factory that returns the MessageFragment held by MessageModule, calling
 * provideMessageFragment() on each get(); create() wraps the module.
 */
package com.seldaren.kratos.di.module;

import com.seldaren.kratos.view.fragment.MessageFragment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MessageModule_ProvideMessageFragmentFactory implements Factory<MessageFragment> {
    private final MessageModule module;

    public MessageModule_ProvideMessageFragmentFactory(MessageModule module) {
        assert module != null;
        this.module = module;
    }

    @Override
    public MessageFragment get() {
        // The module always returns the same stored fragment, so a null only arises if the module
        // was built with a null view.
        return Preconditions.checkNotNull(
                module.provideMessageFragment(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<MessageFragment> create(MessageModule module) {
        return new MessageModule_ProvideMessageFragmentFactory(module);
    }
}
