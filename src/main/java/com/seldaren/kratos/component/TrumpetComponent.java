/*
 * Injects LiveTrumpetFragment with a CurrencyRechargePresenter from TrumpetModule. Unlike the
 * other components, it implements no interface, exposes no getPresenter() and names its builder
 * setter trumpetModule. The presenter is reachable only through inject, which uses the
 * DoubleCheck-cached provider made in initialize.
 */
package com.seldaren.kratos.component;

import com.seldaren.kratos.presenter.CurrencyRechargePresenter;
import com.seldaren.kratos.view.fragment.LiveTrumpetFragment;
import com.seldaren.kratos.view.fragment.LiveTrumpetFragmentMembersInjector;
import com.seldaren.kratos.di.module.TrumpetModule;
import com.seldaren.kratos.di.module.TrumpetModule_ProvidePresenterFactory;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Builds LiveTrumpetFragment's objects from TrumpetModule and injects them into LiveTrumpetFragment.
 */
public final class TrumpetComponent {
  /**
   * DoubleCheck keeps the first presenter, so repeated inject calls on one component share it.
   */
  private Provider<CurrencyRechargePresenter> currencyRechargePresenterProvider;

  private MembersInjector<LiveTrumpetFragment> liveTrumpetFragmentMembersInjector;

  private TrumpetComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {
    this.currencyRechargePresenterProvider = DoubleCheck.provider(TrumpetModule_ProvidePresenterFactory.create(builder.module));
    // Needs the provider set above.
    this.liveTrumpetFragmentMembersInjector = LiveTrumpetFragmentMembersInjector.create(currencyRechargePresenterProvider);
  }

  public LiveTrumpetFragment inject(LiveTrumpetFragment liveTrumpetFragment) {
    // Fills the fragment in place and returns the same reference.
    liveTrumpetFragmentMembersInjector.injectMembers(liveTrumpetFragment);
    return liveTrumpetFragment;
  }

  public static final class Builder {
    private TrumpetModule module;

    private Builder() {
    }

    public TrumpetComponent build() {
      // trumpetModule must be called before build().
      if (module == null) {
        throw new IllegalStateException(TrumpetModule.class.getCanonicalName() + " must be set");
      }
      return new TrumpetComponent(this);
    }

    public Builder trumpetModule(TrumpetModule module) {
      // Null is rejected here with NullPointerException.
      this.module = Preconditions.checkNotNull(module);
      return this;
    }
  }
}
