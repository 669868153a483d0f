/*
 * Wires FightingFragment's presenter. Builder takes a non-null FightingFragmentModule, build()
 * checks it is present and constructs the component, and initialize turns it into a cached
 * provider that the members injector reads when inject() runs. build() must come before any
 * inject(...).
 */
package com.seldaren.kratos.component;

import com.seldaren.kratos.game.versus.FightingFragment;
import com.seldaren.kratos.game.versus.FightingFragmentMembersInjector;
import com.seldaren.kratos.di.module.FightingFragmentModule;
import com.seldaren.kratos.di.module.FightingFragmentModule_ProvideFightingPresenterFactory;
import com.seldaren.kratos.game.versus.FightingPresenter;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Builds FightingFragment's objects from FightingFragmentModule and injects them into FightingFragment.
 */
public final class GameComponent {
  private Provider<FightingPresenter> fightingPresenterProvider;

  private MembersInjector<FightingFragment> fightingFragmentMembersInjector;

  private GameComponent(Builder builder) {
    // Only checked when assertions are enabled; otherwise a null builder fails in initialize when
    // builder.module is read.
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {
    // DoubleCheck makes the presenter a per-component singleton, created on first use.
    this.fightingPresenterProvider = DoubleCheck.provider(FightingFragmentModule_ProvideFightingPresenterFactory.create(builder.module));
    this.fightingFragmentMembersInjector = FightingFragmentMembersInjector.create(fightingPresenterProvider);
  }

  public FightingFragment inject(FightingFragment fightingFragment) {
    // Mutates the given fragment in place and returns that same object so calls can be chained.
    fightingFragmentMembersInjector.injectMembers(fightingFragment);
    return fightingFragment;
  }

  public static final class Builder {
    private FightingFragmentModule module;

    private Builder() {
    }

    public GameComponent build() {
      // Guards against build() without fightingFragmentModule(...).
      if (module == null) {
        throw new IllegalStateException(FightingFragmentModule.class.getCanonicalName() + " must be set");
      }
      return new GameComponent(this);
    }

    public Builder fightingFragmentModule(FightingFragmentModule module) {
      this.module = Preconditions.checkNotNull(module);
      return this;
    }
  }
}
