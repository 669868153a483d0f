/*
 * Connects InviteFragment to an InvitePresenter from InviteModule. Builder holds the required
 * module, build() validates and creates the component, and initialize wraps the module's factory
 * in a cached provider that the members injector uses during inject(). Each component instance
 * owns exactly one presenter.
 */
package com.seldaren.kratos.component;

import com.seldaren.kratos.view.fragment.InviteFragment;
import com.seldaren.kratos.view.fragment.InviteFragmentMembersInjector;
import com.seldaren.kratos.di.module.InviteModule;
import com.seldaren.kratos.di.module.InviteModule_ProvidePresenterFactory;
import com.seldaren.kratos.presenter.InvitePresenter;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Builds InviteFragment's objects from InviteModule and injects them into InviteFragment.
 */
public final class InviteComponentBuilder {
  private Provider<InvitePresenter> invitePresenterProvider;

  private MembersInjector<InviteFragment> inviteFragmentMembersInjector;

  private InviteComponentBuilder(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {
    // DoubleCheck ensures the factory runs at most once for this component, on first use.
    this.invitePresenterProvider = DoubleCheck.provider(InviteModule_ProvidePresenterFactory.create(builder.module));
    // Must follow the provider assignment; the injector captures the provider reference given
    // here.
    this.inviteFragmentMembersInjector = InviteFragmentMembersInjector.create(invitePresenterProvider);
  }

  public InviteFragment inject(InviteFragment inviteFragment) {
    inviteFragmentMembersInjector.injectMembers(inviteFragment);
    return inviteFragment;
  }

  public static final class Builder {
    private InviteModule module;

    private Builder() {
    }

    public InviteComponentBuilder build() {
      // Throws when inviteModule(...) was never called.
      if (module == null) {
        throw new IllegalStateException(InviteModule.class.getCanonicalName() + " must be set");
      }
      return new InviteComponentBuilder(this);
    }

    public Builder inviteModule(InviteModule module) {
      // Null throws immediately.
      this.module = Preconditions.checkNotNull(module);
      return this;
    }
  }
}
