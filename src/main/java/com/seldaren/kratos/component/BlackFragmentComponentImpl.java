/*
 * Creates a BlackFragmentPresenter from a BlackModule and injects it into BlackFragment instances.
 * After setModule and build, initialize wraps the module's presenter factory in DoubleCheck and
 * gives that provider to the members injector, so the fragment and any getPresenter caller share
 * one presenter per component instance.
 */
package com.seldaren.kratos.component;

import com.seldaren.kratos.di.module.BlackModule;
import com.seldaren.kratos.di.module.BlackModule_ProvidePresenterFactory;
import com.seldaren.kratos.presenter.BlackFragmentPresenter;
import com.seldaren.kratos.view.fragment.BlackFragment;
import com.seldaren.kratos.view.fragment.BlackFragmentMembersInjector;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class BlackFragmentComponentImpl implements BlackFragmentComponent {
  private Provider<BlackFragmentPresenter> presenterProvider;

  private MembersInjector<BlackFragment> blackFragmentMembersInjector;

  private BlackFragmentComponentImpl(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {
    this.presenterProvider = DoubleCheck.provider(BlackModule_ProvidePresenterFactory.create(builder.module));
    // The order matters: this reads presenterProvider, which the line above must already have set.
    this.blackFragmentMembersInjector = BlackFragmentMembersInjector.create(presenterProvider);
  }

  @Override
  public BlackFragment injectFragment(BlackFragment blackFragment) {
    // Fills the fragment's members and returns the same object, so callers can chain the call.
    blackFragmentMembersInjector.injectMembers(blackFragment);
    return blackFragment;
  }

  @Override
  public BlackFragmentPresenter getPresenter() {
    return presenterProvider.get();
  }

  public static final class Builder {
    private BlackModule module;

    private Builder() {
    }

    public BlackFragmentComponent build() {
      // Without setModule, build fails here with "com.seldaren.kratos.di.module.BlackModule must
      // be set".
      if (module == null) {
        throw new IllegalStateException(BlackModule.class.getCanonicalName() + " must be set");
      }
      return new BlackFragmentComponentImpl(this);
    }

    public Builder setModule(BlackModule module) {
      this.module = Preconditions.checkNotNull(module);
      return this;
    }
  }
}
