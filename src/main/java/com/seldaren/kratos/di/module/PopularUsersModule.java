/*
 * Dagger module that binds the PopularUsersFragment given at construction and builds a
 * UserListPresenter; the two PopularUsersModule_ factories read these providers.
 */
package com.seldaren.kratos.di.module;

import com.seldaren.kratos.di.FragmentScope;
import com.seldaren.kratos.view.fragment.PopularUsersFragment;
import com.seldaren.kratos.presenter.UserListPresenter;

import dagger.Module;
import dagger.Provides;

/**
 * Provides PopularUsersFragment and its presenter; the view attaches itself to the presenter.
 */
@Module
public class PopularUsersModule {

    private final PopularUsersFragment view;

    public PopularUsersModule(PopularUsersFragment view) {
        this.view = view;
    }

    @FragmentScope
    @Provides
    PopularUsersFragment providePopularUsersFragment() {
        return view;
    }

    @FragmentScope
    @Provides
    UserListPresenter providePresenter() {
        // No attachView call is made here; the presenter leaves this method unlinked, and
        // @FragmentScope keeps one per scoped component.
        UserListPresenter presenter = new UserListPresenter();
        return presenter;
    }
}
