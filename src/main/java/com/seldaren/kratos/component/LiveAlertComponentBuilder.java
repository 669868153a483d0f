/*
 * Supplies LiveAlertFragment with a LiveAlertMessagesPresenter from LiveAlertModule. The builder
 * stores the module, build() checks it and constructs the component, and initialize creates a
 * cached provider plus the members injector that inject() runs on each fragment. One component
 * means one shared presenter.
 */
package com.seldaren.kratos.component;

import com.seldaren.kratos.view.fragment.LiveAlertFragment;
import com.seldaren.kratos.view.fragment.LiveAlertFragmentMembersInjector;
import com.seldaren.kratos.presenter.LiveAlertMessagesPresenter;
import com.seldaren.kratos.di.module.LiveAlertModule;
import com.seldaren.kratos.di.module.LiveAlertModule_ProvidePresenterFactory;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Builds LiveAlertFragment's objects from LiveAlertModule and injects them into LiveAlertFragment.
 */
public final class LiveAlertComponentBuilder {
  private Provider<LiveAlertMessagesPresenter> liveAlertMessagesPresenterProvider;

  private MembersInjector<LiveAlertFragment> liveAlertFragmentMembersInjector;

  private LiveAlertComponentBuilder(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {
    // DoubleCheck wraps the factory so the presenter is created on first request and then reused.
    this.liveAlertMessagesPresenterProvider = DoubleCheck.provider(LiveAlertModule_ProvidePresenterFactory.create(builder.module));
    // The injector takes the provider set on the previous line, so these two lines must stay in
    // this order.
    this.liveAlertFragmentMembersInjector = LiveAlertFragmentMembersInjector.create(liveAlertMessagesPresenterProvider);
  }

  public LiveAlertFragment inject(LiveAlertFragment liveAlertFragment) {
    // The fragment is filled in place and the same instance is returned.
    liveAlertFragmentMembersInjector.injectMembers(liveAlertFragment);
    return liveAlertFragment;
  }

  public static final class Builder {
    private LiveAlertModule module;

    private Builder() {
    }

    public LiveAlertComponentBuilder build() {
      // Stops with IllegalStateException if liveAlertModule(...) was skipped.
      if (module == null) {
        throw new IllegalStateException(LiveAlertModule.class.getCanonicalName() + " must be set");
      }
      return new LiveAlertComponentBuilder(this);
    }

    public Builder liveAlertModule(LiveAlertModule module) {
      this.module = Preconditions.checkNotNull(module);
      return this;
    }
  }
}
