package com.seldaren.kratos.view.fragment;

import android.view.View;

/**
 * Shared instance that holds no fragment; clicks go to a static LiveFragment method.
 */
final class LiveFragmentStaticClickListenerOne implements View.OnClickListener {
  private static final LiveFragmentStaticClickListenerOne INSTANCE = new LiveFragmentStaticClickListenerOne();

  private LiveFragmentStaticClickListenerOne() {
  }

  public static View.OnClickListener getInstance() {
    return INSTANCE;
  }

  @Override
  public void onClick(View view) {
    LiveFragment.onDiceHistoryClick(view);
  }
}
