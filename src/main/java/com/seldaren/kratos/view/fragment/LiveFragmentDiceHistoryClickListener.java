/*
 * Gives every view the same listener object, which calls LiveFragment.onDiceHistoryClick with the
 * clicked view.
 */
package com.seldaren.kratos.view.fragment;

import android.view.View;

/**
 * Shared instance that holds no fragment; clicks go to a static LiveFragment method.
 */
final class LiveFragmentDiceHistoryClickListener implements View.OnClickListener {
  /**
   * Built once when the class loads; getInstance only hands back this object, never a new one.
   */
  private static final LiveFragmentDiceHistoryClickListener INSTANCE = new LiveFragmentDiceHistoryClickListener();

  private LiveFragmentDiceHistoryClickListener() {
  }

  public static View.OnClickListener getInstance() {
    return INSTANCE;
  }

  @Override
  public void onClick(View view) {
    LiveFragment.onDiceHistoryClick(view);
  }
}
