/*
 * Supplies SplashFragment with a SplashPresenter from SplashModule. The Builder takes the module
 * and build() constructs the component. initialize wires a DoubleCheck-cached presenter provider
 * into SplashFragmentMembersInjector, so one presenter serves both the injected fragment and
 * getPresenter().
 */
package com.seldaren.kratos.component;

import com.seldaren.kratos.view.fragment.SplashFragment;
import com.seldaren.kratos.view.fragment.SplashFragmentMembersInjector;
import com.seldaren.kratos.di.module.SplashModule;
import com.seldaren.kratos.di.module.SplashModule_ProvidePresenterFactory;
import com.seldaren.kratos.presenter.SplashPresenter;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Builds SplashFragment's objects from SplashModule and injects them into SplashFragment.
 */
public final class SplashComponentImpl implements SplashFragmentComponent {
  /**
   * Cached by DoubleCheck, so the factory from SplashModule runs at most once for this component.
   */
  private Provider<SplashPresenter> splashPresenterProvider;

  private MembersInjector<SplashFragment> splashFragmentMembersInjector;

  private SplashComponentImpl(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {
    this.splashPresenterProvider = DoubleCheck.provider(SplashModule_ProvidePresenterFactory.create(builder.module));
    // Takes the cached provider, which must already be assigned.
    this.splashFragmentMembersInjector = SplashFragmentMembersInjector.create(splashPresenterProvider);
  }

  @Override
  public SplashFragment injectFragment(SplashFragment splashFragment) {
    // Injects into the given fragment and returns that same instance.
    splashFragmentMembersInjector.injectMembers(splashFragment);
    return splashFragment;
  }

  @Override
  public SplashPresenter getPresenter() {
    return splashPresenterProvider.get();
  }

  public static final class Builder {
    private SplashModule module;

    private Builder() {
    }

    public SplashFragmentComponent build() {
      // Calling build() without setModule throws IllegalStateException.
      if (module == null) {
        throw new IllegalStateException(SplashModule.class.getCanonicalName() + " must be set");
      }
      return new SplashComponentImpl(this);
    }

    public Builder setModule(SplashModule module) {
      // A null module is rejected here with NullPointerException.
      this.module = Preconditions.checkNotNull(module);
      return this;
    }
  }
}
