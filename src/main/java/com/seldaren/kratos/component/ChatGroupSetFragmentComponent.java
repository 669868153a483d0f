/*
 * Declares a fragment-scoped component that uses ChatGroupSetModule to inject ChatGroupSetFragment
 * and to expose a GroupInfoPresenter.
 */
package com.seldaren.kratos.component;

import com.seldaren.kratos.di.FragmentScope;
import com.seldaren.kratos.di.module.ChatGroupSetModule;
import com.seldaren.kratos.presenter.GroupInfoPresenter;
import com.seldaren.kratos.view.fragment.ChatGroupSetFragment;

import dagger.Component;

/**
 * 描述： 聊天
 */
@FragmentScope
@Component(modules = ChatGroupSetModule.class)
public interface ChatGroupSetFragmentComponent {
    ChatGroupSetFragment injectFragment(ChatGroupSetFragment chatDetailFragment);

    /**
     * Gives callers the presenter that the module provides for this component.
     */
    GroupInfoPresenter getPresenter();
}
