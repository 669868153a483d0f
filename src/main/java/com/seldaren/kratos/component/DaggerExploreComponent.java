/*
 * Takes an ExploreModule through the Builder. On build it wraps that module's presenter factory in
 * a cache and gives it to a members injector. inject feeds fragments to that injector and returns
 * them.
 */
package com.seldaren.kratos.component;

import com.seldaren.kratos.view.fragment.ExploreFragment;
import com.seldaren.kratos.view.fragment.ExploreFragmentMembersInjector;
import com.seldaren.kratos.presenter.ExploreFragmentPresenter;
import com.seldaren.kratos.di.module.ExploreModule;
import com.seldaren.kratos.di.module.ExploreModule_ProvidePresenterFactory;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Builds ExploreFragment's objects from ExploreModule and injects them into ExploreFragment.
 */
public final class DaggerExploreComponent {
  /**
   * Cached by DoubleCheck: two ExploreFragments injected from one component receive the same
   * ExploreFragmentPresenter.
   */
  private Provider<ExploreFragmentPresenter> exploreFragmentPresenterProvider;

  private MembersInjector<ExploreFragment> exploreFragmentMembersInjector;

  private DaggerExploreComponent(Builder builder) {
    // Holds because build, passing itself, is the sole caller.
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {
    this.exploreFragmentPresenterProvider = DoubleCheck.provider(ExploreModule_ProvidePresenterFactory.create(builder.module));
    // Depends on the provider just created.
    this.exploreFragmentMembersInjector = ExploreFragmentMembersInjector.create(exploreFragmentPresenterProvider);
  }

  public ExploreFragment inject(ExploreFragment exploreFragment) {
    exploreFragmentMembersInjector.injectMembers(exploreFragment);
    return exploreFragment;
  }

  public static final class Builder {
    private ExploreModule module;

    private Builder() {
    }

    public DaggerExploreComponent build() {
      // Thrown when exploreModule was never called.
      if (module == null) {
        throw new IllegalStateException(ExploreModule.class.getCanonicalName() + " must be set");
      }
      return new DaggerExploreComponent(this);
    }

    public Builder exploreModule(ExploreModule module) {
      // A null module throws immediately.
      this.module = Preconditions.checkNotNull(module);
      return this;
    }
  }
}
