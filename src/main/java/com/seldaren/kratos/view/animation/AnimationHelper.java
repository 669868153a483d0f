/*
 * Starts property animations on a view and returns nothing: each method builds ObjectAnimators and
 * starts them at once, so callers get no handle to cancel or chain them. All scale effects go
 * through scaleThrough with a start, peak and end value. Pops and fades also set visibility. The
 * show methods queue a fade-out after SHOW_MILLIS with postDelayed. Many public methods only
 * forward to another one, so several names give the same effect.
 */
package com.seldaren.kratos.view.animation;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.view.animation.OvershootInterpolator;

/**
 * Small view animations shared by the screens: a press bounce on a tap, a pop when something
 * appears, and fades that show or hide a view.
 */
public final class AnimationHelper {
  private static final long CLICK_DURATION = 200L;
  private static final long FADE_DURATION = 300L;
  /**
   * How long a shown view waits before its fade-out starts, counted from the start of the appear
   * animation.
   */
  private static final long SHOW_MILLIS = 1500L;

  private AnimationHelper() {
  }

  /** Turns the light behind the treasure box round and round, for as long as it shows. */
  public static void startBoxLightAnimation(View view) {
    // 3000ms per turn. The interpolator is linear, so the speed stays even across the wrap from
    // 360 back to 0, and the turn repeats without end.
    ObjectAnimator animator = ObjectAnimator.ofFloat(view, "rotation", 0f, 360f);
    animator.setDuration(3000L);
    animator.setInterpolator(new LinearInterpolator());
    animator.setRepeatCount(ObjectAnimator.INFINITE);
    animator.start();
  }

  /** Shrinks the view a little and springs it back, the feedback of a tap. */
  public static void playClickAnimation(View view) {
    scaleThrough(view, CLICK_DURATION, 1f, 0.85f, 1f);
  }

  public static void animateClick(View view) {
    playClickAnimation(view);
  }

  public static void playClickScale(View view) {
    playClickAnimation(view);
  }

  public static void pressBounce(View view) {
    playClickAnimation(view);
  }

  public static void playPressAnimation(View view) {
    // The same bounce as a click, with a shallower dip to 0.9 instead of 0.85.
    scaleThrough(view, CLICK_DURATION, 1f, 0.9f, 1f);
  }

  /** A gentle grow and return, used to draw the eye to a view. */
  public static void pulse(View view) {
    scaleThrough(view, 400L, 1f, 1.15f, 1f);
  }

  public static void playAnimation(View view) {
    pulse(view);
  }

  /** Grows past full size and settles, marking a selection. */
  public static void playSelectAnimation(View view) {
    scaleThrough(view, 300L, 1f, 1.2f, 1f);
  }

  /** Makes the view visible and pops it in from nothing. */
  public static void playPopAnimation(View view) {
    view.setVisibility(View.VISIBLE);
    AnimatorSet set = new AnimatorSet();
    // Both axes grow from 0, so the view starts invisible although it is already VISIBLE. The
    // overshoot takes it briefly past full size before it settles at 1.
    set.playTogether(ObjectAnimator.ofFloat(view, "scaleX", 0f, 1f),
        ObjectAnimator.ofFloat(view, "scaleY", 0f, 1f));
    set.setInterpolator(new OvershootInterpolator());
    set.setDuration(300L);
    set.start();
  }

  public static void playPopIn(View view) {
    playPopAnimation(view);
  }

  public static void popIn(View view) {
    playPopAnimation(view);
  }

  public static void playAppearAnimation(View view) {
    playPopAnimation(view);
  }

  /** Pops the view in, keeps it a moment and fades it out again. */
  public static void playShowAnimation(final View view) {
    playPopAnimation(view);
    // With a 300ms pop and a 1500ms delay, the view rests at full size for about 1.2s before its
    // 300ms fade-out.
    view.postDelayed(() -> fadeOut(view), SHOW_MILLIS);
  }

  /** Fades the view in, keeps it a moment and fades it out: a short confirmation. */
  public static void animateShow(final View view) {
    fadeIn(view);
    view.postDelayed(() -> fadeOut(view), SHOW_MILLIS);
  }

  public static void animateIn(View view) {
    animateShow(view);
  }

  public static void fadeIn(View view) {
    view.setVisibility(View.VISIBLE);
    // Always starts from alpha 0, whatever the current alpha is.
    ObjectAnimator animator = ObjectAnimator.ofFloat(view, "alpha", 0f, 1f);
    animator.setDuration(FADE_DURATION);
    animator.start();
  }

  /** Fades the view out and then hides it. */
  public static void fadeOut(final View view) {
    // Starts from the current alpha, so a partly faded view does not jump to full opacity first.
    ObjectAnimator animator = ObjectAnimator.ofFloat(view, "alpha", view.getAlpha(), 0f);
    animator.setDuration(FADE_DURATION);
    animator.addListener(new AnimatorListenerAdapter() {
      @Override
      public void onAnimationEnd(Animator animation) {
        view.setVisibility(View.GONE);
        // Alpha goes back to 1 once the view is gone, so the next time it is made visible it shows
        // at full opacity.
        view.setAlpha(1f);
      }
    });
    animator.start();
  }

  public static void animateOut(View view) {
    fadeOut(view);
  }

  public static void animateHide(View view) {
    fadeOut(view);
  }

  /**
   * The values are keyframes shared by both axes: 1, 0.85, 1 shrinks the view to 85% and back over
   * the given duration.
   */
  private static void scaleThrough(View view, long duration, float... values) {
    AnimatorSet set = new AnimatorSet();
    set.playTogether(ObjectAnimator.ofFloat(view, "scaleX", values),
        ObjectAnimator.ofFloat(view, "scaleY", values));
    set.setDuration(duration);
    set.start();
  }
}
