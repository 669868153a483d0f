/*
 * Implements PreLiveProgressListener by holding another listener of the same type. When progress
 * completes, it hands that inner listener to hidePreLiveProgress on the captured LiveActivity and
 * does not call it directly.
 */
package com.seldaren.kratos.view.activity;

import com.seldaren.kratos.view.customview.PreLiveProgressBar;


final class LiveActivityProgressListener implements PreLiveProgressBar.PreLiveProgressListener {
  private final LiveActivity activity;

  /**
   * The wrapped listener is only stored and passed along; this class never invokes it.
   */
  private final PreLiveProgressBar.PreLiveProgressListener listener;

  private LiveActivityProgressListener(LiveActivity activity,
      PreLiveProgressBar.PreLiveProgressListener listener) {
    this.activity = activity;
    this.listener = listener;
  }

  @Override
  public void onProgressDone() {
    // Any notification of the inner listener is left to hidePreLiveProgress, and nothing else
    // happens here.
    activity.hidePreLiveProgress(listener);
  }

  public static PreLiveProgressBar.PreLiveProgressListener create(LiveActivity activity,
      PreLiveProgressBar.PreLiveProgressListener listener) {
    return new LiveActivityProgressListener(activity, listener);
  }

  private static PreLiveProgressBar.PreLiveProgressListener newInstance(LiveActivity activity,
      PreLiveProgressBar.PreLiveProgressListener listener) {
    return new LiveActivityProgressListener(activity, listener);
  }
}
