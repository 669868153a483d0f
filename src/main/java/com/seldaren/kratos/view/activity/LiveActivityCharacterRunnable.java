/*
 * Captures a LiveActivity, an enabled flag and a UserLiveCharacterType at create time, and when
 * run passes the flag and type to updateSurfaceState. Values are frozen at creation, so changes
 * the caller makes afterwards do not reach an instance that is already queued.
 */
package com.seldaren.kratos.view.activity;

import com.seldaren.kratos.live.UserLiveCharacterType;


final class LiveActivityCharacterRunnable implements Runnable {
  private final LiveActivity activity;

  private final boolean enabled;

  private final UserLiveCharacterType characterType;

  private LiveActivityCharacterRunnable(LiveActivity activity, boolean enabled,
      UserLiveCharacterType characterType) {
    this.activity = activity;
    this.enabled = enabled;
    this.characterType = characterType;
  }

  @Override
  public void run() {
    // Each run repeats the same call with the same captured values.
    activity.updateSurfaceState(enabled, characterType);
  }

  public static Runnable create(LiveActivity activity, boolean enabled,
      UserLiveCharacterType characterType) {
    return new LiveActivityCharacterRunnable(activity, enabled, characterType);
  }

  private static Runnable newInstance(LiveActivity activity, boolean enabled,
      UserLiveCharacterType characterType) {
    return new LiveActivityCharacterRunnable(activity, enabled, characterType);
  }
}
