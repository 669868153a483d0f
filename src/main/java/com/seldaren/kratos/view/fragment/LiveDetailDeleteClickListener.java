/*
 * Turns a click on the detail list's delete control into a call on LiveDetailListFragment, with
 * create as the only way in.
 */
package com.seldaren.kratos.view.fragment;

/**
 * Holds its fragment strongly for as long as the view keeps this listener; clicks go to
 * onDeleteClick.
 */
final class LiveDetailDeleteClickListener implements android.view.View.OnClickListener {
  private final LiveDetailListFragment fragment;

  private LiveDetailDeleteClickListener(LiveDetailListFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onClick(android.view.View view) {
    // The clicked view goes on unchanged, so the fragment receives the same view Android reported.
    fragment.onDeleteClick(view);
  }

  public static android.view.View.OnClickListener create(LiveDetailListFragment fragment) {
    return new LiveDetailDeleteClickListener(fragment);
  }
}
