/*
 * Routes clicks on whatever view it is set on to the onCloseClick method of the LiveShareFragment
 * passed to create; each listener instance is tied to exactly that one fragment.
 */
package com.seldaren.kratos.view.fragment;

import android.view.View;

final class LiveShareCloseClickListener implements View.OnClickListener {
  private final LiveShareFragment fragment;

  private LiveShareCloseClickListener(LiveShareFragment fragment) {
    this.fragment = fragment;
  }

  public static View.OnClickListener create(LiveShareFragment fragment) {
    return new LiveShareCloseClickListener(fragment);
  }

  private static View.OnClickListener newInstance(LiveShareFragment fragment) {
    return new LiveShareCloseClickListener(fragment);
  }

  @Override
  public void onClick(View view) {
    this.fragment.onCloseClick(view);
  }
}
