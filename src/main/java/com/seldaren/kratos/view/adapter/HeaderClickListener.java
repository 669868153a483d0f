/*
 * Forwards a click on an other-session row of SessionAdapter to its onUnreadHeaderClicked, passing
 * the clicked view along.
 */
package com.seldaren.kratos.view.adapter;

import android.view.View;

final class HeaderClickListener implements View.OnClickListener {
  private final SessionAdapter adapter;

  private HeaderClickListener(SessionAdapter adapter) {
    this.adapter = adapter;
  }

  @Override public void onClick(View view) {
    adapter.onUnreadHeaderClicked(view);
  }

  public static View.OnClickListener create(SessionAdapter adapter) {
    return new HeaderClickListener(adapter);
  }
}
