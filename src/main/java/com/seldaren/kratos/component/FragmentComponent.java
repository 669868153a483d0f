/*
 * Assembles a small object graph for FollowAndFansFragment. Builder collects a non-null module,
 * build() creates the component, and initialize wires one cached presenter provider into a members
 * injector that inject() applies. Callers go builder(), followAndFansFragmentModule(...), build(),
 * then inject(...).
 */
package com.seldaren.kratos.component;

import com.seldaren.kratos.view.fragment.FollowAndFansFragment;
import com.seldaren.kratos.di.module.FollowAndFansFragmentModule;
import com.seldaren.kratos.di.module.FollowAndFansFragmentModule_ProvideFollowAndFansPresenterFactory;
import com.seldaren.kratos.presenter.FollowAndFansFragmentPresenter;
import com.seldaren.kratos.view.fragment.FollowAndFansFragment_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Builds FollowAndFansFragment's objects from FollowAndFansFragmentModule and injects them into FollowAndFansFragment.
 */
public final class FragmentComponent {
  /**
   * DoubleCheck wraps the module factory, so the presenter is created lazily on first request and
   * at most once per component; every fragment injected here shares it.
   */
  private Provider<FollowAndFansFragmentPresenter> followAndFansFragmentPresenterProvider;

  private MembersInjector<FollowAndFansFragment> followAndFansFragmentMembersInjector;

  private FragmentComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {
    this.followAndFansFragmentPresenterProvider = DoubleCheck.provider(FollowAndFansFragmentModule_ProvideFollowAndFansPresenterFactory.create(builder.module));
    // Must run after the provider is assigned, because the injector captures that reference;
    // swapping the two lines would hand it null.
    this.followAndFansFragmentMembersInjector = FollowAndFansFragment_MembersInjector.create(followAndFansFragmentPresenterProvider);
  }

  public FollowAndFansFragment inject(FollowAndFansFragment followAndFansFragment) {
    followAndFansFragmentMembersInjector.injectMembers(followAndFansFragment);
    return followAndFansFragment;
  }

  public static final class Builder {
    private FollowAndFansFragmentModule module;

    private Builder() {
    }

    public FragmentComponent build() {
      // Fails fast when the module setter was never called, instead of letting the factory receive
      // null later.
      if (module == null) {
        throw new IllegalStateException(FollowAndFansFragmentModule.class.getCanonicalName() + " must be set");
      }
      return new FragmentComponent(this);
    }

    public Builder followAndFansFragmentModule(FollowAndFansFragmentModule module) {
      this.module = Preconditions.checkNotNull(module);
      return this;
    }
  }
}
