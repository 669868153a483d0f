/*
 * Dagger module built around one TopFragment instance. It returns that fragment as given and
 * builds a TopTabsPresenter that is already attached to it, so anything injected with the
 * presenter gets one bound to this fragment.
 */
package com.seldaren.kratos.di.module;

import com.seldaren.kratos.di.FragmentScope;
import com.seldaren.kratos.view.fragment.TopFragment;
import com.seldaren.kratos.presenter.TopTabsPresenter;

import dagger.Module;
import dagger.Provides;

/**
 * Provides TopFragment and the presenter attached to it.
 */
@Module
public class TopFragmentModule {

    private final TopFragment view;

    public TopFragmentModule(TopFragment view) {
        this.view = view;
    }

    @FragmentScope
    @Provides
    TopFragment provideTopFragment() {
        return view;
    }

    @FragmentScope
    @Provides
    TopTabsPresenter providePresenter() {
        TopTabsPresenter presenter = new TopTabsPresenter();
        presenter.attachView(view);
        return presenter;
    }
}
