/*
 * Holds one combo stage threshold and its picture; GiftRepeatProgressBar asks each stage whether
 * the current progress reaches it.
 */
package com.seldaren.kratos.view.customview.repeatProgress;

/**
 * A stage of the gift combo bar: from rate onwards the bar is filled with drawableRes. A rate up
 * to 1 is a share of the bar's maximum, a larger rate a count.
 */
public class RepeatProgressStage {
  final float rate;
  final int drawableRes;

  public RepeatProgressStage(float rate, int drawableRes) {
    this.rate = rate;
    this.drawableRes = drawableRes;
  }

  boolean isReachedBy(int progress, int maxProgress) {
    // Example: with a maximum of 50, rate 0.4 needs progress 20 and rate 1 needs 50, while rate 30
    // needs 30 whatever the maximum.
    float threshold = rate <= 1f ? rate * maxProgress : rate;
    return progress >= threshold;
  }
}
