/*
 * Gives MessageFragment a CreateGroupCheckPresenter taken from MessageModule. Builder collects the
 * module, build() validates it and constructs the component, and initialize creates a cached
 * provider and a members injector that inject() applies. The order is builder(),
 * messageModule(...), build(), inject(...).
 */
package com.seldaren.kratos.component;

import com.seldaren.kratos.presenter.CreateGroupCheckPresenter;
import com.seldaren.kratos.view.fragment.MessageFragment;
import com.seldaren.kratos.view.fragment.MessageFragmentMembersInjector;
import com.seldaren.kratos.di.module.MessageModule;
import com.seldaren.kratos.di.module.MessageModule_ProvidePresenterFactory;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Builds MessageFragment's objects from MessageModule and injects them into MessageFragment.
 */
public final class MessageComponent {
  private Provider<CreateGroupCheckPresenter> createGroupCheckPresenterProvider;

  private MembersInjector<MessageFragment> messageFragmentMembersInjector;

  private MessageComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {
    // DoubleCheck makes the CreateGroupCheckPresenter a single lazily created instance per
    // component.
    this.createGroupCheckPresenterProvider = DoubleCheck.provider(MessageModule_ProvidePresenterFactory.create(builder.module));
    // Uses the provider assigned just above; reversing the lines would pass null.
    this.messageFragmentMembersInjector = MessageFragmentMembersInjector.create(createGroupCheckPresenterProvider);
  }

  public MessageFragment inject(MessageFragment messageFragment) {
    // Injects into the given fragment and returns that same object.
    messageFragmentMembersInjector.injectMembers(messageFragment);
    return messageFragment;
  }

  public static final class Builder {
    private MessageModule module;

    private Builder() {
    }

    public MessageComponent build() {
      // Rejects build() without a module via IllegalStateException.
      if (module == null) {
        throw new IllegalStateException(MessageModule.class.getCanonicalName() + " must be set");
      }
      return new MessageComponent(this);
    }

    public Builder messageModule(MessageModule module) {
      this.module = Preconditions.checkNotNull(module);
      return this;
    }
  }
}
