/*
 * Lets a LiveStoryEditFragment act as a BackPressListener: each onBackPressed call is forwarded to
 * the fragment, and the fragment's own boolean result goes back unchanged to the caller.
 */
package com.seldaren.kratos.view.fragment;

import com.seldaren.kratos.callback.BackPressListener;

final class LiveStoryEditBackPressCheck implements BackPressListener {
  private final LiveStoryEditFragment fragment;

  private LiveStoryEditBackPressCheck(LiveStoryEditFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public boolean onBackPressed() {
    return fragment.onBackPressed();
  }

  public static BackPressListener create(LiveStoryEditFragment fragment) {
    return new LiveStoryEditBackPressCheck(fragment);
  }
}
