package com.seldaren.kratos.view.fragment;

import android.view.View;

/**
 * Holds the fragment given to create and passes it, with the clicked view, to its
 * onBackClick.
 */
final class LivePraiseClickListener implements View.OnClickListener {
  private final LivePraiseFragment fragment;

  private LivePraiseClickListener(LivePraiseFragment fragment) {
    this.fragment = fragment;
  }

  /**
   * Each call returns a new listener.
   */
  public static View.OnClickListener create(LivePraiseFragment fragment) {
    return new LivePraiseClickListener(fragment);
  }

  private static View.OnClickListener newInstance(LivePraiseFragment fragment) {
    return new LivePraiseClickListener(fragment);
  }

  @Override
  public void onClick(View view) {
    this.fragment.onBackClick(view);
  }
}
