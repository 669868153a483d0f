/*
 * Delivers clicks to the onGroupBackClick method of one LiveShareFragment, fixed when create
 * builds the listener; the clicked view is passed through unchanged as the method's only argument.
 */
package com.seldaren.kratos.view.fragment;

import android.view.View;

final class LiveShareGroupBackClickListener implements View.OnClickListener {
  private final LiveShareFragment fragment;

  private LiveShareGroupBackClickListener(LiveShareFragment fragment) {
    this.fragment = fragment;
  }

  public static View.OnClickListener create(LiveShareFragment fragment) {
    return new LiveShareGroupBackClickListener(fragment);
  }

  private static View.OnClickListener newInstance(LiveShareFragment fragment) {
    return new LiveShareGroupBackClickListener(fragment);
  }

  @Override
  public void onClick(View view) {
    this.fragment.onGroupBackClick(view);
  }
}
