/*
 * Provides the InviteFragment given at construction and an InvitePresenter attached to it, both
 * marked FragmentScope; each providePresenter() call constructs a new presenter.
 */
package com.seldaren.kratos.di.module;

import com.seldaren.kratos.di.FragmentScope;
import com.seldaren.kratos.view.fragment.InviteFragment;
import com.seldaren.kratos.presenter.InvitePresenter;

import dagger.Module;
import dagger.Provides;

/**
 * Provides InviteFragment and the presenter attached to it.
 */
@Module
public class InviteModule {

    private final InviteFragment view;

    public InviteModule(InviteFragment view) {
        this.view = view;
    }

    @FragmentScope
    @Provides
    InviteFragment provideInviteFragment() {
        return view;
    }

    @FragmentScope
    @Provides
    InvitePresenter providePresenter() {
        InvitePresenter presenter = new InvitePresenter();
        // Attaching before returning means the presenter is always bound to this module's
        // fragment.
        presenter.attachView(view);
        return presenter;
    }
}
