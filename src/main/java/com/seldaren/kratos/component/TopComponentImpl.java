/*
 * Injects TopFragment with a TopTabsPresenter from TopFragmentModule. The Builder must be given
 * the module before build(). initialize caches the presenter provider with DoubleCheck and hands
 * it to TopFragmentMembersInjector, so getPresenter() and the injected fragment share one
 * presenter per component.
 */
package com.seldaren.kratos.component;

import com.seldaren.kratos.view.fragment.TopFragment;
import com.seldaren.kratos.view.fragment.TopFragmentMembersInjector;
import com.seldaren.kratos.di.module.TopFragmentModule;
import com.seldaren.kratos.di.module.TopFragmentModule_ProvidePresenterFactory;
import com.seldaren.kratos.presenter.TopTabsPresenter;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Builds TopFragment's objects from TopFragmentModule and injects them into TopFragment.
 */
public final class TopComponentImpl implements TopFragmentComponent {
  /**
   * DoubleCheck-cached, so TopFragmentModule's factory runs at most once here.
   */
  private Provider<TopTabsPresenter> topTabsPresenterProvider;

  private MembersInjector<TopFragment> topFragmentMembersInjector;

  private TopComponentImpl(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {
    this.topTabsPresenterProvider = DoubleCheck.provider(TopFragmentModule_ProvidePresenterFactory.create(builder.module));
    // Uses the provider assigned above, so it must come second.
    this.topFragmentMembersInjector = TopFragmentMembersInjector.create(topTabsPresenterProvider);
  }

  @Override
  public TopFragment injectFragment(TopFragment topFragment) {
    // The fragment passed in is filled and the same instance is returned.
    topFragmentMembersInjector.injectMembers(topFragment);
    return topFragment;
  }

  @Override
  public TopTabsPresenter getPresenter() {
    return topTabsPresenterProvider.get();
  }

  public static final class Builder {
    private TopFragmentModule module;

    private Builder() {
    }

    public TopFragmentComponent build() {
      // A missing module raises IllegalStateException instead of producing a half-built component.
      if (module == null) {
        throw new IllegalStateException(TopFragmentModule.class.getCanonicalName() + " must be set");
      }
      return new TopComponentImpl(this);
    }

    public Builder setModule(TopFragmentModule module) {
      // A null module is rejected immediately with NullPointerException.
      this.module = Preconditions.checkNotNull(module);
      return this;
    }
  }
}
