/*
 * Wires RegisterSettingFragment to a RegisterSettingPresenter made by RegisterModule. A caller
 * sets the module on the Builder, calls build() and then injectFragment. initialize first makes
 * one cached presenter provider and then builds the members injector around it. As a result, the
 * presenter the fragment receives and the one getPresenter() returns are the same object for this
 * component's life.
 */
package com.seldaren.kratos.component;

import com.seldaren.kratos.di.module.RegisterModule;
import com.seldaren.kratos.di.module.RegisterModule_ProvidePresenterFactory;
import com.seldaren.kratos.view.fragment.RegisterSettingFragment;
import com.seldaren.kratos.view.fragment.RegisterSettingFragmentInjector;
import com.seldaren.kratos.presenter.RegisterSettingPresenter;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Builds RegisterSettingFragment's objects from RegisterModule and injects them into RegisterSettingFragment.
 */
public final class RegisterSettingComponentImpl implements RegisterSettingFragmentComponent {
  /**
   * DoubleCheck makes the module factory run at most once per component, and every later get()
   * returns the first presenter.
   */
  private Provider<RegisterSettingPresenter> registerSettingPresenterProvider;

  private MembersInjector<RegisterSettingFragment> registerSettingFragmentMembersInjector;

  private RegisterSettingComponentImpl(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {
    this.registerSettingPresenterProvider = DoubleCheck.provider(RegisterModule_ProvidePresenterFactory.create(builder.module));
    // Must follow the provider's creation, because the injector is built around that field.
    this.registerSettingFragmentMembersInjector = RegisterSettingFragmentInjector.create(registerSettingPresenterProvider);
  }

  @Override
  public RegisterSettingFragment injectFragment(RegisterSettingFragment registerSettingFragment) {
    registerSettingFragmentMembersInjector.injectMembers(registerSettingFragment);
    return registerSettingFragment;
  }

  @Override
  public RegisterSettingPresenter getPresenter() {
    return registerSettingPresenterProvider.get();
  }

  public static final class Builder {
    private RegisterModule module;

    private Builder() {
    }

    public RegisterSettingFragmentComponent build() {
      // Without a setModule call first, build() fails rather than producing a component that has
      // no module.
      if (module == null) {
        throw new IllegalStateException(RegisterModule.class.getCanonicalName() + " must be set");
      }
      return new RegisterSettingComponentImpl(this);
    }

    public Builder setModule(RegisterModule module) {
      this.module = Preconditions.checkNotNull(module);
      return this;
    }
  }
}
