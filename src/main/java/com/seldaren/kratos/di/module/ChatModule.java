/*
 * Pairs a LiveChatFragment with a LiveChatPresenter. The fragment passed in is returned as-is, and
 * each presenter is created already attached to it.
 */
package com.seldaren.kratos.di.module;

import com.seldaren.kratos.di.FragmentScope;
import com.seldaren.kratos.view.fragment.LiveChatFragment;
import com.seldaren.kratos.presenter.LiveChatPresenter;

import dagger.Module;
import dagger.Provides;

/**
 * Provides LiveChatFragment and the presenter attached to it.
 */
@Module
public class ChatModule {

    private final LiveChatFragment view;

    public ChatModule(LiveChatFragment view) {
        this.view = view;
    }

    @FragmentScope
    @Provides
    LiveChatFragment provideLiveChatFragment() {
        return view;
    }

    @FragmentScope
    @Provides
    LiveChatPresenter providePresenter() {
        // The method itself always makes a new presenter. FragmentScope is what restricts it to
        // one per scoped component.
        LiveChatPresenter presenter = new LiveChatPresenter();
        presenter.attachView(view);
        return presenter;
    }
}
