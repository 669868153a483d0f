/*
 * Runnable that calls playBoom on the layout it was created for, so that call can be posted or
 * scheduled as an ordinary task.
 */
package com.seldaren.kratos.view.customview.periscope;

final class BoomPeriscopeTask implements Runnable {
  private final BoomPeriscopeLayout layout;

  private BoomPeriscopeTask(BoomPeriscopeLayout layout) {
    this.layout = layout;
  }

  public static Runnable of(BoomPeriscopeLayout layout) {
    return new BoomPeriscopeTask(layout);
  }

  private static Runnable createTask(BoomPeriscopeLayout layout) {
    return new BoomPeriscopeTask(layout);
  }

  @Override
  public void run() {
      layout.playBoom();
  }
}
