/*
 * Holds the TopFansFragment passed to its constructor and provides it together with a
 * TopFansPresenter attached to it, both under @FragmentScope.
 */
package com.seldaren.kratos.di.module;

import com.seldaren.kratos.di.FragmentScope;
import com.seldaren.kratos.view.fragment.TopFansFragment;
import com.seldaren.kratos.presenter.TopFansPresenter;

import dagger.Module;
import dagger.Provides;

/**
 * Provides TopFansFragment and the presenter attached to it.
 */
@Module
public class TopFansFragmentModule {

    private final TopFansFragment view;

    public TopFansFragmentModule(TopFansFragment view) {
        this.view = view;
    }

    @FragmentScope
    @Provides
    TopFansFragment provideTopFansFragment() {
        return view;
    }

    @FragmentScope
    @Provides
    TopFansPresenter providePresenter() {
        TopFansPresenter presenter = new TopFansPresenter();
        // The view is bound before the presenter is returned, so it reaches callers already
        // attached to this fragment.
        presenter.attachView(view);
        return presenter;
    }
}
