/*
 * Lets a LiveShareFragment answer back presses: onBackPressed calls the fragment's removeSelf and
 * returns its boolean as is, so that result decides how the dispatching code treats the press.
 */
package com.seldaren.kratos.view.fragment;

import com.seldaren.kratos.callback.BackPressListener;

final class LiveShareFlagProvider implements BackPressListener {
  private final LiveShareFragment fragment;

  private LiveShareFlagProvider(LiveShareFragment fragment) {
    this.fragment = fragment;
  }

  public static BackPressListener create(LiveShareFragment fragment) {
    return new LiveShareFlagProvider(fragment);
  }

  private static BackPressListener newInstance(LiveShareFragment fragment) {
    return new LiveShareFlagProvider(fragment);
  }

  @Override
  public boolean onBackPressed() {
    return this.fragment.removeSelf();
  }
}
