/*
 * Dagger module that binds the MessageFragment given at construction and builds a
 * CreateGroupCheckPresenter attached to it; the two MessageModule_ factories read these providers.
 */
package com.seldaren.kratos.di.module;

import com.seldaren.kratos.presenter.CreateGroupCheckPresenter;
import com.seldaren.kratos.di.FragmentScope;
import com.seldaren.kratos.view.fragment.MessageFragment;

import dagger.Module;
import dagger.Provides;

/**
 * Provides MessageFragment and the presenter attached to it.
 */
@Module
public class MessageModule {

    private final MessageFragment view;

    public MessageModule(MessageFragment view) {
        this.view = view;
    }

    @FragmentScope
    @Provides
    MessageFragment provideMessageFragment() {
        return view;
    }

    @FragmentScope
    @Provides
    CreateGroupCheckPresenter providePresenter() {
        CreateGroupCheckPresenter presenter = new CreateGroupCheckPresenter();
        // Attaching before return ties the presenter to this fragment for every consumer;
        // @FragmentScope keeps one per scoped component.
        presenter.attachView(view);
        return presenter;
    }
}
