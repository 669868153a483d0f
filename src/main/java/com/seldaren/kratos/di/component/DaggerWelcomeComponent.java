/*
 * Builds a WelcomeFragmentPresenter from WelcomeModule and delivers it to WelcomeFragment through
 * WelcomeFragmentInjector, acting as WelcomeFragmentComponent. The call order is builder(),
 * setModule(module), build(), then injectFragment or getPresenter. Both of those read one
 * DoubleCheck provider, so they hand out one presenter instance per component.
 */
package com.seldaren.kratos.di.component;

import com.seldaren.kratos.view.fragment.WelcomeFragment;
import com.seldaren.kratos.component.WelcomeFragmentComponent;
import com.seldaren.kratos.view.fragment.WelcomeFragmentInjector;
import com.seldaren.kratos.presenter.WelcomeFragmentPresenter;
import com.seldaren.kratos.di.module.WelcomeModule;
import com.seldaren.kratos.di.module.WelcomeModule_ProvidePresenterFactory;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Builds WelcomeFragment's objects from WelcomeModule and injects them into WelcomeFragment.
 */
public final class DaggerWelcomeComponent implements WelcomeFragmentComponent {
  /**
   * The first get runs WelcomeModule's factory; the result is stored and returned from then on.
   */
  private Provider<WelcomeFragmentPresenter> welcomeFragmentPresenterProvider;

  private MembersInjector<WelcomeFragment> welcomeFragmentMembersInjector;

  private DaggerWelcomeComponent(Builder builder) {
    assert builder != null;
    // A no-op unless the JVM runs with assertions on.
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {
    this.welcomeFragmentPresenterProvider = DoubleCheck.provider(WelcomeModule_ProvidePresenterFactory.create(builder.module));
    this.welcomeFragmentMembersInjector = WelcomeFragmentInjector.create(welcomeFragmentPresenterProvider);
  }

  @Override
  public WelcomeFragment injectFragment(WelcomeFragment welcomeFragment) {
    welcomeFragmentMembersInjector.injectMembers(welcomeFragment);
    return welcomeFragment;
  }

  @Override
  public WelcomeFragmentPresenter getPresenter() {
    // Not a new presenter per call: repeated calls return the cached one.
    return welcomeFragmentPresenterProvider.get();
  }

  public static final class Builder {
    private WelcomeModule module;

    private Builder() {
    }

    public WelcomeFragmentComponent build() {
      // A missing module ends build with IllegalStateException naming WelcomeModule.
      if (module == null) {
        throw new IllegalStateException(WelcomeModule.class.getCanonicalName() + " must be set");
      }
      return new DaggerWelcomeComponent(this);
    }

    public Builder setModule(WelcomeModule module) {
      // Null is rejected here with NullPointerException.
      this.module = Preconditions.checkNotNull(module);
      return this;
    }
  }
}
