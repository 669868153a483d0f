/*
 * Wires LiveActivityFragment with a FeedActivityPresenter supplied by LiveActivityModule. The flow
 * is builder(), liveActivityModule(...), build(), which runs initialize; inject() later uses the
 * resulting members injector, backed by a provider that yields the same presenter for every
 * fragment this component handles.
 */
package com.seldaren.kratos.component;

import com.seldaren.kratos.view.fragment.LiveActivityFragment;
import com.seldaren.kratos.view.fragment.LiveActivityFragmentMembersInjector;
import com.seldaren.kratos.di.module.LiveActivityModule;
import com.seldaren.kratos.di.module.LiveActivityModule_ProvidePresenterFactory;
import com.seldaren.kratos.presenter.FeedActivityPresenter;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Builds LiveActivityFragment's objects from LiveActivityModule and injects them into LiveActivityFragment.
 */
public final class LiveActivityComponentBuilder {
  private Provider<FeedActivityPresenter> feedActivityPresenterProvider;

  private MembersInjector<LiveActivityFragment> liveActivityFragmentMembersInjector;

  private LiveActivityComponentBuilder(Builder builder) {
    // Checked only with assertions on; otherwise a null builder fails when initialize reads its
    // module.
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {
    // DoubleCheck caches the module's FeedActivityPresenter, so it is built once per component,
    // lazily.
    this.feedActivityPresenterProvider = DoubleCheck.provider(LiveActivityModule_ProvidePresenterFactory.create(builder.module));
    // Depends on the provider assigned just above.
    this.liveActivityFragmentMembersInjector = LiveActivityFragmentMembersInjector.create(feedActivityPresenterProvider);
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
      // Building without a module throws IllegalStateException naming LiveActivityModule.
      if (module == null) {
        throw new IllegalStateException(LiveActivityModule.class.getCanonicalName() + " must be set");
      }
      return new LiveActivityComponentBuilder(this);
    }

    public Builder liveActivityModule(LiveActivityModule module) {
      // Null is rejected at once; a later call replaces the stored module.
      this.module = Preconditions.checkNotNull(module);
      return this;
    }
  }
}
