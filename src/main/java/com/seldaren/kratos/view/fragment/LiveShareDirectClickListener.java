/*
 * Forwards clicks to a LiveShareFragment: create binds one fragment, and each onClick passes the
 * clicked view to onToggleShareLayout, so one listener can serve several views.
 */
package com.seldaren.kratos.view.fragment;

import android.view.View;


final class LiveShareDirectClickListener implements View.OnClickListener {
  private final LiveShareFragment fragment;

  private LiveShareDirectClickListener(LiveShareFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onClick(View view) {
    fragment.onToggleShareLayout(view);
  }

  public static View.OnClickListener create(LiveShareFragment fragment) {
    return new LiveShareDirectClickListener(fragment);
  }

  private static View.OnClickListener newInstance(LiveShareFragment fragment) {
    return new LiveShareDirectClickListener(fragment);
  }
}
