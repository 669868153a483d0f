/*
 * Dagger module wrapping one TopGiftFragment. provideTopGiftFragment returns that stored instance,
 * and providePresenter builds a TopGiftTabsPresenter and attaches the same fragment before
 * returning it, so every presenter it yields is already bound to this view.
 */
package com.seldaren.kratos.di.module;

import com.seldaren.kratos.di.FragmentScope;
import com.seldaren.kratos.view.fragment.TopGiftFragment;
import com.seldaren.kratos.presenter.TopGiftTabsPresenter;

import dagger.Module;
import dagger.Provides;

/**
 * Provides TopGiftFragment and the presenter attached to it.
 */
@Module
public class TopGiftFragmentModule {

    private final TopGiftFragment view;

    public TopGiftFragmentModule(TopGiftFragment view) {
        this.view = view;
    }

    @FragmentScope
    @Provides
    TopGiftFragment provideTopGiftFragment() {
        return view;
    }

    @FragmentScope
    @Provides
    TopGiftTabsPresenter providePresenter() {
        TopGiftTabsPresenter presenter = new TopGiftTabsPresenter();
        presenter.attachView(view);
        return presenter;
    }
}
