/*
 * Sets the presenter field of a GroupCessionFragment from a Dagger Provider, through either an
 * injector instance or the static injectPresenter. The provider is read once per injection, and
 * the fragment's field is simply overwritten if injection runs again.
 */
package com.seldaren.kratos.view.fragment;

import com.seldaren.kratos.presenter.GroupCessionPresenter;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class GroupCessionFragmentMembersInjector implements MembersInjector<GroupCessionFragment> {
  private final Provider<GroupCessionPresenter> presenterProvider;

  public GroupCessionFragmentMembersInjector(Provider<GroupCessionPresenter> presenterProvider) {
    // Only enforced when assertions are enabled; otherwise a null provider is stored as given.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(GroupCessionFragment instance) {
    // Checking first means a null fragment never triggers a get() on the provider.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
  }

  public static MembersInjector<GroupCessionFragment> create(
    Provider<GroupCessionPresenter> presenterProvider) {
    return new GroupCessionFragmentMembersInjector(presenterProvider);
  }

  public static void injectPresenter(
    GroupCessionFragment instance, Provider<GroupCessionPresenter> presenterProvider) {
    // No null check on instance here, unlike injectMembers.
    instance.presenter = presenterProvider.get();
  }
}
