/*
 * Relays each ValueAnimator frame to the static TaskCenterFragment.updateAlphaFromFraction
 * together with the item view bound at creation, so the listener itself stores no fragment.
 */
package com.seldaren.kratos.view.fragment;

import android.animation.ValueAnimator;

import com.seldaren.kratos.view.customview.TaskCenterItemView;

/**
 * Forwards every animation frame to TaskCenterFragment.updateAlphaFromFraction for the one item
 * view captured at creation, so each item needs its own listener.
 */
final class TaskCenterItemFractionAnimatorListener implements ValueAnimator.AnimatorUpdateListener {
  private final TaskCenterItemView itemView;

  private TaskCenterItemFractionAnimatorListener(TaskCenterItemView itemView) {
    this.itemView = itemView;
  }

  public static ValueAnimator.AnimatorUpdateListener create(TaskCenterItemView itemView) {
    return new TaskCenterItemFractionAnimatorListener(itemView);
  }

  private static ValueAnimator.AnimatorUpdateListener createHelper(TaskCenterItemView itemView) {
    return new TaskCenterItemFractionAnimatorListener(itemView);
  }

  /**
   * The animator is passed whole, so what is read from it on each frame is left to
   * updateAlphaFromFraction; this listener does no arithmetic of its own.
   */
  @Override
  public void onAnimationUpdate(ValueAnimator animation) {
    TaskCenterFragment.updateAlphaFromFraction(itemView, animation);
  }
}
