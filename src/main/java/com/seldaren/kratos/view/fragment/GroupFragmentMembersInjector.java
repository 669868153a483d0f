/*
 * Assigns a GroupPresenter from a Dagger Provider to a GroupFragment's presenter field, either via
 * an injector from create or via the static injectPresenter. Each call asks the provider once.
 */
package com.seldaren.kratos.view.fragment;

import com.seldaren.kratos.presenter.GroupPresenter;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class GroupFragmentMembersInjector implements MembersInjector<GroupFragment> {
  private final Provider<GroupPresenter> presenterProvider;

  public GroupFragmentMembersInjector(Provider<GroupPresenter> presenterProvider) {
    // The null check on the provider runs only with assertions enabled.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(GroupFragment instance) {
    // Fails fast on a null fragment instead of at the field write.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
  }

  public static MembersInjector<GroupFragment> create(Provider<GroupPresenter> presenterProvider) {
    return new GroupFragmentMembersInjector(presenterProvider);
  }

  public static void injectPresenter(GroupFragment instance, Provider<GroupPresenter> presenterProvider) {
    // Same assignment as injectMembers but without the null guard on instance.
    instance.presenter = presenterProvider.get();
  }
}
