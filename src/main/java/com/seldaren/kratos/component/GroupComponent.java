/*
 * Builds GroupFragment's presenter wiring. A Builder collects the required GroupFragmentModule,
 * build() constructs the component, and initialize turns the module into a cached provider feeding
 * the members injector used by inject(). builder(), groupFragmentModule(...) and build() must
 * precede inject(...).
 */
package com.seldaren.kratos.component;

import com.seldaren.kratos.view.fragment.GroupFragment;
import com.seldaren.kratos.view.fragment.GroupFragmentMembersInjector;
import com.seldaren.kratos.di.module.GroupFragmentModule;
import com.seldaren.kratos.di.module.GroupFragmentModule_ProvideGroupPresenterFactory;
import com.seldaren.kratos.presenter.GroupPresenter;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Builds GroupFragment's objects from GroupFragmentModule and injects them into GroupFragment.
 */
public final class GroupComponent {
  private Provider<GroupPresenter> groupPresenterProvider;

  private MembersInjector<GroupFragment> groupFragmentMembersInjector;

  private GroupComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {
    // DoubleCheck memoizes the factory, so one GroupPresenter exists per component, created on
    // first request.
    this.groupPresenterProvider = DoubleCheck.provider(GroupFragmentModule_ProvideGroupPresenterFactory.create(builder.module));
    this.groupFragmentMembersInjector = GroupFragmentMembersInjector.create(groupPresenterProvider);
  }

  public GroupFragment inject(GroupFragment groupFragment) {
    // Works on the passed fragment itself and returns it unchanged in identity.
    groupFragmentMembersInjector.injectMembers(groupFragment);
    return groupFragment;
  }

  public static final class Builder {
    private GroupFragmentModule module;

    private Builder() {
    }

    public GroupComponent build() {
      // Missing module stops construction here with IllegalStateException.
      if (module == null) {
        throw new IllegalStateException(GroupFragmentModule.class.getCanonicalName() + " must be set");
      }
      return new GroupComponent(this);
    }

    public Builder groupFragmentModule(GroupFragmentModule module) {
      this.module = Preconditions.checkNotNull(module);
      return this;
    }
  }
}
