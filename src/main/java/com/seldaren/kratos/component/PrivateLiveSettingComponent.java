/*
 * Implements PrivateLiveSettingFragmentComponent on top of PrivateLiveSettingModule. The builder
 * stores the required module, build() returns the component typed as that interface, and
 * initialize sets up a cached presenter provider shared by two paths: injectFragment(), which
 * fills a fragment through the members injector, and getPresenter(), which reads the provider
 * directly. Both paths see the same presenter.
 */
package com.seldaren.kratos.component;

import com.seldaren.kratos.view.fragment.PrivateLiveSettingFragment;
import com.seldaren.kratos.view.fragment.PrivateLiveSettingFragmentInjector;
import com.seldaren.kratos.di.module.PrivateLiveSettingModule;
import com.seldaren.kratos.di.module.PrivateLiveSettingModule_ProvidePresenterFactory;
import com.seldaren.kratos.presenter.PrivateLiveSettingPresenter;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Builds PrivateLiveSettingFragment's objects from PrivateLiveSettingModule and injects them into PrivateLiveSettingFragment.
 */
public final class PrivateLiveSettingComponent implements PrivateLiveSettingFragmentComponent {
  private Provider<PrivateLiveSettingPresenter> privateLiveSettingPresenterProvider;

  private MembersInjector<PrivateLiveSettingFragment> privateLiveSettingFragmentMembersInjector;

  private PrivateLiveSettingComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {
    // DoubleCheck memoizes the factory, so injected fragments and getPresenter() callers get one
    // shared instance per component.
    this.privateLiveSettingPresenterProvider = DoubleCheck.provider(PrivateLiveSettingModule_ProvidePresenterFactory.create(builder.module));
    // Must follow the provider assignment, because the injector keeps the provider it is given.
    this.privateLiveSettingFragmentMembersInjector = PrivateLiveSettingFragmentInjector.create(privateLiveSettingPresenterProvider);
  }

  @Override
  public PrivateLiveSettingFragment injectFragment(PrivateLiveSettingFragment privateLiveSettingFragment) {
    privateLiveSettingFragmentMembersInjector.injectMembers(privateLiveSettingFragment);
    return privateLiveSettingFragment;
  }

  @Override
  public PrivateLiveSettingPresenter getPresenter() {
    // Calls get() on the cached provider; the first call on this component creates the presenter,
    // and later calls return it.
    return privateLiveSettingPresenterProvider.get();
  }

  public static final class Builder {
    private PrivateLiveSettingModule module;

    private Builder() {
    }

    /**
     * Returns the interface type, so callers only see injectFragment() and getPresenter(); a
     * missing module throws IllegalStateException.
     */
    public PrivateLiveSettingFragmentComponent build() {
      if (module == null) {
        throw new IllegalStateException(PrivateLiveSettingModule.class.getCanonicalName() + " must be set");
      }
      return new PrivateLiveSettingComponent(this);
    }

    public Builder privateLiveSettingModule(PrivateLiveSettingModule module) {
      // Null throws right away.
      this.module = Preconditions.checkNotNull(module);
      return this;
    }
  }
}
