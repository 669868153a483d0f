/*
 * Pairs a ChatGroupSetFragment with a GroupInfoPresenter. The constructor's fragment is returned
 * unchanged, and each presenter is created with that fragment attached.
 */
package com.seldaren.kratos.di.module;

import com.seldaren.kratos.view.fragment.ChatGroupSetFragment;
import com.seldaren.kratos.di.FragmentScope;
import com.seldaren.kratos.presenter.GroupInfoPresenter;

import dagger.Module;
import dagger.Provides;

/**
 * Provides ChatGroupSetFragment and the presenter attached to it.
 */
@Module
public class ChatGroupSetModule {

    private final ChatGroupSetFragment view;

    public ChatGroupSetModule(ChatGroupSetFragment view) {
        this.view = view;
    }

    @FragmentScope
    @Provides
    ChatGroupSetFragment provideChatGroupSetFragment() {
        return view;
    }

    @FragmentScope
    @Provides
    GroupInfoPresenter providePresenter() {
        // A new presenter is made per call. The FragmentScope annotation keeps a single instance
        // per scoped component.
        GroupInfoPresenter presenter = new GroupInfoPresenter();
        presenter.attachView(view);
        return presenter;
    }
}
