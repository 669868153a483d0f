/*
 * Pairs an AvatarFragment with a UserProfilePresenter. The fragment passed to the constructor is
 * returned unchanged, and the presenter is created with that fragment already attached.
 */
package com.seldaren.kratos.di.module;

import com.seldaren.kratos.view.fragment.AvatarFragment;
import com.seldaren.kratos.di.FragmentScope;
import com.seldaren.kratos.presenter.UserProfilePresenter;

import dagger.Module;
import dagger.Provides;

/**
 * Provides AvatarFragment and the presenter attached to it.
 */
@Module
public class AvatarModule {

    private final AvatarFragment view;

    public AvatarModule(AvatarFragment view) {
        this.view = view;
    }

    @FragmentScope
    @Provides
    AvatarFragment provideAvatarFragment() {
        return view;
    }

    @FragmentScope
    @Provides
    UserProfilePresenter providePresenter() {
        // Each call makes a new presenter. The FragmentScope annotation is what limits this to one
        // presenter per scoped component.
        UserProfilePresenter presenter = new UserProfilePresenter();
        presenter.attachView(view);
        return presenter;
    }
}
