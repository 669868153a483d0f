/*
 * Implements ChatUserSetFragmentComponent from a ChatUserSetModule passed to the builder.
 * initialize wraps the module's presenter factory in DoubleCheck and gives that provider to the
 * members injector, so injectFragment and getPresenter share one UserDetailPresenter per component
 * instance. setModule must be called before build, and a fresh presenter needs a fresh build.
 */
package com.seldaren.kratos.component;

import com.seldaren.kratos.di.module.ChatUserSetModule;
import com.seldaren.kratos.di.module.ChatUserSetModule_ProvidePresenterFactory;
import com.seldaren.kratos.presenter.UserDetailPresenter;
import com.seldaren.kratos.view.fragment.ChatUserSetFragment;
import com.seldaren.kratos.view.fragment.ChatUserSetFragmentMembersInjector;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ChatUserSetFragmentComponentImpl implements ChatUserSetFragmentComponent {
  private Provider<UserDetailPresenter> presenterProvider;

  private MembersInjector<ChatUserSetFragment> chatUserSetFragmentMembersInjector;

  private ChatUserSetFragmentComponentImpl(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {
    this.presenterProvider = DoubleCheck.provider(ChatUserSetModule_ProvidePresenterFactory.create(builder.module));
    // Reads presenterProvider, so this line has to run after the one above.
    this.chatUserSetFragmentMembersInjector = ChatUserSetFragmentMembersInjector.create(presenterProvider);
  }

  @Override
  public ChatUserSetFragment injectFragment(ChatUserSetFragment chatDetailFragment) {
    chatUserSetFragmentMembersInjector.injectMembers(chatDetailFragment);
    return chatDetailFragment;
  }

  @Override
  public UserDetailPresenter getPresenter() {
    // The module factory runs at most once for this component; every later call returns the cached
    // presenter.
    return presenterProvider.get();
  }

  public static final class Builder {
    private ChatUserSetModule module;

    private Builder() {
    }

    public ChatUserSetFragmentComponent build() {
      if (module == null) {
        throw new IllegalStateException(ChatUserSetModule.class.getCanonicalName() + " must be set");
      }
      return new ChatUserSetFragmentComponentImpl(this);
    }

    public Builder setModule(ChatUserSetModule module) {
      // A null module throws NullPointerException at once; a second call replaces the first
      // module.
      this.module = Preconditions.checkNotNull(module);
      return this;
    }
  }
}
