/*
 * Supplies WithdrawDetailFragment with a WithdrawDetailPresenter made from WithdrawDetailModule,
 * acting as WithdrawDetailFragmentComponent. The builder collects the module through setModule,
 * and build validates it. The constructor then runs initialize, which caches the module's
 * presenter factory and creates WithdrawDetailFragmentInjector from that cache. injectFragment and
 * getPresenter then share the single cached presenter.
 */
package com.seldaren.kratos.di.component;

import com.seldaren.kratos.view.fragment.WithdrawDetailFragment;
import com.seldaren.kratos.component.WithdrawDetailFragmentComponent;
import com.seldaren.kratos.view.fragment.WithdrawDetailFragmentInjector;
import com.seldaren.kratos.di.module.WithdrawDetailModule;
import com.seldaren.kratos.di.module.WithdrawDetailModule_ProvidePresenterFactory;
import com.seldaren.kratos.presenter.WithdrawDetailPresenter;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Builds WithdrawDetailFragment's objects from WithdrawDetailModule and injects them into WithdrawDetailFragment.
 */
public final class DaggerWithdrawDetailComponent implements WithdrawDetailFragmentComponent {
  /**
   * DoubleCheck keeps the first WithdrawDetailPresenter and returns it on every later get.
   */
  private Provider<WithdrawDetailPresenter> withdrawDetailPresenterProvider;

  private MembersInjector<WithdrawDetailFragment> withdrawDetailFragmentMembersInjector;

  private DaggerWithdrawDetailComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {
    this.withdrawDetailPresenterProvider = DoubleCheck.provider(WithdrawDetailModule_ProvidePresenterFactory.create(builder.module));
    // Built after the provider because it is constructed from it.
    this.withdrawDetailFragmentMembersInjector = WithdrawDetailFragmentInjector.create(withdrawDetailPresenterProvider);
  }

  @Override
  public WithdrawDetailFragment injectFragment(WithdrawDetailFragment withdrawDetailFragment) {
    // The fragment is filled in place and returned, so callers may chain on it.
    withdrawDetailFragmentMembersInjector.injectMembers(withdrawDetailFragment);
    return withdrawDetailFragment;
  }

  @Override
  public WithdrawDetailPresenter getPresenter() {
    return withdrawDetailPresenterProvider.get();
  }

  public static final class Builder {
    private WithdrawDetailModule module;

    private Builder() {
    }

    public WithdrawDetailFragmentComponent build() {
      if (module == null) {
        // Calling build without setModule throws IllegalStateException.
        throw new IllegalStateException(WithdrawDetailModule.class.getCanonicalName() + " must be set");
      }
      return new DaggerWithdrawDetailComponent(this);
    }

    public Builder setModule(WithdrawDetailModule module) {
      // Throws NullPointerException on null; otherwise stores the module for build.
      this.module = Preconditions.checkNotNull(module);
      return this;
    }
  }
}
