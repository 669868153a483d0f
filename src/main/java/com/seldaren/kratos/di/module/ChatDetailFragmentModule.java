/*
 * Pairs a ChatDetailFragment with a ChatPresenter. The fragment passed to the constructor is
 * returned unchanged, and each presenter is constructed with that fragment attached.
 */
package com.seldaren.kratos.di.module;

import com.seldaren.kratos.view.fragment.ChatDetailFragment;
import com.seldaren.kratos.presenter.ChatPresenter;
import com.seldaren.kratos.di.FragmentScope;

import dagger.Module;
import dagger.Provides;

/**
 * Provides ChatDetailFragment and the presenter attached to it.
 */
@Module
public class ChatDetailFragmentModule {

    private final ChatDetailFragment view;

    public ChatDetailFragmentModule(ChatDetailFragment view) {
        this.view = view;
    }

    @FragmentScope
    @Provides
    ChatDetailFragment provideChatDetailFragment() {
        return view;
    }

    @FragmentScope
    @Provides
    ChatPresenter providePresenter() {
        // A new presenter is made on every call. The FragmentScope annotation limits this to one
        // per scoped component.
        ChatPresenter presenter = new ChatPresenter();
        presenter.attachView(view);
        return presenter;
    }
}
