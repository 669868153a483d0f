/*
 * Routes a click on the detail list's back control to LiveDetailListFragment; the private
 * constructor leaves create as the only way to get one.
 */
package com.seldaren.kratos.view.fragment;

/**
 * Holds its fragment strongly for as long as the view keeps this listener; clicks go to
 * onBackClick.
 */
final class LiveDetailBackClickListener implements android.view.View.OnClickListener {
  private final LiveDetailListFragment fragment;

  private LiveDetailBackClickListener(LiveDetailListFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onClick(android.view.View view) {
    fragment.onBackClick(view);
  }

  /**
   * Every call builds a new listener, so views wired by separate calls never share an instance.
   */
  public static android.view.View.OnClickListener create(LiveDetailListFragment fragment) {
    return new LiveDetailBackClickListener(fragment);
  }
}
