/*
 * Connects a ValueAnimator to StoryItemView.onReturnAnimationUpdate. create captures the view and
 * a progress value, and every frame calls back with both. The animator passed along carries the
 * frame's current animated value.
 */
package com.seldaren.kratos.view.customview;

import android.animation.ValueAnimator;

/**
 * progress is fixed when the listener is created. It is passed unchanged, together with the
 * animator, on every frame update.
 */
final class StoryItemViewReturnAnimationUpdateListener implements ValueAnimator.AnimatorUpdateListener {
  private final StoryItemView view;

  /**
   * Set once in the constructor; not the animator's changing value.
   */
  private final float progress;

  private StoryItemViewReturnAnimationUpdateListener(StoryItemView view, float progress) {
    this.view = view;
    this.progress = progress;
  }

  @Override
  public void onAnimationUpdate(ValueAnimator animator) {
    view.onReturnAnimationUpdate(progress, animator);
  }

  public static ValueAnimator.AnimatorUpdateListener create(StoryItemView view, float progress) {
    return new StoryItemViewReturnAnimationUpdateListener(view, progress);
  }
}
