/*
 * The Builder takes a ChatModule, and build refuses to run without it. The built object turns that
 * module into one cached presenter provider, which a members injector uses each time inject is
 * called.
 */
package com.seldaren.kratos.component;

import com.seldaren.kratos.di.module.ChatModule;
import com.seldaren.kratos.di.module.ChatModule_ProvidePresenterFactory;
import com.seldaren.kratos.view.fragment.LiveChatFragment;
import com.seldaren.kratos.view.fragment.LiveChatFragmentMembersInjector;
import com.seldaren.kratos.presenter.LiveChatPresenter;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Builds LiveChatFragment's objects from ChatModule and injects them into LiveChatFragment.
 */
public final class ChatComponentBuilder {
  /**
   * DoubleCheck caches the first LiveChatPresenter, so every fragment injected from this object
   * gets that same instance.
   */
  private Provider<LiveChatPresenter> liveChatPresenterProvider;

  private MembersInjector<LiveChatFragment> liveChatFragmentMembersInjector;

  private ChatComponentBuilder(Builder builder) {
    // Holds because only build, passing itself, reaches this private constructor.
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {
    this.liveChatPresenterProvider = DoubleCheck.provider(ChatModule_ProvidePresenterFactory.create(builder.module));
    // Must follow the provider line, which it reads.
    this.liveChatFragmentMembersInjector = LiveChatFragmentMembersInjector.create(liveChatPresenterProvider);
  }

  public LiveChatFragment inject(LiveChatFragment liveChatFragment) {
    liveChatFragmentMembersInjector.injectMembers(liveChatFragment);
    return liveChatFragment;
  }

  public static final class Builder {
    private ChatModule module;

    private Builder() {
    }

    public ChatComponentBuilder build() {
      if (module == null) {
        // Thrown when chatModule was never called.
        throw new IllegalStateException(ChatModule.class.getCanonicalName() + " must be set");
      }
      return new ChatComponentBuilder(this);
    }

    public Builder chatModule(ChatModule module) {
      // Null is rejected here, at set time.
      this.module = Preconditions.checkNotNull(module);
      return this;
    }
  }
}
