/*
 * Dagger members injector for Navigator. injectMembers rejects a null instance with
 * NullPointerException and otherwise calls Navigator.init, the only injection step; create returns
 * a new injector.
 */
package com.seldaren.kratos.navigation;

import dagger.MembersInjector;

public final class NavigatorMembersInjector implements MembersInjector<Navigator> {
  public NavigatorMembersInjector() {}

  public void injectMembers(Navigator instance) {
    injectNavigator(instance);
  }

  public static MembersInjector<Navigator> create() {
    return new NavigatorMembersInjector();
  }

  public void injectNavigator(Navigator instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    } else {
      instance.init();
    }
  }
}
