/*
 * Pairs a ChatUserSetFragment with a UserDetailPresenter. The stored fragment is returned
 * unchanged, and each presenter is constructed with that fragment attached.
 */
package com.seldaren.kratos.di.module;

import com.seldaren.kratos.view.fragment.ChatUserSetFragment;
import com.seldaren.kratos.di.FragmentScope;
import com.seldaren.kratos.presenter.UserDetailPresenter;

import dagger.Module;
import dagger.Provides;

/**
 * Provides ChatUserSetFragment and the presenter attached to it.
 */
@Module
public class ChatUserSetModule {

    private final ChatUserSetFragment view;

    public ChatUserSetModule(ChatUserSetFragment view) {
        this.view = view;
    }

    @FragmentScope
    @Provides
    ChatUserSetFragment provideChatUserSetFragment() {
        return view;
    }

    @FragmentScope
    @Provides
    UserDetailPresenter providePresenter() {
        // A new presenter is created on every call. Only the FragmentScope annotation keeps one
        // per scoped component.
        UserDetailPresenter presenter = new UserDetailPresenter();
        presenter.attachView(view);
        return presenter;
    }
}
