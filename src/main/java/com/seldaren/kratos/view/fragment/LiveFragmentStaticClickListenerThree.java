package com.seldaren.kratos.view.fragment;

import android.view.View;

/**
 * Shared instance that holds no fragment; every click goes to a static LiveFragment method.
 */
final class LiveFragmentStaticClickListenerThree implements View.OnClickListener {
  private static final LiveFragmentStaticClickListenerThree INSTANCE = new LiveFragmentStaticClickListenerThree();

  private LiveFragmentStaticClickListenerThree() {
  }

  public static View.OnClickListener getInstance() {
    return INSTANCE;
  }

  @Override
  public void onClick(View view) {
    LiveFragment.onOpenLiveIconClick(view);
  }
}
