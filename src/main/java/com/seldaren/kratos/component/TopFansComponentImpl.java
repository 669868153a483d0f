/*
 * Wires TopFansFragment to a TopFansPresenter from TopFansFragmentModule. Builder.setModule must
 * precede build(). The resulting component caches the presenter provider with DoubleCheck and
 * gives it to TopFansFragmentMembersInjector, so injectFragment and getPresenter() work with one
 * shared presenter.
 */
package com.seldaren.kratos.component;

import com.seldaren.kratos.view.fragment.TopFansFragment;
import com.seldaren.kratos.view.fragment.TopFansFragmentMembersInjector;
import com.seldaren.kratos.di.module.TopFansFragmentModule;
import com.seldaren.kratos.di.module.TopFansFragmentModule_ProvidePresenterFactory;
import com.seldaren.kratos.presenter.TopFansPresenter;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Builds TopFansFragment's objects from TopFansFragmentModule and injects them into TopFansFragment.
 */
public final class TopFansComponentImpl implements TopFansFragmentComponent {
  /**
   * The first get() asks the module's factory, and every later get() returns that presenter.
   */
  private Provider<TopFansPresenter> topFansPresenterProvider;

  private MembersInjector<TopFansFragment> topFansFragmentMembersInjector;

  private TopFansComponentImpl(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {
    this.topFansPresenterProvider = DoubleCheck.provider(TopFansFragmentModule_ProvidePresenterFactory.create(builder.module));
    // Second step of initialize; it needs the provider to be set already.
    this.topFansFragmentMembersInjector = TopFansFragmentMembersInjector.create(topFansPresenterProvider);
  }

  @Override
  public TopFansFragment injectFragment(TopFansFragment topFansFragment) {
    topFansFragmentMembersInjector.injectMembers(topFansFragment);
    return topFansFragment;
  }

  @Override
  public TopFansPresenter getPresenter() {
    // The same cached presenter that the fragment receives through injectFragment.
    return topFansPresenterProvider.get();
  }

  public static final class Builder {
    private TopFansFragmentModule module;

    private Builder() {
    }

    public TopFansFragmentComponent build() {
      // Refuses to build without a module and names the module class in the message.
      if (module == null) {
        throw new IllegalStateException(TopFansFragmentModule.class.getCanonicalName() + " must be set");
      }
      return new TopFansComponentImpl(this);
    }

    public Builder setModule(TopFansFragmentModule module) {
      // Preconditions.checkNotNull throws for null, so null never reaches build().
      this.module = Preconditions.checkNotNull(module);
      return this;
    }
  }
}
