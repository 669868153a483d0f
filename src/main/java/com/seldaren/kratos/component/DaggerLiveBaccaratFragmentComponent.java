/*
 * Requires a LiveBaccaratFragmentModule on the Builder before build. The built object caches the
 * module's BaccaratPresenter behind DoubleCheck and passes that provider to the fragment's members
 * injector. inject applies the injector and returns the fragment.
 */
package com.seldaren.kratos.component;

import com.seldaren.kratos.game.baccarat.BaccaratPresenter;
import com.seldaren.kratos.di.module.LiveBaccaratFragmentModule;
import com.seldaren.kratos.di.module.LiveBaccaratFragmentModule_ProvidePresenterFactory;
import com.seldaren.kratos.game.baccarat.LiveBaccaratGameFragment;
import com.seldaren.kratos.game.baccarat.LiveBaccaratGameFragment_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Builds LiveBaccaratGameFragment's objects from LiveBaccaratFragmentModule and injects them into LiveBaccaratGameFragment.
 */
public final class DaggerLiveBaccaratFragmentComponent {
  /**
   * One BaccaratPresenter per component: the first get creates it, and each later fragment
   * injected here gets that instance.
   */
  private Provider<BaccaratPresenter> baccaratPresenterProvider;

  private MembersInjector<LiveBaccaratGameFragment> liveBaccaratGameFragmentMembersInjector;

  private DaggerLiveBaccaratFragmentComponent(Builder builder) {
    // Holds because build, passing itself, is the only caller of this private constructor.
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {
    this.baccaratPresenterProvider = DoubleCheck.provider(LiveBaccaratFragmentModule_ProvidePresenterFactory.create(builder.module));
    // Must come after the provider line, whose result it takes.
    this.liveBaccaratGameFragmentMembersInjector = LiveBaccaratGameFragment_MembersInjector.create(baccaratPresenterProvider);
  }

  public LiveBaccaratGameFragment inject(LiveBaccaratGameFragment liveBaccaratGameFragment) {
    liveBaccaratGameFragmentMembersInjector.injectMembers(liveBaccaratGameFragment);
    return liveBaccaratGameFragment;
  }

  public static final class Builder {
    private LiveBaccaratFragmentModule module;

    private Builder() {
    }

    public DaggerLiveBaccaratFragmentComponent build() {
      // Fails fast when liveBaccaratFragmentModule was never called.
      if (module == null) {
        throw new IllegalStateException(LiveBaccaratFragmentModule.class.getCanonicalName() + " must be set");
      }
      return new DaggerLiveBaccaratFragmentComponent(this);
    }

    public Builder liveBaccaratFragmentModule(LiveBaccaratFragmentModule module) {
      // A null module is rejected here.
      this.module = Preconditions.checkNotNull(module);
      return this;
    }
  }
}
