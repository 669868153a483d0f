package com.seldaren.kratos.view.fragment;

import android.view.View;

/**
 * Shared instance that holds no fragment; clicks go to a static LiveFragment method.
 */
final class LiveFragmentStaticClickListenerTwo implements View.OnClickListener {
  private static final LiveFragmentStaticClickListenerTwo INSTANCE = new LiveFragmentStaticClickListenerTwo();

  private LiveFragmentStaticClickListenerTwo() {
  }

  public static View.OnClickListener getInstance() {
    return INSTANCE;
  }

  @Override
  public void onClick(View view) {
    LiveFragment.onOpenLiveClick(view);
  }
}
