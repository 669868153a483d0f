/*
 * Builds a LiveGameListPresenter provider once and injects it into GameListInLiveFragment
 * instances. The call order is builder(), then gameListInLiveFragmentModule(...), then build(),
 * and then inject() per fragment. initialize() runs only from the constructor and links the
 * module's presenter factory, wrapped in DoubleCheck, to the members injector. As a result, all
 * fragments injected by one component share a single presenter, created lazily on the first
 * injection.
 */
package com.seldaren.kratos.di.component;

import com.seldaren.kratos.view.fragment.GameListInLiveFragment;
import com.seldaren.kratos.view.fragment.GameListInLiveFragmentInjector;
import com.seldaren.kratos.di.module.GameListInLiveFragmentModule;
import com.seldaren.kratos.di.module.GameListInLiveFragmentModule_ProvideGameListInLivePresenterFactory;
import com.seldaren.kratos.presenter.LiveGameListPresenter;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Builds GameListInLiveFragment's objects from GameListInLiveFragmentModule and injects them into GameListInLiveFragment.
 */
public final class LiveComponent {
  /**
   * The DoubleCheck wrapper means the module's provide method runs at most once for this
   * component.
   */
  private Provider<LiveGameListPresenter> liveGameListPresenterProvider;

  private MembersInjector<GameListInLiveFragment> gameListInLiveFragmentMembersInjector;

  private LiveComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {
    // Reusing one Builder to call build() twice yields two components, each with its own cached
    // presenter.
    this.liveGameListPresenterProvider = DoubleCheck.provider(GameListInLiveFragmentModule_ProvideGameListInLivePresenterFactory.create(builder.module));
    this.gameListInLiveFragmentMembersInjector = GameListInLiveFragmentInjector.create(liveGameListPresenterProvider);
  }

  public GameListInLiveFragment inject(GameListInLiveFragment gameListInLiveFragment) {
    // The call is delegated to the injector built in initialize(). The same fragment instance is
    // returned.
    gameListInLiveFragmentMembersInjector.injectMembers(gameListInLiveFragment);
    return gameListInLiveFragment;
  }

  public static final class Builder {
    private GameListInLiveFragmentModule module;

    private Builder() {
    }

    public LiveComponent build() {
      // Without a module there is nothing to build the presenter from, so construction fails early
      // with IllegalStateException.
      if (module == null) {
        throw new IllegalStateException(GameListInLiveFragmentModule.class.getCanonicalName() + " must be set");
      }
      return new LiveComponent(this);
    }

    public Builder gameListInLiveFragmentModule(GameListInLiveFragmentModule module) {
      // A null module throws NullPointerException at once. Calling the setter again replaces the
      // earlier module.
      this.module = Preconditions.checkNotNull(module);
      return this;
    }
  }
}
