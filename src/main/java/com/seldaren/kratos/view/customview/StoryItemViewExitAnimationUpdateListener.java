/*
 * Connects a ValueAnimator to StoryItemView.onExitAnimationUpdate. create captures the view and a
 * progress value, and each animation frame calls back with that captured value and the animator.
 * The callee can read the frame's current animated value from the animator.
 */
package com.seldaren.kratos.view.customview;

import android.animation.ValueAnimator;

/**
 * As with StoryItemViewReturnAnimationUpdateListener, progress stays fixed for every frame. Only the receiving call
 * differs, taking view, progress and animator.
 */
final class StoryItemViewExitAnimationUpdateListener implements ValueAnimator.AnimatorUpdateListener {
  private final StoryItemView view;

  /**
   * Fixed at creation; passing a different value needs a new listener.
   */
  private final float progress;

  private StoryItemViewExitAnimationUpdateListener(StoryItemView view, float progress) {
    this.view = view;
    this.progress = progress;
  }

  @Override
  public void onAnimationUpdate(ValueAnimator animator) {
    view.onExitAnimationUpdate(progress, animator);
  }

  public static ValueAnimator.AnimatorUpdateListener create(StoryItemView view, float progress) {
    return new StoryItemViewExitAnimationUpdateListener(view, progress);
  }
}
