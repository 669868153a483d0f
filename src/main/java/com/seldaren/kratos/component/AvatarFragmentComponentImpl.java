/*
 * Builds a presenter from an AvatarModule and injects it into AvatarFragment instances. initialize
 * first creates the cached presenter provider and then passes that same provider to the members
 * injector, so inject and getPresenter share one UserProfilePresenter per component instance.
 */
package com.seldaren.kratos.component;

import com.seldaren.kratos.di.module.AvatarModule;
import com.seldaren.kratos.di.module.AvatarModule_ProvidePresenterFactory;
import com.seldaren.kratos.presenter.UserProfilePresenter;
import com.seldaren.kratos.view.fragment.AvatarFragment;
import com.seldaren.kratos.view.fragment.AvatarFragment_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class AvatarFragmentComponentImpl implements AvatarComponent {
  private Provider<UserProfilePresenter> presenterProvider;

  private MembersInjector<AvatarFragment> avatarFragmentMembersInjector;

  private AvatarFragmentComponentImpl(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {
    this.presenterProvider = DoubleCheck.provider(AvatarModule_ProvidePresenterFactory.create(builder.module));
    // Must follow the line above: the injector keeps the provider it receives here, so swapping
    // the two lines would give it a null provider.
    this.avatarFragmentMembersInjector = AvatarFragment_MembersInjector.create(presenterProvider);
  }

  @Override
  public AvatarFragment inject(AvatarFragment t) {
    avatarFragmentMembersInjector.injectMembers(t);
    return t;
  }

  @Override
  public UserProfilePresenter getPresenter() {
    return presenterProvider.get();
  }

  public static final class Builder {
    private AvatarModule module;

    private Builder() {
    }

    public AvatarComponent build() {
      if (module == null) {
        // For example, build without avatarModule fails with
        // "com.seldaren.kratos.di.module.AvatarModule must be set".
        throw new IllegalStateException(AvatarModule.class.getCanonicalName() + " must be set");
      }
      return new AvatarFragmentComponentImpl(this);
    }

    public Builder avatarModule(AvatarModule module) {
      this.module = Preconditions.checkNotNull(module);
      return this;
    }
  }
}
