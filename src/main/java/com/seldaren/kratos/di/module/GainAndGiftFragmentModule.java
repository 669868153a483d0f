/*
 * Holds one GainAndGiftFragment and supplies it together with a WalletPresenter attached to it,
 * both marked @FragmentScope.
 */
package com.seldaren.kratos.di.module;

import com.seldaren.kratos.di.FragmentScope;
import com.seldaren.kratos.presenter.WalletPresenter;
import com.seldaren.kratos.view.fragment.GainAndGiftFragment;

import dagger.Module;
import dagger.Provides;

/**
 * A module for GainAndGiftFragment
 */

@Module
public class GainAndGiftFragmentModule {

    private GainAndGiftFragment fragment;

    public GainAndGiftFragmentModule(GainAndGiftFragment fragment) {
        this.fragment = fragment;
    }

    @FragmentScope
    @Provides
    GainAndGiftFragment provideGainAndGiftFragment() {
        return fragment;
    }

    @FragmentScope
    @Provides
    WalletPresenter provideGainAndGiftPresenter() {
        // Binds WalletPresenter for this fragment. Each call builds a new one and attaches the
        // stored fragment to it.
        WalletPresenter presenter = new WalletPresenter();
        presenter.attachView(fragment);
        return presenter;
    }
}
