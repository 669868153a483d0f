/*
 * Satisfies SessionListFragmentComponent by building a SessionListFragmentPresenter from
 * SessionListModule and injecting it into SessionListFragment. The builder must receive the module
 * before build. The component then keeps one cached presenter provider, which both injectFragment,
 * through SessionListFragmentMembersInjector, and getPresenter draw from.
 */
package com.seldaren.kratos.di.component;

import com.seldaren.kratos.view.fragment.SessionListFragment;
import com.seldaren.kratos.component.SessionListFragmentComponent;
import com.seldaren.kratos.view.fragment.SessionListFragmentMembersInjector;
import com.seldaren.kratos.presenter.SessionListFragmentPresenter;
import com.seldaren.kratos.di.module.SessionListModule;
import com.seldaren.kratos.di.module.SessionListModule_ProvidePresenterFactory;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Builds SessionListFragment's objects from SessionListModule and injects them into SessionListFragment.
 */
public final class DaggerSessionListComponent implements SessionListFragmentComponent {
  /**
   * DoubleCheck makes this return the same presenter on every get for the life of this component.
   */
  private Provider<SessionListFragmentPresenter> sessionListFragmentPresenterProvider;

  private MembersInjector<SessionListFragment> sessionListFragmentMembersInjector;

  private DaggerSessionListComponent(Builder builder) {
    assert builder != null;
    // Takes effect only with assertions enabled; build already guarantees that a module is
    // present.
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {
    // Assigned before the injector, which is created from it on the next line.
    this.sessionListFragmentPresenterProvider = DoubleCheck.provider(SessionListModule_ProvidePresenterFactory.create(builder.module));
    this.sessionListFragmentMembersInjector = SessionListFragmentMembersInjector.create(sessionListFragmentPresenterProvider);
  }

  @Override
  public SessionListFragment injectFragment(SessionListFragment sessionListFragment) {
    sessionListFragmentMembersInjector.injectMembers(sessionListFragment);
    return sessionListFragment;
  }

  @Override
  public SessionListFragmentPresenter getPresenter() {
    // The same object the fragment receives, so state set on it is seen by the fragment.
    return sessionListFragmentPresenterProvider.get();
  }

  public static final class Builder {
    private SessionListModule module;

    private Builder() {
    }

    public SessionListFragmentComponent build() {
      if (module == null) {
        throw new IllegalStateException(SessionListModule.class.getCanonicalName() + " must be set");
      }
      return new DaggerSessionListComponent(this);
    }

    public Builder sessionListModule(SessionListModule module) {
      this.module = Preconditions.checkNotNull(module);
      return this;
    }
  }
}
