/*
 * Supplies the ExploreFragment passed in and an ExploreFragmentPresenter wired to it, both marked
 * FragmentScope; each providePresenter() call builds another presenter for the same fragment.
 */
package com.seldaren.kratos.di.module;

import com.seldaren.kratos.view.fragment.ExploreFragment;
import com.seldaren.kratos.presenter.ExploreFragmentPresenter;
import com.seldaren.kratos.di.FragmentScope;

import dagger.Module;
import dagger.Provides;

/**
 * Provides ExploreFragment and the presenter attached to it.
 */
@Module
public class ExploreModule {

    private final ExploreFragment view;

    public ExploreModule(ExploreFragment view) {
        this.view = view;
    }

    @FragmentScope
    @Provides
    ExploreFragment provideExploreFragment() {
        return view;
    }

    @FragmentScope
    @Provides
    ExploreFragmentPresenter providePresenter() {
        ExploreFragmentPresenter presenter = new ExploreFragmentPresenter();
        // Binding happens here, so consumers receive a presenter whose view is already this
        // module's fragment.
        presenter.attachView(view);
        return presenter;
    }
}
