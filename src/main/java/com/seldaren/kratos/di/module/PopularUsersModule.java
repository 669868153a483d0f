package com.seldaren.kratos.di.module;

import com.seldaren.kratos.di.FragmentScope;
import com.seldaren.kratos.view.fragment.PopularUsersFragment;
import com.seldaren.kratos.presenter.UserListPresenter;

import dagger.Module;
import dagger.Provides;

/**
 * Provides PopularUsersFragment and the presenter attached to it.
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
        UserListPresenter presenter = new UserListPresenter();
        presenter.attachView(view);
        return presenter;
    }
}
