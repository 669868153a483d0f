/*
 * Passes every click, along with the clicked view, to onSearchCancel on the LiveShareFragment
 * captured by create. Nothing else happens in the listener, so any cancel behaviour lives in that
 * fragment method.
 */
package com.seldaren.kratos.view.fragment;

import android.view.View;

final class LiveShareSearchCancelClickListener implements View.OnClickListener {
  private final LiveShareFragment fragment;

  private LiveShareSearchCancelClickListener(LiveShareFragment fragment) {
    this.fragment = fragment;
  }

  public static View.OnClickListener create(LiveShareFragment fragment) {
    return new LiveShareSearchCancelClickListener(fragment);
  }

  private static View.OnClickListener newInstance(LiveShareFragment fragment) {
    return new LiveShareSearchCancelClickListener(fragment);
  }

  @Override
  public void onClick(View view) {
    this.fragment.onSearchCancel(view);
  }
}
