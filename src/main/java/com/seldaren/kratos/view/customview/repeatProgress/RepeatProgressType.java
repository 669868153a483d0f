/*
 * Immutable value read by GiftRepeatProgressBar.setType, which clamps progress into range and
 * raises a maximum below 1 to 1.
 */
package com.seldaren.kratos.view.customview.repeatProgress;

/**
 * What a GiftRepeatProgressBar shows: progress out of maxProgress towards level.
 */
public class RepeatProgressType {
  final int maxProgress;
  final int progress;
  final int level;

  public RepeatProgressType(int maxProgress, int progress, int level) {
    this.maxProgress = maxProgress;
    this.progress = progress;
    this.level = level;
  }
}
