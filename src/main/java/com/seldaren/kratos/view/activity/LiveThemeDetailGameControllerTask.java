/*
 * Defers installing a DraweeController on the game image: run hands the controller captured at
 * creation to setGameController, which sets it on activity.gameImage. Posting the task to the UI
 * thread lets the controller be built on another thread while the view changes only on the UI
 * thread. gameImage must exist when run is called.
 */
package com.seldaren.kratos.view.activity;

import com.facebook.drawee.interfaces.DraweeController;


/**
 * Runnable that keeps the given image object and, when run, passes it to the outer object's
 * handler.
 */
final class LiveThemeDetailGameControllerTask implements Runnable {
  private final LiveThemeDetailGameImageSubscriber outer;

  private final DraweeController image;

  private LiveThemeDetailGameControllerTask(LiveThemeDetailGameImageSubscriber outer, DraweeController image) {
    this.outer = outer;
    this.image = image;
  }

  @Override
  public void run() {
    outer.setGameController(image);
  }

  /**
   * The image reference is stored as given and is only read when the task runs.
   */
  public static Runnable create(LiveThemeDetailGameImageSubscriber outer, DraweeController image) {
    return new LiveThemeDetailGameControllerTask(outer, image);
  }

  private static Runnable newInstance(LiveThemeDetailGameImageSubscriber outer, DraweeController image) {
    return new LiveThemeDetailGameControllerTask(outer, image);
  }
}
