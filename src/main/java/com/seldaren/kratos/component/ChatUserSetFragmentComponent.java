/*
 * Declares a fragment-scoped component that uses ChatUserSetModule to inject ChatUserSetFragment
 * and expose a UserDetailPresenter.
 */
package com.seldaren.kratos.component;

import com.seldaren.kratos.di.FragmentScope;
import com.seldaren.kratos.di.module.ChatUserSetModule;
import com.seldaren.kratos.presenter.UserDetailPresenter;
import com.seldaren.kratos.view.fragment.ChatUserSetFragment;

import dagger.Component;

/**
 * 描述： 聊天
 */
@FragmentScope
@Component(modules = ChatUserSetModule.class)
public interface ChatUserSetFragmentComponent {
    /**
     * Returns the argument after injection, so callers can chain the call.
     */
    ChatUserSetFragment injectFragment(ChatUserSetFragment chatDetailFragment);

    UserDetailPresenter getPresenter();
}
