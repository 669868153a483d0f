/*
 * Sets up GroupCessionFragment injection: the builder stores a required
 * GroupCessionFragmentModule, build() validates and constructs the component, and initialize
 * derives a cached presenter provider and a members injector from it. inject() then applies that
 * injector, so all fragments handled by one component share one presenter.
 */
package com.seldaren.kratos.component;

import com.seldaren.kratos.view.fragment.GroupCessionFragment;
import com.seldaren.kratos.view.fragment.GroupCessionFragmentMembersInjector;
import com.seldaren.kratos.di.module.GroupCessionFragmentModule;
import com.seldaren.kratos.di.module.GroupCessionFragmentModule_ProvideGroupCessionPresenterFactory;
import com.seldaren.kratos.presenter.GroupCessionPresenter;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Builds GroupCessionFragment's objects from GroupCessionFragmentModule and injects them into GroupCessionFragment.
 */
public final class GroupCessionComponent {
  private Provider<GroupCessionPresenter> groupCessionPresenterProvider;

  private MembersInjector<GroupCessionFragment> groupCessionFragmentMembersInjector;

  private GroupCessionComponent(Builder builder) {
    // Active only with assertions enabled; without them a null builder surfaces as a
    // NullPointerException inside initialize.
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {
    // The module factory is wrapped once here; DoubleCheck guarantees it is invoked at most once
    // per component.
    this.groupCessionPresenterProvider = DoubleCheck.provider(GroupCessionFragmentModule_ProvideGroupCessionPresenterFactory.create(builder.module));
    // Needs the provider from the line above, since the injector holds that reference.
    this.groupCessionFragmentMembersInjector = GroupCessionFragmentMembersInjector.create(groupCessionPresenterProvider);
  }

  public GroupCessionFragment inject(GroupCessionFragment groupCessionFragment) {
    groupCessionFragmentMembersInjector.injectMembers(groupCessionFragment);
    return groupCessionFragment;
  }

  public static final class Builder {
    private GroupCessionFragmentModule module;

    private Builder() {
    }

    public GroupCessionComponent build() {
      if (module == null) {
        throw new IllegalStateException(GroupCessionFragmentModule.class.getCanonicalName() + " must be set");
      }
      return new GroupCessionComponent(this);
    }

    public Builder groupCessionFragmentModule(GroupCessionFragmentModule module) {
      // Null is rejected here; calling the setter again overwrites the earlier module.
      this.module = Preconditions.checkNotNull(module);
      return this;
    }
  }
}
