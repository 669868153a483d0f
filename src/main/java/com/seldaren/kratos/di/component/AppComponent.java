/*
 * Wires one GameListCommonFragment. The builder takes a GameListCommonFragmentModule, initialize
 * turns the module's presenter factory into a cached provider and hands that provider to the
 * fragment's members injector, and inject then fills the fragment. The calls run builder(),
 * gameListCommonFragmentModule(...), build(), then inject for each fragment.
 */
package com.seldaren.kratos.di.component;

import com.seldaren.kratos.presenter.GameDetailPresenter;
import com.seldaren.kratos.view.fragment.GameListCommonFragment;
import com.seldaren.kratos.view.fragment.GameListCommonFragmentInjector;
import com.seldaren.kratos.di.module.GameListCommonFragmentModule;
import com.seldaren.kratos.di.module.GameListCommonFragmentModule_ProvideGameListCommonPresenterFactory;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Builds GameListCommonFragment's objects from GameListCommonFragmentModule and injects them into GameListCommonFragment.
 */
public final class AppComponent {
  /**
   * Wrapped in DoubleCheck, so the module's factory runs once and every later get returns that
   * same GameDetailPresenter.
   */
  private Provider<GameDetailPresenter> gameDetailPresenterProvider;

  private MembersInjector<GameListCommonFragment> gameListCommonFragmentMembersInjector;

  private AppComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {
    // The provider must exist before the next line, which captures it for the injector.
    this.gameDetailPresenterProvider = DoubleCheck.provider(GameListCommonFragmentModule_ProvideGameListCommonPresenterFactory.create(builder.module));
    this.gameListCommonFragmentMembersInjector = GameListCommonFragmentInjector.create(gameDetailPresenterProvider);
  }

  /**
   * Injecting several fragments from one component gives them all the same presenter.
   */
  public GameListCommonFragment inject(GameListCommonFragment gameListCommonFragment) {
    gameListCommonFragmentMembersInjector.injectMembers(gameListCommonFragment);
    return gameListCommonFragment;
  }

  public static final class Builder {
    private GameListCommonFragmentModule module;

    private Builder() {
    }

    public AppComponent build() {
      if (module == null) {
        throw new IllegalStateException(GameListCommonFragmentModule.class.getCanonicalName() + " must be set");
      }
      return new AppComponent(this);
    }

    public Builder gameListCommonFragmentModule(GameListCommonFragmentModule module) {
      // A null module throws NullPointerException here, so build never sees an explicit null.
      this.module = Preconditions.checkNotNull(module);
      return this;
    }
  }
}
