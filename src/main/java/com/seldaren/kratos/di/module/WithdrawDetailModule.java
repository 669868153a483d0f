/*
 * Dagger module wrapping one WithdrawDetailFragment. provideWithdrawDetailFragment returns that
 * instance as given, and providePresenter creates a WithdrawDetailPresenter and attaches the same
 * fragment before returning it, so every presenter handed out is already bound to this view.
 */
package com.seldaren.kratos.di.module;

import com.seldaren.kratos.di.FragmentScope;
import com.seldaren.kratos.view.fragment.WithdrawDetailFragment;
import com.seldaren.kratos.presenter.WithdrawDetailPresenter;

import dagger.Module;
import dagger.Provides;

/**
 * Provides WithdrawDetailFragment and the presenter attached to it.
 */
@Module
public class WithdrawDetailModule {

    private final WithdrawDetailFragment view;

    public WithdrawDetailModule(WithdrawDetailFragment view) {
        this.view = view;
    }

    @FragmentScope
    @Provides
    WithdrawDetailFragment provideWithdrawDetailFragment() {
        return view;
    }

    @FragmentScope
    @Provides
    WithdrawDetailPresenter providePresenter() {
        WithdrawDetailPresenter presenter = new WithdrawDetailPresenter();
        presenter.attachView(view);
        return presenter;
    }
}
