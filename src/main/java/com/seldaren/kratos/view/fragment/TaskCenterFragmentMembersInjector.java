/*
 * Fills the taskPresenter field of a TaskCenterFragment with a value taken from the Provider given
 * at construction, as a Dagger MembersInjector. injectMembers casts its Object argument and
 * delegates to injectFragment, which rejects null. The static injectPresenter does the same
 * assignment without the null check.
 */
package com.seldaren.kratos.view.fragment;

import com.seldaren.kratos.presenter.TaskCenterPresenter;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class TaskCenterFragmentMembersInjector implements MembersInjector {
  private final Provider<TaskCenterPresenter> presenterProvider;

  @Override
  public void injectMembers(Object instance) {
    // An argument that is not a TaskCenterFragment fails here with ClassCastException.
    injectFragment((TaskCenterFragment) instance);
  }

  public TaskCenterFragmentMembersInjector(Provider<TaskCenterPresenter> presenterProvider) {
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<TaskCenterFragment> create(Provider<TaskCenterPresenter> presenterProvider) {
    return new TaskCenterFragmentMembersInjector(presenterProvider);
  }

  public void injectFragment(TaskCenterFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.taskPresenter = presenterProvider.get();
  }

  public static void injectPresenter(
      TaskCenterFragment instance, Provider<TaskCenterPresenter> presenterProvider) {
    instance.taskPresenter = presenterProvider.get();
  }
}
