/*
 * Injects PopularUsersFragment with a UserListPresenter obtained through PopularUsersModule. The
 * builder holds the module, and build checks it and constructs the component. The component's
 * initialize wraps the module's presenter factory in DoubleCheck and builds the fragment injector
 * on top of it. After that, inject may be called for any number of fragments.
 */
package com.seldaren.kratos.di.component;

import com.seldaren.kratos.view.fragment.PopularUsersFragment;
import com.seldaren.kratos.view.fragment.PopularUsersFragmentMembersInjector;
import com.seldaren.kratos.di.module.PopularUsersModule;
import com.seldaren.kratos.di.module.PopularUsersModule_ProvidePresenterFactory;
import com.seldaren.kratos.presenter.UserListPresenter;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Builds PopularUsersFragment's objects from PopularUsersModule and injects them into PopularUsersFragment.
 */
public final class DaggerPopularUsersComponent {
  /**
   * One UserListPresenter per component, made on the first get and reused afterwards.
   */
  private Provider<UserListPresenter> popularUsersPresenterProvider;

  private MembersInjector<PopularUsersFragment> popularUsersFragmentMembersInjector;

  private DaggerPopularUsersComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {
    this.popularUsersPresenterProvider = DoubleCheck.provider(PopularUsersModule_ProvidePresenterFactory.create(builder.module));
    // The injector keeps this provider, so fragments read the presenter through the cache.
    this.popularUsersFragmentMembersInjector = PopularUsersFragmentMembersInjector.create(popularUsersPresenterProvider);
  }

  public PopularUsersFragment inject(PopularUsersFragment popularUsersFragment) {
    popularUsersFragmentMembersInjector.injectMembers(popularUsersFragment);
    return popularUsersFragment;
  }

  public static final class Builder {
    private PopularUsersModule module;

    private Builder() {
    }

    public DaggerPopularUsersComponent build() {
      // Without a module there is nothing to make the presenter from, so build stops with
      // IllegalStateException.
      if (module == null) {
        throw new IllegalStateException(PopularUsersModule.class.getCanonicalName() + " must be set");
      }
      return new DaggerPopularUsersComponent(this);
    }

    public Builder popularUsersModule(PopularUsersModule module) {
      this.module = Preconditions.checkNotNull(module);
      return this;
    }
  }
}
