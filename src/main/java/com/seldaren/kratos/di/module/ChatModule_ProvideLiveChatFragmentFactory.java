/*
 * Returns the LiveChatFragment stored in ChatModule. Because the module hands back the fragment it
 * was built with, every get() yields the same object.
 */
package com.seldaren.kratos.di.module;

import com.seldaren.kratos.view.fragment.LiveChatFragment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ChatModule_ProvideLiveChatFragmentFactory implements Factory<LiveChatFragment> {
    private final ChatModule module;

    public ChatModule_ProvideLiveChatFragmentFactory(ChatModule module) {
        assert module != null;
        this.module = module;
    }

    @Override
    public LiveChatFragment get() {
        // A module built with a null fragment only fails here, on the first request, with a
        // NullPointerException.
        return Preconditions.checkNotNull(
                module.provideLiveChatFragment(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<LiveChatFragment> create(ChatModule module) {
        return new ChatModule_ProvideLiveChatFragmentFactory(module);
    }
}
