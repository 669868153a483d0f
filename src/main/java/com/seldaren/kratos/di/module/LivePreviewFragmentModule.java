/*
 * Dagger module that binds the LivePreviewFragment given at construction and builds a
 * LivePreviewPresenter attached to it; LivePreviewPresenterFactory reads providePresenter() from
 * this module.
 */
package com.seldaren.kratos.di.module;

import com.seldaren.kratos.di.FragmentScope;
import com.seldaren.kratos.view.fragment.LivePreviewFragment;
import com.seldaren.kratos.presenter.LivePreviewPresenter;

import dagger.Module;
import dagger.Provides;

/**
 * Provides LivePreviewFragment and the presenter attached to it.
 */
@Module
public class LivePreviewFragmentModule {

    private final LivePreviewFragment view;

    public LivePreviewFragmentModule(LivePreviewFragment view) {
        this.view = view;
    }

    @FragmentScope
    @Provides
    LivePreviewFragment provideLivePreviewFragment() {
        return view;
    }

    @FragmentScope
    @Provides
    LivePreviewPresenter providePresenter() {
        LivePreviewPresenter presenter = new LivePreviewPresenter();
        // The view is attached before return, so consumers get a ready presenter; @FragmentScope
        // keeps one per scoped component.
        presenter.attachView(view);
        return presenter;
    }
}
