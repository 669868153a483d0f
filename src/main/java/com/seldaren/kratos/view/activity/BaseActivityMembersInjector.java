/*
 * Implements Dagger's MembersInjector to fill BaseActivity's fightManager field from a Provider of
 * Navigator. The constructor or create keeps the provider, then injectMembers or injectFields
 * calls get on it each time an activity is injected.
 */
package com.seldaren.kratos.view.activity;

import com.seldaren.kratos.navigation.Navigator;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BaseActivityMembersInjector implements MembersInjector {
  private final Provider<Navigator> fightManager;

  @Override
  public void injectMembers(Object o) {
    injectFields((BaseActivity) o);
  }

  public BaseActivityMembersInjector(Provider<Navigator> fightManager) {
    // This check runs only when the JVM has assertions enabled.
    assert fightManager != null;
    this.fightManager = fightManager;
  }

  public static MembersInjector<BaseActivity> create(Provider<Navigator> fightManager) {
    return new BaseActivityMembersInjector(fightManager);
  }

  public void injectFields(BaseActivity instance) {
    // Rejects a null activity with an explicit message before the provider is consulted.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    } else {
      instance.fightManager = fightManager.get();
    }
  }

  public static void injectStaticFields(BaseActivity instance, Provider<Navigator> fightManager) {
    instance.fightManager = fightManager.get();
  }
}
