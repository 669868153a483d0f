/*
 * Adapts an EmojiListModule to a Factory of EmojiListFragment; get() returns the fragment the
 * module was constructed with, so repeated calls yield that same object.
 */
package com.seldaren.kratos.di.module;

import com.seldaren.kratos.view.fragment.EmojiListFragment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class EmojiListModule_ProvideEmojiListFragmentFactory implements Factory<EmojiListFragment> {
    private final EmojiListModule module;

    public EmojiListModule_ProvideEmojiListFragmentFactory(EmojiListModule module) {
        assert module != null;
        this.module = module;
    }

    @Override
    public EmojiListFragment get() {
        // A null fragment passed to the module's constructor surfaces here as a
        // NullPointerException carrying this message.
        return Preconditions.checkNotNull(
                module.provideEmojiListFragment(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<EmojiListFragment> create(EmojiListModule module) {
        return new EmojiListModule_ProvideEmojiListFragmentFactory(module);
    }
}
