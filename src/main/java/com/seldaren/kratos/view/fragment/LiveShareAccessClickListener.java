/*
 * Turns clicks into calls to the static LiveShareFragment.handleViewClick, handing over the
 * fragment stored at creation together with the clicked view, so one static handler can serve a
 * specific fragment instance.
 */
package com.seldaren.kratos.view.fragment;

import android.view.View;

final class LiveShareAccessClickListener implements View.OnClickListener {
  private final LiveShareFragment fragment;

  private LiveShareAccessClickListener(LiveShareFragment fragment) {
    this.fragment = fragment;
  }

  public static View.OnClickListener create(LiveShareFragment fragment) {
    return new LiveShareAccessClickListener(fragment);
  }

  private static View.OnClickListener newInstance(LiveShareFragment fragment) {
    return new LiveShareAccessClickListener(fragment);
  }

  @Override
  public void onClick(View view) {
    LiveShareFragment.handleViewClick(this.fragment, view);
  }
}
