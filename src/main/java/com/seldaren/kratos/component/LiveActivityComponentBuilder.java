package com.seldaren.kratos.component;

import com.seldaren.kratos.view.fragment.LiveActivityFragment;
import com.seldaren.kratos.view.fragment.LiveActivityFragmentMembersInjector;
import com.seldaren.kratos.di.module.LiveActivityModule;
import com.seldaren.kratos.di.module.LiveActivityModule_ProvidePresenterFactory;
import com.seldaren.kratos.presenter.LiveActivityPresenter2;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Builds LiveActivityFragment's objects from LiveActivityModule and injects them into LiveActivityFragment.
 */
public final class LiveActivityComponentBuilder {
  private Provider<LiveActivityPresenter2> liveActivityPresenter2Provider;

  private MembersInjector<LiveActivityFragment> liveActivityFragmentMembersInjector;

  private LiveActivityComponentBuilder(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {
    this.liveActivityPresenter2Provider = DoubleCheck.provider(LiveActivityModule_ProvidePresenterFactory.create(builder.module));
    this.liveActivityFragmentMembersInjector = LiveActivityFragmentMembersInjector.create(liveActivityPresenter2Provider);
  }

  public LiveActivityFragment inject(LiveActivityFragment liveActivityFragment) {
    liveActivityFragmentMembersInjector.injectMembers(liveActivityFragment);
    return liveActivityFragment;
  }

  public static final class Builder {
    private LiveActivityModule module;

    private Builder() {
    }

    public LiveActivityComponentBuilder build() {
      if (module == null) {
        throw new IllegalStateException(LiveActivityModule.class.getCanonicalName() + " must be set");
      }
      return new LiveActivityComponentBuilder(this);
    }

    public Builder liveActivityModule(LiveActivityModule module) {
      this.module = Preconditions.checkNotNull(module);
      return this;
    }
  }
}
