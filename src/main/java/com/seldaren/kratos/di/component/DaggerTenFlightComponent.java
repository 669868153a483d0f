/*
 * Injects LiveTenFlightGameFragment with a TenFlightPresenter made by TenFlightModule's factory.
 * Building runs initialize once: the factory is wrapped in a DoubleCheck provider, and
 * LiveTenFlightGameFragmentMembersInjector is created around it. inject then applies that injector
 * to each fragment passed in.
 */
package com.seldaren.kratos.di.component;

import com.seldaren.kratos.game.tenflight.LiveTenFlightGameFragment;
import com.seldaren.kratos.game.tenflight.LiveTenFlightGameFragmentMembersInjector;
import com.seldaren.kratos.di.module.TenFlightModule;
import com.seldaren.kratos.di.module.TenFlightModule_ProvidePresenterFactory;
import com.seldaren.kratos.game.tenflight.TenFlightPresenter;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Builds LiveTenFlightGameFragment's objects from TenFlightModule and injects them into LiveTenFlightGameFragment.
 */
public final class DaggerTenFlightComponent {
  /**
   * Holds at most one TenFlightPresenter, created on first demand and kept for this component's
   * life.
   */
  private Provider<TenFlightPresenter> tenFlightPresenterProvider;

  private MembersInjector<LiveTenFlightGameFragment> liveTenFlightGameFragmentMembersInjector;

  private DaggerTenFlightComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {
    this.tenFlightPresenterProvider = DoubleCheck.provider(TenFlightModule_ProvidePresenterFactory.create(builder.module));
    this.liveTenFlightGameFragmentMembersInjector = LiveTenFlightGameFragmentMembersInjector.create(tenFlightPresenterProvider);
  }

  public LiveTenFlightGameFragment inject(LiveTenFlightGameFragment liveTenFlightGameFragment) {
    // The injector pulls the presenter from the cached provider, so the first call here creates
    // it.
    liveTenFlightGameFragmentMembersInjector.injectMembers(liveTenFlightGameFragment);
    return liveTenFlightGameFragment;
  }

  public static final class Builder {
    private TenFlightModule module;

    private Builder() {
    }

    public DaggerTenFlightComponent build() {
      // build fails with IllegalStateException until tenFlightModule has been given a module.
      if (module == null) {
        throw new IllegalStateException(TenFlightModule.class.getCanonicalName() + " must be set");
      }
      return new DaggerTenFlightComponent(this);
    }

    public Builder tenFlightModule(TenFlightModule module) {
      // A null argument throws NullPointerException immediately.
      this.module = Preconditions.checkNotNull(module);
      return this;
    }
  }
}
