/*
 * Implements UnFollowSessionListFragmentComponent for UnFollowSessionListFragment, using a
 * SessionListPresenter from UnFollowSessionListModule. The builder takes the module through
 * setModule, and build checks it and returns the component as the interface. initialize caches the
 * presenter with DoubleCheck and builds UnFollowSessionListFragmentInjector over it, so
 * injectFragment and getPresenter share one presenter.
 */
package com.seldaren.kratos.di.component;

import com.seldaren.kratos.presenter.SessionListPresenter;
import com.seldaren.kratos.view.fragment.UnFollowSessionListFragment;
import com.seldaren.kratos.component.UnFollowSessionListFragmentComponent;
import com.seldaren.kratos.view.fragment.UnFollowSessionListFragmentInjector;
import com.seldaren.kratos.di.module.UnFollowSessionListModule;
import com.seldaren.kratos.di.module.UnFollowSessionListModule_ProvidePresenterFactory;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Builds UnFollowSessionListFragment's objects from UnFollowSessionListModule and injects them into UnFollowSessionListFragment.
 */
public final class DaggerUnFollowSessionListComponent implements UnFollowSessionListFragmentComponent {
  /**
   * One SessionListPresenter per component; the module's factory is called only on the first get.
   */
  private Provider<SessionListPresenter> sessionListPresenterProvider;

  private MembersInjector<UnFollowSessionListFragment> unFollowSessionListFragmentMembersInjector;

  private DaggerUnFollowSessionListComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {
    this.sessionListPresenterProvider = DoubleCheck.provider(UnFollowSessionListModule_ProvidePresenterFactory.create(builder.module));
    // Needs the provider assigned above, so these two lines must keep this order.
    this.unFollowSessionListFragmentMembersInjector = UnFollowSessionListFragmentInjector.create(sessionListPresenterProvider);
  }

  @Override
  public UnFollowSessionListFragment injectFragment(UnFollowSessionListFragment unFollowSessionListFragment) {
    unFollowSessionListFragmentMembersInjector.injectMembers(unFollowSessionListFragment);
    return unFollowSessionListFragment;
  }

  @Override
  public SessionListPresenter getPresenter() {
    // Returns the instance already injected if injectFragment ran first, or else creates the one
    // the fragment will receive.
    return sessionListPresenterProvider.get();
  }

  public static final class Builder {
    private UnFollowSessionListModule module;

    private Builder() {
    }

    public UnFollowSessionListFragmentComponent build() {
      if (module == null) {
        // Reached when setModule was not called, and throws IllegalStateException.
        throw new IllegalStateException(UnFollowSessionListModule.class.getCanonicalName() + " must be set");
      }
      return new DaggerUnFollowSessionListComponent(this);
    }

    public Builder setModule(UnFollowSessionListModule module) {
      // Null throws NullPointerException; the last non-null module set wins.
      this.module = Preconditions.checkNotNull(module);
      return this;
    }
  }
}
