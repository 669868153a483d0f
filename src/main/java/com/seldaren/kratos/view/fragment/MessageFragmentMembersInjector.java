/*
 * Fills the presenter field of a MessageFragment with a CreateGroupCheckPresenter taken from a
 * Dagger Provider. injectMembers delegates to injectFragment, which rejects a null fragment and
 * then asks the provider for a presenter. The static injectPresenter does the same assignment with
 * a caller-supplied provider and no null check.
 */
package com.seldaren.kratos.view.fragment;

import com.seldaren.kratos.presenter.CreateGroupCheckPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MessageFragmentMembersInjector implements MembersInjector<MessageFragment> {
  private final Provider<CreateGroupCheckPresenter> provider;

  public MessageFragmentMembersInjector(Provider<CreateGroupCheckPresenter> provider) {
    // The assert is checked only when assertions are enabled, so a null provider may instead
    // surface as a NullPointerException at the first injection.
    assert provider != null;
    this.provider = provider;
  }

  public static MembersInjector<MessageFragment> create(Provider<CreateGroupCheckPresenter> provider) {
    return new MessageFragmentMembersInjector(provider);
  }

  @Override
  public void injectMembers(MessageFragment instance) {
    injectFragment(instance);
  }

  public void injectFragment(MessageFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // get() is called on every injection; the provider's scope decides whether repeated calls
    // return the same presenter.
    instance.presenter = provider.get();
  }

  public static void injectPresenter(MessageFragment instance, Provider<CreateGroupCheckPresenter> provider) {
    instance.presenter = provider.get();
  }
}
