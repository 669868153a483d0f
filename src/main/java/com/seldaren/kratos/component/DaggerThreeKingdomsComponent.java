/*
 * Gets a ThreeKingdomsModule through the Builder's module method; build fails without it.
 * Construction caches the module's ThreeKingdomsPresenter behind DoubleCheck and builds a members
 * injector on that provider. inject runs the injector on a fragment and returns it.
 */
package com.seldaren.kratos.component;

import com.seldaren.kratos.game.threekingdoms.LiveThreeKingdomsGameFragment;
import com.seldaren.kratos.game.threekingdoms.LiveThreeKingdomsGameFragment_MembersInjector;
import com.seldaren.kratos.di.module.ThreeKingdomsModule;
import com.seldaren.kratos.di.module.ThreeKingdomsModule_ProvidePresenterFactory;
import com.seldaren.kratos.game.threekingdoms.ThreeKingdomsPresenter;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Builds LiveThreeKingdomsGameFragment's objects from ThreeKingdomsModule and injects them into LiveThreeKingdomsGameFragment.
 */
public final class DaggerThreeKingdomsComponent {
  /**
   * Cached, so every LiveThreeKingdomsGameFragment injected from one component shares a single
   * ThreeKingdomsPresenter.
   */
  private Provider<ThreeKingdomsPresenter> threeKingdomsPresenterProvider;

  private MembersInjector<LiveThreeKingdomsGameFragment> liveThreeKingdomsGameFragmentMembersInjector;

  private DaggerThreeKingdomsComponent(Builder builder) {
    // Holds because only build reaches this private constructor, passing itself.
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {
    this.threeKingdomsPresenterProvider = DoubleCheck.provider(ThreeKingdomsModule_ProvidePresenterFactory.create(builder.module));
    // Takes the provider set just above, so the order of these lines matters.
    this.liveThreeKingdomsGameFragmentMembersInjector = LiveThreeKingdomsGameFragment_MembersInjector.create(threeKingdomsPresenterProvider);
  }

  public LiveThreeKingdomsGameFragment inject(LiveThreeKingdomsGameFragment liveThreeKingdomsGameFragment) {
    liveThreeKingdomsGameFragmentMembersInjector.injectMembers(liveThreeKingdomsGameFragment);
    return liveThreeKingdomsGameFragment;
  }

  public static final class Builder {
    private ThreeKingdomsModule module;

    private Builder() {
    }

    public DaggerThreeKingdomsComponent build() {
      // Thrown when module was never called on the Builder.
      if (module == null) {
        throw new IllegalStateException(ThreeKingdomsModule.class.getCanonicalName() + " must be set");
      }
      return new DaggerThreeKingdomsComponent(this);
    }

    public Builder module(ThreeKingdomsModule module) {
      // A null module throws a NullPointerException at once.
      this.module = Preconditions.checkNotNull(module);
      return this;
    }
  }
}
