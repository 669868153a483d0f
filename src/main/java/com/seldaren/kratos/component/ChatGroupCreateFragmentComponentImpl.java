/*
 * Implements ChatGroupCreateFragmentComponent from a ChatGroupCreateModule given through the
 * builder. initialize wraps the module's presenter factory in DoubleCheck and then builds the
 * members injector on that provider, so every fragment this component injects and every
 * getPresenter call share a single ChatGroupCreatePresenter. Each build call yields a new
 * component and therefore a new presenter.
 */
package com.seldaren.kratos.component;

import com.seldaren.kratos.di.module.ChatGroupCreateModule;
import com.seldaren.kratos.di.module.ChatGroupCreateModule_ProvidePresenterFactory;
import com.seldaren.kratos.presenter.ChatGroupCreatePresenter;
import com.seldaren.kratos.view.fragment.ChatGroupCreateFragment;
import com.seldaren.kratos.view.fragment.ChatGroupCreateFragmentMembersInjector;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ChatGroupCreateFragmentComponentImpl implements ChatGroupCreateFragmentComponent {
  private Provider<ChatGroupCreatePresenter> presenterProvider;

  private MembersInjector<ChatGroupCreateFragment> chatGroupCreateFragmentMembersInjector;

  private ChatGroupCreateFragmentComponentImpl(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {
    this.presenterProvider = DoubleCheck.provider(ChatGroupCreateModule_ProvidePresenterFactory.create(builder.module));
    // Depends on the assignment above; if the two lines were swapped, the injector would be
    // created with a null provider.
    this.chatGroupCreateFragmentMembersInjector = ChatGroupCreateFragmentMembersInjector.create(presenterProvider);
  }

  @Override
  public ChatGroupCreateFragment injectFragment(
      ChatGroupCreateFragment chatDetailFragment) {
    chatGroupCreateFragmentMembersInjector.injectMembers(chatDetailFragment);
    return chatDetailFragment;
  }

  @Override
  public ChatGroupCreatePresenter getPresenter() {
    return presenterProvider.get();
  }

  public static final class Builder {
    private ChatGroupCreateModule module;

    private Builder() {
    }

    public ChatGroupCreateFragmentComponent build() {
      if (module == null) {
        // Reached when setModule was never called; the message then reads
        // "com.seldaren.kratos.di.module.ChatGroupCreateModule must be set".
        throw new IllegalStateException(ChatGroupCreateModule.class.getCanonicalName() + " must be set");
      }
      return new ChatGroupCreateFragmentComponentImpl(this);
    }

    public Builder setModule(ChatGroupCreateModule module) {
      // A null module throws NullPointerException here instead of failing later in build.
      this.module = Preconditions.checkNotNull(module);
      return this;
    }
  }
}
