/*
 * Takes a GainAndGiftFragmentModule through the Builder. On build it turns the module's
 * WalletPresenter factory into one cached provider and hands that provider to
 * GainAndGiftFragmentInjector. inject runs that injector on a fragment and returns the same
 * fragment.
 */
package com.seldaren.kratos.component;

import com.seldaren.kratos.view.fragment.GainAndGiftFragment;
import com.seldaren.kratos.view.fragment.GainAndGiftFragmentInjector;
import com.seldaren.kratos.di.module.GainAndGiftFragmentModule;
import com.seldaren.kratos.di.module.GainAndGiftFragmentModule_ProvideGainAndGiftPresenterFactory;
import com.seldaren.kratos.presenter.WalletPresenter;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Builds GainAndGiftFragment's objects from GainAndGiftFragmentModule and injects them into GainAndGiftFragment.
 */
public final class DaggerGainAndGiftFragmentComponent {
  /**
   * DoubleCheck makes one WalletPresenter per component; a second fragment injected from the same
   * component gets that same presenter.
   */
  private Provider<WalletPresenter> walletPresenterProvider;

  private MembersInjector<GainAndGiftFragment> gainAndGiftFragmentMembersInjector;

  private DaggerGainAndGiftFragmentComponent(Builder builder) {
    // Holds because the private constructor is reached only from build.
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {
    this.walletPresenterProvider = DoubleCheck.provider(GainAndGiftFragmentModule_ProvideGainAndGiftPresenterFactory.create(builder.module));
    // Created after the provider it wraps.
    this.gainAndGiftFragmentMembersInjector = GainAndGiftFragmentInjector.create(walletPresenterProvider);
  }

  public GainAndGiftFragment inject(GainAndGiftFragment gainAndGiftFragment) {
    gainAndGiftFragmentMembersInjector.injectMembers(gainAndGiftFragment);
    return gainAndGiftFragment;
  }

  public static final class Builder {
    private GainAndGiftFragmentModule module;

    private Builder() {
    }

    public DaggerGainAndGiftFragmentComponent build() {
      // Stops build when gainAndGiftFragmentModule was never called.
      if (module == null) {
        throw new IllegalStateException(GainAndGiftFragmentModule.class.getCanonicalName() + " must be set");
      }
      return new DaggerGainAndGiftFragmentComponent(this);
    }

    public Builder gainAndGiftFragmentModule(GainAndGiftFragmentModule module) {
      // A null module throws a NullPointerException here.
      this.module = Preconditions.checkNotNull(module);
      return this;
    }
  }
}
