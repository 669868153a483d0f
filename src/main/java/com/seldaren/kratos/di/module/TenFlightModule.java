/*
 * Takes a LiveTenFlightGameFragment at construction and provides that fragment and a
 * TenFlightPresenter attached to it. Both types come from the tenflight game package, and both
 * @Provides methods are @FragmentScope.
 */
package com.seldaren.kratos.di.module;

import com.seldaren.kratos.di.FragmentScope;
import com.seldaren.kratos.game.tenflight.LiveTenFlightGameFragment;
import com.seldaren.kratos.game.tenflight.TenFlightPresenter;

import dagger.Module;
import dagger.Provides;

/**
 * Provides LiveTenFlightGameFragment and the presenter attached to it.
 */
@Module
public class TenFlightModule {

    private final LiveTenFlightGameFragment view;

    public TenFlightModule(LiveTenFlightGameFragment view) {
        this.view = view;
    }

    @FragmentScope
    @Provides
    LiveTenFlightGameFragment provideLiveTenFlightGameFragment() {
        return view;
    }

    @FragmentScope
    @Provides
    TenFlightPresenter providePresenter() {
        TenFlightPresenter presenter = new TenFlightPresenter();
        // The presenter is attached before it is returned, so it arrives bound to the same
        // LiveTenFlightGameFragment the module provides.
        presenter.attachView(view);
        return presenter;
    }
}
