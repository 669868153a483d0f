/*
 * Turns a click into a call on LiveShareFragment.onToggleShareLayout; create builds it, and unlike
 * the share listeners it carries no text.
 */
package com.seldaren.kratos.view.fragment;

import android.view.View;


/**
 * Keeps one LiveShareFragment and passes every click, with its view, to that fragment's
 * onToggleShareLayout.
 */
final class LiveShareToggleLayoutClickListener implements View.OnClickListener {
  private final LiveShareFragment fragment;

  private LiveShareToggleLayoutClickListener(LiveShareFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onClick(View view) {
    // Any toggle state lives in the fragment; this class keeps none, so every click is forwarded
    // alike.
    fragment.onToggleShareLayout(view);
  }

  public static View.OnClickListener create(LiveShareFragment fragment) {
    return new LiveShareToggleLayoutClickListener(fragment);
  }

  private static View.OnClickListener newInstance(LiveShareFragment fragment) {
    return new LiveShareToggleLayoutClickListener(fragment);
  }
}
