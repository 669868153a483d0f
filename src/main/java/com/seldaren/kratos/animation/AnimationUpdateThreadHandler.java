/*
 * Keeps all state in two static fields guarded by the class lock. start creates a HandlerThread
 * and a Handler on its looper, and post and postDelayed queue work only while that handler exists.
 * stop drops pending work and quits the looper, so nothing queued earlier runs afterwards; restart
 * gives a fresh thread.
 */
package com.seldaren.kratos.animation;

import android.os.Handler;
import android.os.HandlerThread;

/**
 * The background thread that drives the gift animations of a live room: started when the room
 * opens and stopped when it closes. Work posted while it is stopped is dropped.
 */
public final class AnimationUpdateThreadHandler {
  private static HandlerThread thread;
  private static Handler handler;

  private AnimationUpdateThreadHandler() {
  }

  public static synchronized void start() {
    // A second start keeps the running thread instead of making another one.
    if (thread != null) {
      return;
    }
    thread = new HandlerThread("animation-update");
    thread.start();
    handler = new Handler(thread.getLooper());
  }

  public static synchronized void stop() {
    if (thread == null) {
      return;
    }
    // Pending and delayed runnables are dropped before the looper quits.
    handler.removeCallbacksAndMessages(null);
    thread.quit();
    thread = null;
    handler = null;
  }

  public static synchronized void restart() {
    stop();
    start();
  }

  public static synchronized boolean isActivited() {
    // isAlive also reports a thread that has ended on its own while the field is still set.
    return thread != null && thread.isAlive();
  }

  public static synchronized void post(Runnable runnable) {
    if (handler != null) {
      handler.post(runnable);
    }
  }

  public static synchronized void postDelayed(Runnable runnable, long delayMillis) {
    if (handler != null) {
      handler.postDelayed(runnable, delayMillis);
    }
  }
}
