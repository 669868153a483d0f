/*
 * Gives SettingFragment its SettingFragmentPresenter from SettingModule. Callers go through the
 * Builder (setModule, then build()) and then call injectFragment. The presenter provider is cached
 * with DoubleCheck and handed to SettingFragmentMembersInjector, so the injected presenter and
 * getPresenter() match for one component.
 */
package com.seldaren.kratos.component;

import com.seldaren.kratos.view.fragment.SettingFragment;
import com.seldaren.kratos.view.fragment.SettingFragmentMembersInjector;
import com.seldaren.kratos.presenter.SettingFragmentPresenter;
import com.seldaren.kratos.di.module.SettingModule;
import com.seldaren.kratos.di.module.SettingModule_ProvidePresenterFactory;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Builds SettingFragment's objects from SettingModule and injects them into SettingFragment.
 */
public final class SettingComponentImpl implements SettingFragmentComponent {
  /**
   * One presenter per component: the module factory is called on the first get() only.
   */
  private Provider<SettingFragmentPresenter> settingFragmentPresenterProvider;

  private MembersInjector<SettingFragment> settingFragmentMembersInjector;

  private SettingComponentImpl(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {
    this.settingFragmentPresenterProvider = DoubleCheck.provider(SettingModule_ProvidePresenterFactory.create(builder.module));
    // Needs the provider created on the line above.
    this.settingFragmentMembersInjector = SettingFragmentMembersInjector.create(settingFragmentPresenterProvider);
  }

  @Override
  public SettingFragment injectFragment(SettingFragment settingFragment) {
    settingFragmentMembersInjector.injectMembers(settingFragment);
    return settingFragment;
  }

  @Override
  public SettingFragmentPresenter getPresenter() {
    // Creates the presenter on first use if no fragment has been injected yet.
    return settingFragmentPresenterProvider.get();
  }

  public static final class Builder {
    private SettingModule module;

    private Builder() {
    }

    public SettingFragmentComponent build() {
      // A module is required, and this is the only check build() makes.
      if (module == null) {
        throw new IllegalStateException(SettingModule.class.getCanonicalName() + " must be set");
      }
      return new SettingComponentImpl(this);
    }

    public Builder setModule(SettingModule module) {
      // checkNotNull turns a null module into a NullPointerException right away.
      this.module = Preconditions.checkNotNull(module);
      return this;
    }
  }
}
