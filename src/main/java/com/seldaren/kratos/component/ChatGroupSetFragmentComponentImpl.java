/*
 * Implements ChatGroupSetFragmentComponent using a ChatGroupSetModule that the builder must
 * receive before build. initialize caches the module's GroupInfoPresenter through DoubleCheck and
 * creates the members injector from that provider, so the injected fragment and any getPresenter
 * caller use the same presenter for the life of one component.
 */
package com.seldaren.kratos.component;

import com.seldaren.kratos.di.module.ChatGroupSetModule;
import com.seldaren.kratos.di.module.ChatGroupSetModule_ProvidePresenterFactory;
import com.seldaren.kratos.presenter.GroupInfoPresenter;
import com.seldaren.kratos.view.fragment.ChatGroupSetFragment;
import com.seldaren.kratos.view.fragment.ChatGroupSetFragment_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ChatGroupSetFragmentComponentImpl implements ChatGroupSetFragmentComponent {
  private Provider<GroupInfoPresenter> presenterProvider;

  private MembersInjector<ChatGroupSetFragment> chatGroupSetFragmentMembersInjector;

  private ChatGroupSetFragmentComponentImpl(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {
    this.presenterProvider = DoubleCheck.provider(ChatGroupSetModule_ProvidePresenterFactory.create(builder.module));
    // Must stay after the presenter provider assignment, since the injector keeps the provider it
    // is handed.
    this.chatGroupSetFragmentMembersInjector = ChatGroupSetFragment_MembersInjector.create(presenterProvider);
  }

  @Override
  public ChatGroupSetFragment injectFragment(ChatGroupSetFragment chatDetailFragment) {
    // Sets the fragment's members from the cached presenter; injecting two fragments with one
    // component gives both the same presenter.
    chatGroupSetFragmentMembersInjector.injectMembers(chatDetailFragment);
    return chatDetailFragment;
  }

  @Override
  public GroupInfoPresenter getPresenter() {
    return presenterProvider.get();
  }

  public static final class Builder {
    private ChatGroupSetModule module;

    private Builder() {
    }

    public ChatGroupSetFragmentComponent build() {
      if (module == null) {
        // An unset module stops build with "com.seldaren.kratos.di.module.ChatGroupSetModule must
        // be set".
        throw new IllegalStateException(ChatGroupSetModule.class.getCanonicalName() + " must be set");
      }
      return new ChatGroupSetFragmentComponentImpl(this);
    }

    public Builder setModule(ChatGroupSetModule module) {
      this.module = Preconditions.checkNotNull(module);
      return this;
    }
  }
}
