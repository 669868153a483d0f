/*
 * Forwards each click to onFollowLayoutClick on the LiveShareFragment given to create, passing the
 * clicked view; because the fragment is captured per instance, each fragment needs its own
 * listener.
 */
package com.seldaren.kratos.view.fragment;

import android.view.View;

final class LiveShareFollowLayoutClickListener implements View.OnClickListener {
  private final LiveShareFragment fragment;

  private LiveShareFollowLayoutClickListener(LiveShareFragment fragment) {
    this.fragment = fragment;
  }

  public static View.OnClickListener create(LiveShareFragment fragment) {
    return new LiveShareFollowLayoutClickListener(fragment);
  }

  private static View.OnClickListener newInstance(LiveShareFragment fragment) {
    return new LiveShareFollowLayoutClickListener(fragment);
  }

  @Override
  public void onClick(View view) {
    this.fragment.onFollowLayoutClick(view);
  }
}
