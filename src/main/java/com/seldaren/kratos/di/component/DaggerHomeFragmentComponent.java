/*
 * Supplies HomeFragment with a LiveInPresenter taken from HomeFragmentModule. initialize builds a
 * cached provider over the module's factory and gives it to HomeFragmentMembersInjector; inject
 * runs that injector on a fragment and returns it. The module must be set on the builder before
 * build.
 */
package com.seldaren.kratos.di.component;

import com.seldaren.kratos.view.fragment.HomeFragment;
import com.seldaren.kratos.view.fragment.HomeFragmentMembersInjector;
import com.seldaren.kratos.di.module.HomeFragmentModule;
import com.seldaren.kratos.di.module.HomeFragmentModule_ProvideHomePresenterFactory;
import com.seldaren.kratos.presenter.LiveInPresenter;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Builds HomeFragment's objects from HomeFragmentModule and injects them into HomeFragment.
 */
public final class DaggerHomeFragmentComponent {
  /**
   * Caches the first LiveInPresenter the factory makes and returns it on every later get.
   */
  private Provider<LiveInPresenter> liveInPresenterProvider;

  private MembersInjector<HomeFragment> homeFragmentMembersInjector;

  private DaggerHomeFragmentComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {
    // Order matters: the injector below is created with this provider, so the provider must be
    // assigned first.
    this.liveInPresenterProvider = DoubleCheck.provider(HomeFragmentModule_ProvideHomePresenterFactory.create(builder.module));
    this.homeFragmentMembersInjector = HomeFragmentMembersInjector.create(liveInPresenterProvider);
  }

  public HomeFragment inject(HomeFragment homeFragment) {
    homeFragmentMembersInjector.injectMembers(homeFragment);
    return homeFragment;
  }

  public static final class Builder {
    private HomeFragmentModule module;

    private Builder() {
    }

    public DaggerHomeFragmentComponent build() {
      if (module == null) {
        throw new IllegalStateException(HomeFragmentModule.class.getCanonicalName() + " must be set");
      }
      return new DaggerHomeFragmentComponent(this);
    }

    /**
     * Rejects null with NullPointerException; calling it twice keeps the last module.
     */
    public Builder homeFragmentModule(HomeFragmentModule module) {
      this.module = Preconditions.checkNotNull(module);
      return this;
    }
  }
}
