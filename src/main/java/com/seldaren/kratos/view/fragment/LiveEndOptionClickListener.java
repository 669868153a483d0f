/*
 * Click listener that holds one LiveEndFragment strongly; every click, with its view, goes to
 * onHeaderMoreClick, and create returns a new listener each time.
 */
package com.seldaren.kratos.view.fragment;

final class LiveEndOptionClickListener implements android.view.View.OnClickListener {
  private final LiveEndFragment fragment;

  private LiveEndOptionClickListener(LiveEndFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onClick(android.view.View view) {
    fragment.onHeaderMoreClick(view);
  }

  public static android.view.View.OnClickListener create(LiveEndFragment fragment) {
    return new LiveEndOptionClickListener(fragment);
  }
}
