/*
 * Provides GameWinnerListFragment with a presenter built from GameWinnerListFragmentModule.
 * Control runs from builder() through gameWinnerListFragmentModule(...) to build(), which calls
 * the private constructor and then initialize; inject() afterwards pushes the component's single
 * presenter into each fragment through the members injector. The provider field is the only state
 * the injector shares.
 */
package com.seldaren.kratos.component;

import com.seldaren.kratos.view.fragment.GameWinnerListFragment;
import com.seldaren.kratos.view.fragment.GameWinnerListFragmentMembersInjector;
import com.seldaren.kratos.di.module.GameWinnerListFragmentModule;
import com.seldaren.kratos.di.module.GameWinnerListFragmentModule_ProvideGameWinnerListPresenterFactory;
import com.seldaren.kratos.presenter.GameWinnerListPresenter;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Builds GameWinnerListFragment's objects from GameWinnerListFragmentModule and injects them into GameWinnerListFragment.
 */
public final class GameWinnerListComponent {
  private Provider<GameWinnerListPresenter> gameWinnerListPresenterProvider;

  private MembersInjector<GameWinnerListFragment> gameWinnerListFragmentMembersInjector;

  private GameWinnerListComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {
    // DoubleCheck caches the factory's result, so the module creates the presenter once per
    // component, lazily.
    this.gameWinnerListPresenterProvider = DoubleCheck.provider(GameWinnerListFragmentModule_ProvideGameWinnerListPresenterFactory.create(builder.module));
    // Order matters: the injector is created from the provider assigned on the previous line.
    this.gameWinnerListFragmentMembersInjector = GameWinnerListFragmentMembersInjector.create(gameWinnerListPresenterProvider);
  }

  public GameWinnerListFragment inject(GameWinnerListFragment gameWinnerListFragment) {
    gameWinnerListFragmentMembersInjector.injectMembers(gameWinnerListFragment);
    return gameWinnerListFragment;
  }

  public static final class Builder {
    private GameWinnerListFragmentModule module;

    private Builder() {
    }

    public GameWinnerListComponent build() {
      // Build refuses to continue without a module, throwing IllegalStateException with the
      // module's class name.
      if (module == null) {
        throw new IllegalStateException(GameWinnerListFragmentModule.class.getCanonicalName() + " must be set");
      }
      return new GameWinnerListComponent(this);
    }

    public Builder gameWinnerListFragmentModule(GameWinnerListFragmentModule module) {
      // Rejects null at set time, so build() only needs to check for the unset case.
      this.module = Preconditions.checkNotNull(module);
      return this;
    }
  }
}
