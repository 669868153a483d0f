/*
 * Declares a fragment-scoped component whose ChatGroupCreateModule supplies the
 * ChatGroupCreatePresenter used to inject ChatGroupCreateFragment.
 */
package com.seldaren.kratos.component;

import com.seldaren.kratos.di.FragmentScope;
import com.seldaren.kratos.di.module.ChatGroupCreateModule;
import com.seldaren.kratos.presenter.ChatGroupCreatePresenter;
import com.seldaren.kratos.view.fragment.ChatGroupCreateFragment;

import dagger.Component;

/**
 * 描述： 聊天
 */
@FragmentScope
@Component(modules = ChatGroupCreateModule.class)
public interface ChatGroupCreateFragmentComponent {
    /**
     * Returns its argument once injected, so the call can be chained.
     */
    ChatGroupCreateFragment injectFragment(ChatGroupCreateFragment chatDetailFragment);

    ChatGroupCreatePresenter getPresenter();
}
