/*
 * Builds HandselListFragment's presenter graph. The module given to the builder feeds
 * HandselListFragmentModule_ProvideHandselListPresenterFactory, whose output is cached and passed
 * to HandselListFragmentMembersInjector. Call builder(), handselListFragmentModule, build, then
 * inject; the module setter must come before build.
 */
package com.seldaren.kratos.di.component;

import com.seldaren.kratos.view.fragment.HandselListFragment;
import com.seldaren.kratos.view.fragment.HandselListFragmentMembersInjector;
import com.seldaren.kratos.di.module.HandselListFragmentModule;
import com.seldaren.kratos.di.module.HandselListFragmentModule_ProvideHandselListPresenterFactory;
import com.seldaren.kratos.presenter.HandselPresenter;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Builds HandselListFragment's objects from HandselListFragmentModule and injects them into HandselListFragment.
 */
public final class DaggerHandselListFragmentComponent {
  /**
   * DoubleCheck caching means one HandselPresenter per component instance, shared by every
   * fragment it injects.
   */
  private Provider<HandselPresenter> handselPresenterProvider;

  private MembersInjector<HandselListFragment> handselListFragmentMembersInjector;

  private DaggerHandselListFragmentComponent(Builder builder) {
    // Java assertions are off by default, so this does nothing in a normal run.
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {
    this.handselPresenterProvider = DoubleCheck.provider(HandselListFragmentModule_ProvideHandselListPresenterFactory.create(builder.module));
    this.handselListFragmentMembersInjector = HandselListFragmentMembersInjector.create(handselPresenterProvider);
  }

  public HandselListFragment inject(HandselListFragment handselListFragment) {
    // Returns the same fragment it was given, so a call can be chained.
    handselListFragmentMembersInjector.injectMembers(handselListFragment);
    return handselListFragment;
  }

  public static final class Builder {
    private HandselListFragmentModule module;

    private Builder() {
    }

    public DaggerHandselListFragmentComponent build() {
      // A builder with no module set ends here with IllegalStateException.
      if (module == null) {
        throw new IllegalStateException(HandselListFragmentModule.class.getCanonicalName() + " must be set");
      }
      return new DaggerHandselListFragmentComponent(this);
    }

    public Builder handselListFragmentModule(HandselListFragmentModule module) {
      this.module = Preconditions.checkNotNull(module);
      return this;
    }
  }
}
