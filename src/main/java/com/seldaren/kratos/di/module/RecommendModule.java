/*
 * Dagger module that binds the RecommendFragment given at construction and builds a
 * RecommendPresenter attached to it; the two RecommendModule_ factories read these providers.
 */
package com.seldaren.kratos.di.module;

import com.seldaren.kratos.di.FragmentScope;
import com.seldaren.kratos.view.fragment.RecommendFragment;
import com.seldaren.kratos.presenter.RecommendPresenter;

import dagger.Module;
import dagger.Provides;

/**
 * Provides RecommendFragment and the presenter attached to it.
 */
@Module
public class RecommendModule {

    private final RecommendFragment view;

    public RecommendModule(RecommendFragment view) {
        this.view = view;
    }

    @FragmentScope
    @Provides
    RecommendFragment provideRecommendFragment() {
        return view;
    }

    @FragmentScope
    @Provides
    RecommendPresenter providePresenter() {
        RecommendPresenter presenter = new RecommendPresenter();
        // Attach comes before return, so consumers get a linked presenter; @FragmentScope keeps
        // one per scoped component.
        presenter.attachView(view);
        return presenter;
    }
}
