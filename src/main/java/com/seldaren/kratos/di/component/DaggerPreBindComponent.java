/*
 * Gives PreBindFragment its PreBindPresenter from PreBindModule through builder(),
 * preBindModule(module), build(), then inject(fragment). Construction runs initialize once, which
 * creates a cached presenter provider and a members injector that reads from it.
 */
package com.seldaren.kratos.di.component;

import com.seldaren.kratos.view.fragment.PreBindFragment;
import com.seldaren.kratos.view.fragment.PreBindFragmentMembersInjector;
import com.seldaren.kratos.di.module.PreBindModule;
import com.seldaren.kratos.di.module.PreBindModule_ProvidePresenterFactory;
import com.seldaren.kratos.presenter.PreBindPresenter;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Builds PreBindFragment's objects from PreBindModule and injects them into PreBindFragment.
 */
public final class DaggerPreBindComponent {
  /**
   * DoubleCheck keeps the first presenter made, so all fragments injected by this component share
   * it.
   */
  private Provider<PreBindPresenter> preBindPresenterProvider;

  private MembersInjector<PreBindFragment> preBindFragmentMembersInjector;

  private DaggerPreBindComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {
    this.preBindPresenterProvider = DoubleCheck.provider(PreBindModule_ProvidePresenterFactory.create(builder.module));
    this.preBindFragmentMembersInjector = PreBindFragmentMembersInjector.create(preBindPresenterProvider);
  }

  /**
   * The presenter is created on the first injection, not when the component is built.
   */
  public PreBindFragment inject(PreBindFragment preBindFragment) {
    preBindFragmentMembersInjector.injectMembers(preBindFragment);
    return preBindFragment;
  }

  public static final class Builder {
    private PreBindModule module;

    private Builder() {
    }

    public DaggerPreBindComponent build() {
      // Stops with IllegalStateException, naming PreBindModule, when preBindModule was never
      // called.
      if (module == null) {
        throw new IllegalStateException(PreBindModule.class.getCanonicalName() + " must be set");
      }
      return new DaggerPreBindComponent(this);
    }

    public Builder preBindModule(PreBindModule module) {
      // Null is refused with NullPointerException before it can reach build.
      this.module = Preconditions.checkNotNull(module);
      return this;
    }
  }
}
