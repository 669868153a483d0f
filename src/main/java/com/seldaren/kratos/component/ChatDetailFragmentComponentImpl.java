/*
 * Implements ChatDetailFragmentComponent from a ChatDetailFragmentModule supplied through the
 * builder. initialize caches the module's ChatPresenter with DoubleCheck and builds the members
 * injector around that provider, so a fragment injected by this component and the result of
 * getPresenter are the same presenter. Each build call creates a separate component with its own
 * presenter.
 */
package com.seldaren.kratos.component;

import com.seldaren.kratos.di.module.ChatDetailFragmentModule;
import com.seldaren.kratos.di.module.ChatDetailFragmentModule_ProvidePresenterFactory;
import com.seldaren.kratos.presenter.ChatPresenter;
import com.seldaren.kratos.view.fragment.ChatDetailFragment;
import com.seldaren.kratos.view.fragment.ChatDetailFragmentMembersInjector;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ChatDetailFragmentComponentImpl implements ChatDetailFragmentComponent {
  private Provider<ChatPresenter> presenterProvider;

  private MembersInjector<ChatDetailFragment> chatDetailFragmentMembersInjector;

  private ChatDetailFragmentComponentImpl(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {
    this.presenterProvider = DoubleCheck.provider(ChatDetailFragmentModule_ProvidePresenterFactory.create(builder.module));
    // Has to come after presenterProvider is assigned, because the injector keeps the provider
    // object it is given here.
    this.chatDetailFragmentMembersInjector = ChatDetailFragmentMembersInjector.create(presenterProvider);
  }

  @Override
  public ChatDetailFragment injectFragment(ChatDetailFragment chatDetailFragment) {
    chatDetailFragmentMembersInjector.injectMembers(chatDetailFragment);
    return chatDetailFragment;
  }

  @Override
  public ChatPresenter getPresenter() {
    // Two calls on one component return one object, because the module factory runs at most once
    // per component, whether injection or this method triggers it first.
    return presenterProvider.get();
  }

  public static final class Builder {
    private ChatDetailFragmentModule module;

    private Builder() {
    }

    public ChatDetailFragmentComponent build() {
      if (module == null) {
        throw new IllegalStateException(ChatDetailFragmentModule.class.getCanonicalName() + " must be set");
      }
      return new ChatDetailFragmentComponentImpl(this);
    }

    public Builder setModule(ChatDetailFragmentModule module) {
      this.module = Preconditions.checkNotNull(module);
      return this;
    }
  }
}
