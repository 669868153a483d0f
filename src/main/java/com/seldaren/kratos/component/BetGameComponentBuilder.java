/*
 * Needs a BetGameModule set on the Builder before build. Construction then wires two cached
 * providers from that module, plus one members injector fed by both. inject hands a fragment to
 * that injector and returns it for chaining.
 */
package com.seldaren.kratos.component;

import com.seldaren.kratos.di.module.BetGameModule;
import com.seldaren.kratos.di.module.BetGameModule_ProvideGameManagerFactory;
import com.seldaren.kratos.di.module.BetGameModule_ProvidePresenterFactory;
import com.seldaren.kratos.game.BitmapCache;
import com.seldaren.kratos.view.fragment.LiveBetGamePluginFragment;
import com.seldaren.kratos.view.fragment.LiveBetGamePluginFragment_MembersInjector;
import com.seldaren.kratos.presenter.LiveGamePresenter;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Builds LiveBetGamePluginFragment's objects from BetGameModule and injects them into LiveBetGamePluginFragment.
 */
public final class BetGameComponentBuilder {
  /**
   * DoubleCheck makes the presenter once per component, so two fragments injected from one
   * component share the same LiveGamePresenter.
   */
  private Provider<LiveGamePresenter> liveGamePresenterProvider;

  /**
   * Cached the same way, though its factory is BetGameModule_ProvideGameManagerFactory.
   */
  private Provider<BitmapCache> bitmapCacheProvider;

  private MembersInjector<LiveBetGamePluginFragment> liveBetGamePluginFragmentMembersInjector;

  private BetGameComponentBuilder(Builder builder) {
    // Holds because the constructor is private and build passes itself.
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {
    this.liveGamePresenterProvider = DoubleCheck.provider(BetGameModule_ProvidePresenterFactory.create(builder.module));
    this.bitmapCacheProvider = DoubleCheck.provider(BetGameModule_ProvideGameManagerFactory.create(builder.module));
    // Built last, since it takes both providers.
    this.liveBetGamePluginFragmentMembersInjector = LiveBetGamePluginFragment_MembersInjector.create(liveGamePresenterProvider, bitmapCacheProvider);
  }

  public LiveBetGamePluginFragment inject(LiveBetGamePluginFragment liveBetGamePluginFragment) {
    liveBetGamePluginFragmentMembersInjector.injectMembers(liveBetGamePluginFragment);
    return liveBetGamePluginFragment;
  }

  public static final class Builder {
    private BetGameModule module;

    private Builder() {
    }

    public BetGameComponentBuilder build() {
      if (module == null) {
        // Fails at build time when betGameModule was never called.
        throw new IllegalStateException(BetGameModule.class.getCanonicalName() + " must be set");
      }
      return new BetGameComponentBuilder(this);
    }

    public Builder betGameModule(BetGameModule module) {
      // A null module throws here, at set time.
      this.module = Preconditions.checkNotNull(module);
      return this;
    }
  }
}
