/*
 * Builds an ExplorePresenter provider once and uses it to fill an ExploreItemLayout's injectable
 * members. Callers go builder(), then setModule with an ExploreItemLayoutModule, then build(), and
 * then inject() for each layout. The constructor runs initialize() a single time, so the provider
 * chain is fixed for the component's lifetime. Because the presenter provider is wrapped in
 * DoubleCheck, every layout injected through one component receives the same presenter, while a
 * second component builds its own.
 */
package com.seldaren.kratos.di.component;

import com.seldaren.kratos.view.customview.explore.ExploreItemLayout;
import com.seldaren.kratos.di.module.ExploreItemLayoutModule;
import com.seldaren.kratos.di.module.ExploreItemLayoutModule_ProvideExploreItemPresenterFactory;
import com.seldaren.kratos.view.customview.explore.ExploreItemLayout_MembersInjector;
import com.seldaren.kratos.presenter.ExplorePresenter;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Builds ExploreItemLayout's objects from ExploreItemLayoutModule and injects them into ExploreItemLayout.
 */
public final class ExploreItemLayoutComponent {
  /**
   * The first get() asks the module for a presenter; every later call returns that cached
   * instance.
   */
  private Provider<ExplorePresenter> explorePresenterProvider;

  private MembersInjector<ExploreItemLayout> exploreItemLayoutMembersInjector;

  private ExploreItemLayoutComponent(Builder builder) {
    // The assert is only evaluated when assertions are enabled; build() is the only caller, and it
    // always passes itself.
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {
    // The module reference is captured here, so later changes to the Builder do not affect an
    // already built component.
    this.explorePresenterProvider = DoubleCheck.provider(ExploreItemLayoutModule_ProvideExploreItemPresenterFactory.create(builder.module));
    this.exploreItemLayoutMembersInjector = ExploreItemLayout_MembersInjector.create(explorePresenterProvider);
  }

  /**
   * Returns its argument so that injection can be chained onto creation or assignment.
   */
  public ExploreItemLayout inject(ExploreItemLayout exploreItemLayout) {
    exploreItemLayoutMembersInjector.injectMembers(exploreItemLayout);
    return exploreItemLayout;
  }

  public static final class Builder {
    private ExploreItemLayoutModule module;

    private Builder() {
    }

    public ExploreItemLayoutComponent build() {
      // Rejecting a missing module here means initialize() never hands a null module to the
      // factory.
      if (module == null) {
        throw new IllegalStateException(ExploreItemLayoutModule.class.getCanonicalName() + " must be set");
      }
      return new ExploreItemLayoutComponent(this);
    }

    public Builder setModule(ExploreItemLayoutModule module) {
      this.module = Preconditions.checkNotNull(module);
      return this;
    }
  }
}
