/*
 * Wraps a LivePreviewFragment as a BackPressListener, so a back press reaches that fragment's
 * handleBackPress, whose boolean result is returned unchanged to whatever dispatches the press.
 */
package com.seldaren.kratos.view.fragment;

import com.seldaren.kratos.callback.BackPressListener;

final class LivePreviewFlagProvider implements BackPressListener {
  private final LivePreviewFragment fragment;

  private LivePreviewFlagProvider(LivePreviewFragment fragment) {
    this.fragment = fragment;
  }

  public static BackPressListener create(LivePreviewFragment fragment) {
    return new LivePreviewFlagProvider(fragment);
  }

  private static BackPressListener newInstance(LivePreviewFragment fragment) {
    return new LivePreviewFlagProvider(fragment);
  }

  @Override
  public boolean onBackPressed() {
    return this.fragment.handleBackPress();
  }
}
