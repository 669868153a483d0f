/*
 * Collects an ExploreChannelModule through the Builder. On build it creates a cached
 * ExploreChannelPresenter provider from that module and a members injector around the provider.
 * inject runs the injector on the given fragment and hands the same fragment back.
 */
package com.seldaren.kratos.component;

import com.seldaren.kratos.view.fragment.ExploreChannelFragment;
import com.seldaren.kratos.view.fragment.ExploreChannelFragmentMembersInjector;
import com.seldaren.kratos.di.module.ExploreChannelModule;
import com.seldaren.kratos.di.module.ExploreChannelModule_ProvidePresenterFactory;
import com.seldaren.kratos.presenter.ExploreChannelPresenter;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Builds ExploreChannelFragment's objects from ExploreChannelModule and injects them into ExploreChannelFragment.
 */
public final class DaggerExploreChannelComponent {
  /**
   * Through DoubleCheck the presenter is made on first use and reused by every later fragment
   * injected from this component.
   */
  private Provider<ExploreChannelPresenter> exploreChannelPresenterProvider;

  private MembersInjector<ExploreChannelFragment> exploreChannelFragmentMembersInjector;

  private DaggerExploreChannelComponent(Builder builder) {
    // Holds because the private constructor is called only from build, with the builder itself.
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {
    this.exploreChannelPresenterProvider = DoubleCheck.provider(ExploreChannelModule_ProvidePresenterFactory.create(builder.module));
    // Needs the provider above, so it is created second.
    this.exploreChannelFragmentMembersInjector = ExploreChannelFragmentMembersInjector.create(exploreChannelPresenterProvider);
  }

  public ExploreChannelFragment inject(ExploreChannelFragment exploreChannelFragment) {
    exploreChannelFragmentMembersInjector.injectMembers(exploreChannelFragment);
    return exploreChannelFragment;
  }

  public static final class Builder {
    private ExploreChannelModule module;

    private Builder() {
    }

    public DaggerExploreChannelComponent build() {
      // Refuses to build when exploreChannelModule was never called.
      if (module == null) {
        throw new IllegalStateException(ExploreChannelModule.class.getCanonicalName() + " must be set");
      }
      return new DaggerExploreChannelComponent(this);
    }

    public Builder exploreChannelModule(ExploreChannelModule module) {
      // A null module fails here, before build.
      this.module = Preconditions.checkNotNull(module);
      return this;
    }
  }
}
