/*
 * Supplies the EmojiListFragment given at construction and an EmojiListPresenter bound to it, both
 * marked FragmentScope; every providePresenter() call constructs a new presenter.
 */
package com.seldaren.kratos.di.module;

import com.seldaren.kratos.view.fragment.EmojiListFragment;
import com.seldaren.kratos.presenter.EmojiListPresenter;
import com.seldaren.kratos.di.FragmentScope;

import dagger.Module;
import dagger.Provides;

/**
 * Provides EmojiListFragment and the presenter attached to it.
 */
@Module
public class EmojiListModule {

    private final EmojiListFragment view;

    public EmojiListModule(EmojiListFragment view) {
        this.view = view;
    }

    @FragmentScope
    @Provides
    EmojiListFragment provideEmojiListFragment() {
        return view;
    }

    @FragmentScope
    @Provides
    EmojiListPresenter providePresenter() {
        EmojiListPresenter presenter = new EmojiListPresenter();
        // The presenter leaves this method already attached to the same fragment the module
        // exposes, so callers never see it unbound.
        presenter.attachView(view);
        return presenter;
    }
}
