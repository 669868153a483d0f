/*
 * A DiscoverModule must be set through the Builder's initialize before build. The built object
 * caches one presenter from that module, and injectFragment passes each fragment to an injector
 * holding that provider, then returns the fragment.
 */
package com.seldaren.kratos.component;

import com.seldaren.kratos.view.fragment.DiscoverFragment;
import com.seldaren.kratos.view.fragment.DiscoverFragmentMembersInjector;
import com.seldaren.kratos.di.module.DiscoverModule;
import com.seldaren.kratos.di.module.DiscoverModule_ProvidePresenterFactory;
import com.seldaren.kratos.presenter.DiscoverPresenter;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Builds DiscoverFragment's objects from DiscoverModule and injects them into DiscoverFragment.
 */
public final class DaggerDiscoverComponent {
  /**
   * Wrapped in DoubleCheck, so injecting two DiscoverFragments from one component gives both the
   * same DiscoverPresenter.
   */
  private Provider<DiscoverPresenter> discoverPresenterProvider;

  private MembersInjector<DiscoverFragment> discoverFragmentMembersInjector;

  private DaggerDiscoverComponent(Builder builder) {
    // The private constructor is reached only from build, which passes itself.
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {
    this.discoverPresenterProvider = DoubleCheck.provider(DiscoverModule_ProvidePresenterFactory.create(builder.module));
    // Reads the provider set on the line above, so the order of these two lines matters.
    this.discoverFragmentMembersInjector = DiscoverFragmentMembersInjector.create(discoverPresenterProvider);
  }

  public DiscoverFragment injectFragment(DiscoverFragment discoverFragment) {
    discoverFragmentMembersInjector.injectMembers(discoverFragment);
    return discoverFragment;
  }

  public static final class Builder {
    private DiscoverModule module;

    private Builder() {
    }

    public DaggerDiscoverComponent build() {
      // Stops build when initialize was skipped.
      if (module == null) {
        throw new IllegalStateException(DiscoverModule.class.getCanonicalName() + " must be set");
      }
      return new DaggerDiscoverComponent(this);
    }

    public Builder initialize(DiscoverModule module) {
      // A null module throws a NullPointerException here.
      this.module = Preconditions.checkNotNull(module);
      return this;
    }
  }
}
