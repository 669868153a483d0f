/*
 * Dagger module wrapping one LiveTrumpetFragment. It returns that fragment as given and builds a
 * CurrencyRechargePresenter attached to it, so the fragment must be a view that presenter's
 * attachView accepts, and each presenter handed out is bound before use.
 */
package com.seldaren.kratos.di.module;

import com.seldaren.kratos.presenter.CurrencyRechargePresenter;
import com.seldaren.kratos.di.FragmentScope;
import com.seldaren.kratos.view.fragment.LiveTrumpetFragment;

import dagger.Module;
import dagger.Provides;

/**
 * Provides LiveTrumpetFragment and the presenter attached to it.
 */
@Module
public class TrumpetModule {

    private final LiveTrumpetFragment view;

    public TrumpetModule(LiveTrumpetFragment view) {
        this.view = view;
    }

    @FragmentScope
    @Provides
    LiveTrumpetFragment provideLiveTrumpetFragment() {
        return view;
    }

    @FragmentScope
    @Provides
    CurrencyRechargePresenter providePresenter() {
        CurrencyRechargePresenter presenter = new CurrencyRechargePresenter();
        presenter.attachView(view);
        return presenter;
    }
}
