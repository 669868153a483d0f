/*
 * A single shared listener that calls the static LiveFragment.postRussianEnd when an animation
 * ends; it holds no fragment, so one instance serves every caller.
 */
package com.seldaren.kratos.view.fragment;

import com.seldaren.kratos.animation.AnimationEndListener;

final class LiveFragmentAnimationEndListener implements AnimationEndListener {
  private static final LiveFragmentAnimationEndListener INSTANCE = new LiveFragmentAnimationEndListener();

  private LiveFragmentAnimationEndListener() {
  }

  public static AnimationEndListener getInstance() {
    return INSTANCE;
  }

  @Override
  public void onAnimEnd() {
    LiveFragment.postRussianEnd();
  }
}
