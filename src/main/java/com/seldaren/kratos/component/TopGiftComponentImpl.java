/*
 * Provides TopGiftFragment with a TopGiftTabsPresenter from TopGiftFragmentModule. A Builder with
 * the module set produces the component. initialize wraps the module's presenter factory in
 * DoubleCheck and passes it on to TopGiftFragmentMembersInjector, so the injected fragment and
 * getPresenter() share one presenter per component.
 */
package com.seldaren.kratos.component;

import com.seldaren.kratos.view.fragment.TopGiftFragment;
import com.seldaren.kratos.view.fragment.TopGiftFragmentMembersInjector;
import com.seldaren.kratos.di.module.TopGiftFragmentModule;
import com.seldaren.kratos.di.module.TopGiftFragmentModule_ProvidePresenterFactory;
import com.seldaren.kratos.presenter.TopGiftTabsPresenter;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Builds TopGiftFragment's objects from TopGiftFragmentModule and injects them into TopGiftFragment.
 */
public final class TopGiftComponentImpl implements TopGiftFragmentComponent {
  /**
   * Cached provider: one presenter per component, created on the first get().
   */
  private Provider<TopGiftTabsPresenter> topGiftTabsPresenterProvider;

  private MembersInjector<TopGiftFragment> topGiftFragmentMembersInjector;

  private TopGiftComponentImpl(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {
    this.topGiftTabsPresenterProvider = DoubleCheck.provider(TopGiftFragmentModule_ProvidePresenterFactory.create(builder.module));
    // Relies on the provider from the line above, hence the order.
    this.topGiftFragmentMembersInjector = TopGiftFragmentMembersInjector.create(topGiftTabsPresenterProvider);
  }

  @Override
  public TopGiftFragment injectFragment(TopGiftFragment topGiftFragment) {
    topGiftFragmentMembersInjector.injectMembers(topGiftFragment);
    // Returns the fragment it was given, now injected.
    return topGiftFragment;
  }

  @Override
  public TopGiftTabsPresenter getPresenter() {
    return topGiftTabsPresenterProvider.get();
  }

  public static final class Builder {
    private TopGiftFragmentModule module;

    private Builder() {
    }

    public TopGiftFragmentComponent build() {
      if (module == null) {
        // build() throws IllegalStateException when setModule hasn't run.
        throw new IllegalStateException(TopGiftFragmentModule.class.getCanonicalName() + " must be set");
      }
      return new TopGiftComponentImpl(this);
    }

    public Builder setModule(TopGiftFragmentModule module) {
      // A null module fails right away with NullPointerException.
      this.module = Preconditions.checkNotNull(module);
      return this;
    }
  }
}
