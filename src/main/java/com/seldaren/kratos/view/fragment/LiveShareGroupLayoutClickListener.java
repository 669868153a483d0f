/*
 * Connects a view's clicks to onGroupLayoutClick of the LiveShareFragment supplied to create. The
 * listener holds no state beyond that fragment reference, so the fragment method alone determines
 * what a click does.
 */
package com.seldaren.kratos.view.fragment;

import android.view.View;

final class LiveShareGroupLayoutClickListener implements View.OnClickListener {
  private final LiveShareFragment fragment;

  private LiveShareGroupLayoutClickListener(LiveShareFragment fragment) {
    this.fragment = fragment;
  }

  public static View.OnClickListener create(LiveShareFragment fragment) {
    return new LiveShareGroupLayoutClickListener(fragment);
  }

  private static View.OnClickListener newInstance(LiveShareFragment fragment) {
    return new LiveShareGroupLayoutClickListener(fragment);
  }

  @Override
  public void onClick(View view) {
    this.fragment.onGroupLayoutClick(view);
  }
}
