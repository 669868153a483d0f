/*
 * Creates the SettingEditPresenter for SettingEditFragment from SettingEditModule and exposes it
 * through SettingEditFragmentComponent. Use builder(), settingEditModule(module), build(); build
 * returns the interface type. The component caches the presenter, so injectFragment and
 * getPresenter always deliver the same instance.
 */
package com.seldaren.kratos.di.component;

import com.seldaren.kratos.view.fragment.SettingEditFragment;
import com.seldaren.kratos.component.SettingEditFragmentComponent;
import com.seldaren.kratos.view.fragment.SettingEditFragmentMembersInjector;
import com.seldaren.kratos.di.module.SettingEditModule;
import com.seldaren.kratos.di.module.SettingEditModule_ProvidePresenterFactory;
import com.seldaren.kratos.presenter.SettingEditPresenter;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Builds SettingEditFragment's objects from SettingEditModule and injects them into SettingEditFragment.
 */
public final class DaggerSettingEditComponent implements SettingEditFragmentComponent {
  /**
   * The first get calls the module's factory; every later get returns that stored result.
   */
  private Provider<SettingEditPresenter> settingEditPresenterProvider;

  private MembersInjector<SettingEditFragment> settingEditFragmentMembersInjector;

  private DaggerSettingEditComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {
    // builder.module is read only here; the component keeps no reference to the builder.
    this.settingEditPresenterProvider = DoubleCheck.provider(SettingEditModule_ProvidePresenterFactory.create(builder.module));
    this.settingEditFragmentMembersInjector = SettingEditFragmentMembersInjector.create(settingEditPresenterProvider);
  }

  @Override
  public SettingEditFragment injectFragment(SettingEditFragment settingEditFragment) {
    // Each call injects the given fragment, and injecting two fragments shares one presenter
    // between them.
    settingEditFragmentMembersInjector.injectMembers(settingEditFragment);
    return settingEditFragment;
  }

  @Override
  public SettingEditPresenter getPresenter() {
    return settingEditPresenterProvider.get();
  }

  public static final class Builder {
    private SettingEditModule module;

    private Builder() {
    }

    public SettingEditFragmentComponent build() {
      // Throws IllegalStateException with SettingEditModule's canonical name when the setter was
      // skipped.
      if (module == null) {
        throw new IllegalStateException(SettingEditModule.class.getCanonicalName() + " must be set");
      }
      return new DaggerSettingEditComponent(this);
    }

    public Builder settingEditModule(SettingEditModule module) {
      // Null throws NullPointerException right here.
      this.module = Preconditions.checkNotNull(module);
      return this;
    }
  }
}
