package com.seldaren.kratos.view.fragment;

import android.animation.ValueAnimator;

import com.seldaren.kratos.view.customview.TaskCenterItemView;

/**
 * Forwards every animation frame to TaskCenterFragment.updateAlphaFromFraction for the one item
 * view captured at creation, so each item needs its own listener.
 */
final class TaskCenterItemAnimatorListener2 implements ValueAnimator.AnimatorUpdateListener {
  private final TaskCenterItemView itemView;

  private TaskCenterItemAnimatorListener2(TaskCenterItemView itemView) {
    this.itemView = itemView;
  }

  public static ValueAnimator.AnimatorUpdateListener create(TaskCenterItemView itemView) {
    return new TaskCenterItemAnimatorListener2(itemView);
  }

  private static ValueAnimator.AnimatorUpdateListener createHelper(TaskCenterItemView itemView) {
    return new TaskCenterItemAnimatorListener2(itemView);
  }

  @Override
  public void onAnimationUpdate(ValueAnimator animation) {
    TaskCenterFragment.updateAlphaFromFraction(itemView, animation);
  }
}
