package com.seldaren.kratos.view.customview;

import android.animation.ValueAnimator;

/**
 * progress is fixed when the listener is created. It is passed unchanged, together with the
 * animator, on every frame update.
 */
final class StoryItemViewFirstAnimationUpdateListener implements ValueAnimator.AnimatorUpdateListener {
  private final StoryItemView view;

  private final float progress;

  private StoryItemViewFirstAnimationUpdateListener(StoryItemView view, float progress) {
    this.view = view;
    this.progress = progress;
  }

  @Override
  public void onAnimationUpdate(ValueAnimator animator) {
    view.onReturnAnimationUpdate(progress, animator);
  }

  public static ValueAnimator.AnimatorUpdateListener create(StoryItemView view, float progress) {
    return new StoryItemViewFirstAnimationUpdateListener(view, progress);
  }
}
