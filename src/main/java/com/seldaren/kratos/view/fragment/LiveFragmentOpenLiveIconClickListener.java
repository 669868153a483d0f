/*
 * Lets all views share one listener that calls LiveFragment.onOpenLiveIconClick with the clicked
 * view.
 */
package com.seldaren.kratos.view.fragment;

import android.view.View;

/**
 * Shared instance that holds no fragment; every click goes to a static LiveFragment method.
 */
final class LiveFragmentOpenLiveIconClickListener implements View.OnClickListener {
  /**
   * Created once when the class loads; getInstance never builds another.
   */
  private static final LiveFragmentOpenLiveIconClickListener INSTANCE = new LiveFragmentOpenLiveIconClickListener();

  private LiveFragmentOpenLiveIconClickListener() {
  }

  public static View.OnClickListener getInstance() {
    return INSTANCE;
  }

  @Override
  public void onClick(View view) {
    LiveFragment.onOpenLiveIconClick(view);
  }
}
