/*
 * Each create call builds a separate listener, so two views given listeners for the same fragment
 * get distinct objects, and the view passed to onClick is forwarded as is.
 */
package com.seldaren.kratos.view.fragment;

/**
 * Holds its LiveEndFragment strongly; clicks go to onRandomJoinClick.
 */
final class LiveEndRetryClickListener implements android.view.View.OnClickListener {
  private final LiveEndFragment fragment;

  private LiveEndRetryClickListener(LiveEndFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onClick(android.view.View view) {
    fragment.onRandomJoinClick(view);
  }

  public static android.view.View.OnClickListener create(LiveEndFragment fragment) {
    return new LiveEndRetryClickListener(fragment);
  }
}
