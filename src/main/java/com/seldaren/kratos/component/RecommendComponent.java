/*
 * Implements RecommendFragmentComponent for RecommendFragment. A Builder takes a required
 * RecommendModule, build() constructs the component and returns it as the interface, and
 * initialize builds a cached presenter provider that serves both injectFragment(), through the
 * members injector, and getPresenter() directly. One component therefore exposes a single
 * RecommendPresenter.
 */
package com.seldaren.kratos.component;

import com.seldaren.kratos.view.fragment.RecommendFragment;
import com.seldaren.kratos.view.fragment.RecommendFragmentInjector;
import com.seldaren.kratos.di.module.RecommendModule;
import com.seldaren.kratos.di.module.RecommendModule_ProvidePresenterFactory;
import com.seldaren.kratos.presenter.RecommendPresenter;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Builds RecommendFragment's objects from RecommendModule and injects them into RecommendFragment.
 */
public final class RecommendComponent implements RecommendFragmentComponent {
  private Provider<RecommendPresenter> recommendPresenterProvider;

  private MembersInjector<RecommendFragment> recommendFragmentMembersInjector;

  private RecommendComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {
    // DoubleCheck ensures the module's factory runs at most once per component, on first demand.
    this.recommendPresenterProvider = DoubleCheck.provider(RecommendModule_ProvidePresenterFactory.create(builder.module));
    // Depends on the provider just assigned; the injector captures that reference.
    this.recommendFragmentMembersInjector = RecommendFragmentInjector.create(recommendPresenterProvider);
  }

  @Override
  public RecommendFragment injectFragment(RecommendFragment recommendFragment) {
    recommendFragmentMembersInjector.injectMembers(recommendFragment);
    return recommendFragment;
  }

  @Override
  public RecommendPresenter getPresenter() {
    // Returns the same instance the injector supplies to fragments, creating it on first call.
    return recommendPresenterProvider.get();
  }

  public static final class Builder {
    private RecommendModule module;

    private Builder() {
    }

    public RecommendFragmentComponent build() {
      // Construction stops with IllegalStateException when recommendModule(...) was never called.
      if (module == null) {
        throw new IllegalStateException(RecommendModule.class.getCanonicalName() + " must be set");
      }
      return new RecommendComponent(this);
    }

    public Builder recommendModule(RecommendModule module) {
      // Null is rejected at once; a second call replaces the module.
      this.module = Preconditions.checkNotNull(module);
      return this;
    }
  }
}
