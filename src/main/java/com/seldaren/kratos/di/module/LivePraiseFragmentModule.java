/*
 * Dagger module that binds the LivePraiseFragment supplied at construction and builds a
 * LivePraisePresenter attached to it; LivePraisePresenterFactory calls providePresenter().
 */
package com.seldaren.kratos.di.module;

import com.seldaren.kratos.di.FragmentScope;
import com.seldaren.kratos.view.fragment.LivePraiseFragment;
import com.seldaren.kratos.presenter.LivePraisePresenter;

import dagger.Module;
import dagger.Provides;

/**
 * Provides LivePraiseFragment and the presenter attached to it.
 */
@Module
public class LivePraiseFragmentModule {

    private final LivePraiseFragment view;

    public LivePraiseFragmentModule(LivePraiseFragment view) {
        this.view = view;
    }

    @FragmentScope
    @Provides
    LivePraiseFragment provideLivePraiseFragment() {
        return view;
    }

    @FragmentScope
    @Provides
    LivePraisePresenter providePresenter() {
        LivePraisePresenter presenter = new LivePraisePresenter();
        // Attach happens before return so injected code never sees a presenter without its view.
        presenter.attachView(view);
        return presenter;
    }
}
