/*
 * Lets every view share one listener object whose clicks call LiveFragment.onOpenLiveClick with
 * the clicked view.
 */
package com.seldaren.kratos.view.fragment;

import android.view.View;

/**
 * Shared instance that holds no fragment; clicks go to a static LiveFragment method.
 */
final class LiveFragmentOpenLiveClickListener implements View.OnClickListener {
  /**
   * Created once at class load; getInstance always returns this same object.
   */
  private static final LiveFragmentOpenLiveClickListener INSTANCE = new LiveFragmentOpenLiveClickListener();

  private LiveFragmentOpenLiveClickListener() {
  }

  public static View.OnClickListener getInstance() {
    return INSTANCE;
  }

  @Override
  public void onClick(View view) {
    LiveFragment.onOpenLiveClick(view);
  }
}
