/*
 * Packs a User and a checked flag into a Runnable. When it runs, it calls the static
 * ReportFragment.updateRealmSpecialFocus with them.
 */
package com.seldaren.kratos.view.fragment;

import com.seldaren.kratos.data.api.response.User;


final class ReportUserRunnable implements Runnable {
  private final User user;

  /**
   * The flag is copied when the runnable is built, so later toggles do not affect a pending run.
   */
  private final boolean checked;

  private ReportUserRunnable(User user, boolean checked) {
    this.user = user;
    this.checked = checked;
  }

  @Override
  public void run() {
    ReportFragment.updateRealmSpecialFocus(user, checked);
  }

  public static Runnable create(User user, boolean checked) {
    return new ReportUserRunnable(user, checked);
  }

  private static Runnable newInstance(User user, boolean checked) {
    return new ReportUserRunnable(user, checked);
  }
}
