/*
 * Gets an EmojiListModule through the Builder's module method. On build it caches that module's
 * EmojiListPresenter and builds a members injector on the cached provider. inject runs the
 * injector on a fragment and returns it.
 */
package com.seldaren.kratos.component;

import com.seldaren.kratos.view.fragment.EmojiListFragment;
import com.seldaren.kratos.view.fragment.EmojiListFragmentMembersInjector;
import com.seldaren.kratos.di.module.EmojiListModule;
import com.seldaren.kratos.di.module.EmojiListModule_ProvidePresenterFactory;
import com.seldaren.kratos.presenter.EmojiListPresenter;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Builds EmojiListFragment's objects from EmojiListModule and injects them into EmojiListFragment.
 */
public final class EmojiListComponentFactory {
  /**
   * DoubleCheck creates the EmojiListPresenter on first use; later fragments injected from this
   * component share it.
   */
  private Provider<EmojiListPresenter> emojiListPresenterProvider;

  private MembersInjector<EmojiListFragment> emojiListFragmentMembersInjector;

  private EmojiListComponentFactory(Builder builder) {
    // Holds because build, passing itself, is the only caller.
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {
    this.emojiListPresenterProvider = DoubleCheck.provider(EmojiListModule_ProvidePresenterFactory.create(builder.module));
    // Reads the provider above, so it is created after it.
    this.emojiListFragmentMembersInjector = EmojiListFragmentMembersInjector.create(emojiListPresenterProvider);
  }

  public EmojiListFragment inject(EmojiListFragment emojiListFragment) {
    emojiListFragmentMembersInjector.injectMembers(emojiListFragment);
    return emojiListFragment;
  }

  public static final class Builder {
    private EmojiListModule module;

    private Builder() {
    }

    public EmojiListComponentFactory build() {
      // Refuses to build when module was never called.
      if (module == null) {
        throw new IllegalStateException(EmojiListModule.class.getCanonicalName() + " must be set");
      }
      return new EmojiListComponentFactory(this);
    }

    public Builder module(EmojiListModule module) {
      // A null module throws here, at set time.
      this.module = Preconditions.checkNotNull(module);
      return this;
    }
  }
}
