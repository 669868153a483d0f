/*
 * Implements ConstellationSettingFragmentComponent over one cached presenter provider built from
 * ConstellationSettingModule. injectFragment and getPresenter both draw on that provider, so a
 * caller asking for the presenter gets the one the fragment received.
 */
package com.seldaren.kratos.component;

import com.seldaren.kratos.view.fragment.ConstellationSettingFragment;
import com.seldaren.kratos.view.fragment.ConstellationSettingFragmentMembersInjector;
import com.seldaren.kratos.di.module.ConstellationSettingModule;
import com.seldaren.kratos.di.module.ConstellationSettingModule_ProvidePresenterFactory;
import com.seldaren.kratos.presenter.ConstellationSettingPresenter;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Builds ConstellationSettingFragment's objects from ConstellationSettingModule and injects them into ConstellationSettingFragment.
 */
public final class ConstellationSettingComponent implements ConstellationSettingFragmentComponent {
  /**
   * DoubleCheck keeps the first presenter the module returns and hands it out on every get.
   */
  private Provider<ConstellationSettingPresenter> constellationSettingPresenterProvider;

  private MembersInjector<ConstellationSettingFragment> constellationSettingFragmentMembersInjector;

  private ConstellationSettingComponent(Builder builder) {
    // Holds because build is this constructor's only caller.
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {
    this.constellationSettingPresenterProvider = DoubleCheck.provider(ConstellationSettingModule_ProvidePresenterFactory.create(builder.module));
    // Created after the provider it is given.
    this.constellationSettingFragmentMembersInjector = ConstellationSettingFragmentMembersInjector.create(constellationSettingPresenterProvider);
  }

  @Override
  public ConstellationSettingFragment injectFragment(ConstellationSettingFragment constellationSettingFragment) {
    constellationSettingFragmentMembersInjector.injectMembers(constellationSettingFragment);
    return constellationSettingFragment;
  }

  @Override
  public ConstellationSettingPresenter getPresenter() {
    // If no fragment was injected yet, the first call here creates the presenter, and later
    // injections reuse it.
    return constellationSettingPresenterProvider.get();
  }

  public static final class Builder {
    private ConstellationSettingModule module;

    private Builder() {
    }

    /**
     * Callers receive the interface type. Fails when no module was given.
     */
    public ConstellationSettingFragmentComponent build() {
      if (module == null) {
        throw new IllegalStateException(ConstellationSettingModule.class.getCanonicalName() + " must be set");
      }
      return new ConstellationSettingComponent(this);
    }

    /**
     * Stores the module after a null check; the wiring happens only when build constructs the
     * component.
     */
    public Builder initialize(ConstellationSettingModule module) {
      this.module = Preconditions.checkNotNull(module);
      return this;
    }
  }
}
