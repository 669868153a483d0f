/*
 * Sends a click on the detail list's select-all control to LiveDetailListFragment, built only
 * through create.
 */
package com.seldaren.kratos.view.fragment;

/**
 * Holds its fragment strongly for as long as the view keeps this listener; clicks go to
 * onSelectAllClick.
 */
final class LiveDetailSelectAllClickListener implements android.view.View.OnClickListener {
  private final LiveDetailListFragment fragment;

  private LiveDetailSelectAllClickListener(LiveDetailListFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onClick(android.view.View view) {
    // No state changes here; each click is one onSelectAllClick call with the clicked view.
    fragment.onSelectAllClick(view);
  }

  public static android.view.View.OnClickListener create(LiveDetailListFragment fragment) {
    return new LiveDetailSelectAllClickListener(fragment);
  }
}
