/*
 * Declares a fragment-scoped component, backed by ChatDetailFragmentModule, that injects
 * ChatDetailFragment and exposes its ChatPresenter.
 */
package com.seldaren.kratos.component;

import com.seldaren.kratos.di.FragmentScope;
import com.seldaren.kratos.di.module.ChatDetailFragmentModule;
import com.seldaren.kratos.presenter.ChatPresenter;
import com.seldaren.kratos.view.fragment.ChatDetailFragment;

import dagger.Component;

/**
 * 描述： 聊天
 */
@FragmentScope
@Component(modules = ChatDetailFragmentModule.class)
public interface ChatDetailFragmentComponent {
    /**
     * Returns the same fragment that was passed in, after injection.
     */
    ChatDetailFragment injectFragment(ChatDetailFragment chatDetailFragment);

    ChatPresenter getPresenter();
}
