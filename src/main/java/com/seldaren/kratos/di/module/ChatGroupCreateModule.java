/*
 * Pairs a ChatGroupCreateFragment with a ChatGroupCreatePresenter. The stored fragment is handed
 * out as given, and each presenter is built and attached to that fragment before being returned.
 */
package com.seldaren.kratos.di.module;

import com.seldaren.kratos.view.fragment.ChatGroupCreateFragment;
import com.seldaren.kratos.presenter.ChatGroupCreatePresenter;
import com.seldaren.kratos.di.FragmentScope;

import dagger.Module;
import dagger.Provides;

/**
 * Provides ChatGroupCreateFragment and the presenter attached to it.
 */
@Module
public class ChatGroupCreateModule {

    private final ChatGroupCreateFragment view;

    public ChatGroupCreateModule(ChatGroupCreateFragment view) {
        this.view = view;
    }

    @FragmentScope
    @Provides
    ChatGroupCreateFragment provideChatGroupCreateFragment() {
        return view;
    }

    @FragmentScope
    @Provides
    ChatGroupCreatePresenter providePresenter() {
        // The method always constructs a new presenter. Reuse within a scoped component comes only
        // from the FragmentScope annotation.
        ChatGroupCreatePresenter presenter = new ChatGroupCreatePresenter();
        presenter.attachView(view);
        return presenter;
    }
}
