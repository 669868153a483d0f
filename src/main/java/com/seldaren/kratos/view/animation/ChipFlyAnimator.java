/*
 * Builds view animations for the game screens. Some methods run an animation right away (fly, the
 * slides, floatUp). Others only build an Animator or AnimatorSet and return it unstarted, so the
 * caller can add listeners or chain it. fly moves a spare ImageView between two views by turning
 * window positions into coordinates inside a shared root. animate uses the nineoldandroids classes
 * for a zoom; the caller passes the returned set back in on the next call so it can be cancelled.
 * Several public names forward to another method and behave the same.
 */
package com.seldaren.kratos.view.animation;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.TimeInterpolator;
import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

/**
 * Animators of the game screens: a chip or coin flying from one view to another, views sliding
 * in and out, and the small fades, rotations and moves the screens chain together.
 */
public final class ChipFlyAnimator {
  private ChipFlyAnimator() {
  }

  /**
   * Flies flyView, sized width x height pixels, from the centre of from to the centre of to
   * inside root, then hides it again.
   */
  public static void fly(Activity activity, final ImageView flyView, ViewGroup root, View from, View to,
      long duration, int width, int height) {
    // Nothing happens when the screen is finishing or the fly view or root is missing.
    if (activity == null || activity.isFinishing() || flyView == null || root == null) {
      return;
    }
    int[] rootPos = new int[2];
    int[] fromPos = new int[2];
    int[] toPos = new int[2];
    // The window locations of all three views are read so that start and end can be made relative
    // to root. flyView must sit directly in root for setX and setY to use the same coordinates.
    root.getLocationInWindow(rootPos);
    from.getLocationInWindow(fromPos);
    to.getLocationInWindow(toPos);
    // Centres the chip on from. Example: root at window x 0, from at x 100 and 80px wide, and a
    // 40px chip give startX 100 + (80 - 40) / 2 = 120.
    float startX = fromPos[0] - rootPos[0] + (from.getWidth() - width) / 2f;
    float startY = fromPos[1] - rootPos[1] + (from.getHeight() - height) / 2f;
    float endX = toPos[0] - rootPos[0] + (to.getWidth() - width) / 2f;
    float endY = toPos[1] - rootPos[1] + (to.getHeight() - height) / 2f;
    ViewGroup.LayoutParams params = flyView.getLayoutParams();
    // The size is applied only when flyView already has layout params.
    if (params != null) {
      params.width = width;
      params.height = height;
      flyView.setLayoutParams(params);
    }
    flyView.setX(startX);
    flyView.setY(startY);
    // flyView is moved to the start before it is shown, so it never appears at an old spot.
    flyView.setVisibility(View.VISIBLE);
    AnimatorSet set = new AnimatorSet();
    set.playTogether(ObjectAnimator.ofFloat(flyView, "x", startX, endX),
        ObjectAnimator.ofFloat(flyView, "y", startY, endY));
    set.setDuration(duration);
    set.addListener(new AnimatorListenerAdapter() {
      @Override
      public void onAnimationEnd(Animator animation) {
        // Hidden at the end; it stays at the end position until the next fly moves it.
        flyView.setVisibility(View.GONE);
      }
    });
    set.start();
  }

  public static void startFly(Activity activity, ImageView flyView, ViewGroup root, View from, View to,
      long duration, int width, int height) {
    fly(activity, flyView, root, from, to, duration, width, height);
  }

  /** Slides floatView up from the bottom of container into view. */
  public static void animateIn(View container, View floatView, int duration, Animator.AnimatorListener listener) {
    floatView.setVisibility(View.VISIBLE);
    // Slides by the container's height once it is laid out, and otherwise by floatView's own
    // height. Example: a 600px container starts floatView 600px below its resting place.
    float offset = container.getHeight() > 0 ? container.getHeight() : floatView.getHeight();
    ObjectAnimator animator = ObjectAnimator.ofFloat(floatView, "translationY", offset, 0f);
    animator.setDuration(duration);
    if (listener != null) {
      animator.addListener(listener);
    }
    animator.start();
  }

  /** Slides floatView down out of container. */
  public static void animateOut(View container, View floatView, int duration, Animator.AnimatorListener listener) {
    // Uses the same offset rule as animateIn. floatView stays visible, so hiding it is left to the
    // listener.
    float offset = container.getHeight() > 0 ? container.getHeight() : floatView.getHeight();
    ObjectAnimator animator = ObjectAnimator.ofFloat(floatView, "translationY", 0f, offset);
    animator.setDuration(duration);
    if (listener != null) {
      animator.addListener(listener);
    }
    animator.start();
  }

  public static Animator fadeAnimator(View view, float from, float to, int duration, TimeInterpolator interpolator) {
    return ofAlpha(view, from, to, duration, interpolator);
  }

  /**
   * Returned unstarted, like the other builders here.
   */
  public static Animator ofAlpha(View view, float from, float to, int duration, TimeInterpolator interpolator) {
    ObjectAnimator animator = ObjectAnimator.ofFloat(view, "alpha", from, to);
    animator.setDuration(duration);
    animator.setInterpolator(interpolator);
    return animator;
  }

  public static Animator rotateAnimator(View view, float from, float to, int duration, TimeInterpolator interpolator) {
    // Turns about the vertical axis, as for a card flip.
    ObjectAnimator animator = ObjectAnimator.ofFloat(view, "rotationY", from, to);
    animator.setDuration(duration);
    animator.setInterpolator(interpolator);
    return animator;
  }

  public static Animator ofTranslationY(View view, float from, float to, int duration, TimeInterpolator interpolator) {
    ObjectAnimator animator = ObjectAnimator.ofFloat(view, "translationY", from, to);
    animator.setDuration(duration);
    animator.setInterpolator(interpolator);
    return animator;
  }

  /** Floats a gain label up by distance pixels while it fades out. */
  public static void floatUp(final View view, int distance) {
    view.setVisibility(View.VISIBLE);
    view.setAlpha(1f);
    // State is reset first, so a call made while an earlier float is still running starts again
    // from the bottom at full opacity.
    view.setTranslationY(0f);
    AnimatorSet set = new AnimatorSet();
    set.playTogether(ObjectAnimator.ofFloat(view, "translationY", 0f, -distance),
        ObjectAnimator.ofFloat(view, "alpha", 1f, 0f));
    set.setDuration(1000L);
    set.addListener(new AnimatorListenerAdapter() {
      @Override
      public void onAnimationEnd(Animator animation) {
        view.setVisibility(View.GONE);
        view.setTranslationY(0f);
        view.setAlpha(1f);
      }
    });
    set.start();
  }

  /** Puts a rolling die back where it started. */
  public static void reset(View view) {
    view.setTranslationX(0f);
    view.setTranslationY(0f);
    view.setAlpha(1f);
  }

  public static void restore(View view) {
    reset(view);
  }

  public static void restoreThird(View view) {
    reset(view);
  }

  /** An int animation of target's property (set through its setter), e.g. a view's width. */
  public static ObjectAnimator createAnimator(Object target, String property, long duration, int... values) {
    ObjectAnimator animator = ObjectAnimator.ofInt(target, property, values);
    animator.setDuration(duration);
    return animator;
  }

  /** Slides view sideways from fromX to toX. */
  public static ObjectAnimator slideIn(View view, float fromX, float toX, int duration, TimeInterpolator interpolator) {
    ObjectAnimator animator = ObjectAnimator.ofFloat(view, "translationX", fromX, toX);
    animator.setDuration(duration);
    animator.setInterpolator(interpolator);
    return animator;
  }

  /** Fades view from fromAlpha to toAlpha while it slides out to the right by its width. */
  public static AnimatorSet slideOut(View view, float fromAlpha, float toAlpha, int duration, TimeInterpolator interpolator) {
    AnimatorSet set = new AnimatorSet();
    set.playTogether(ObjectAnimator.ofFloat(view, "alpha", fromAlpha, toAlpha),
        ObjectAnimator.ofFloat(view, "translationX", 0f, view.getWidth()));
    set.setDuration(duration);
    set.setInterpolator(interpolator);
    return set;
  }

  /**
   * Zooms target from where source shows on screen to its own place in container, while the
   * background fades in; cancels the running zoom first. Returns the new zoom.
   */
  public static com.nineoldandroids.animation.Animator animate(View source, com.nineoldandroids.animation.Animator running,
      View container, View target, View background) {
    if (running != null) {
      running.cancel();
    }
    int[] from = new int[2];
    int[] to = new int[2];
    source.getLocationOnScreen(from);
    container.getLocationOnScreen(to);
    // The starting scale makes target as big as source: a 100px source and a 400px target start at
    // 0.25. A target that is not laid out yet starts at 1.
    float scaleX = target.getWidth() > 0 ? source.getWidth() / (float) target.getWidth() : 1f;
    float scaleY = target.getHeight() > 0 ? source.getHeight() / (float) target.getHeight() : 1f;
    // A top-left pivot anchors the scaling at the same corner the location offsets are measured
    // from.
    target.setPivotX(0f);
    target.setPivotY(0f);
    com.nineoldandroids.animation.AnimatorSet set = new com.nineoldandroids.animation.AnimatorSet();
    // The offsets assume target rests at container's top-left. Example: source at screen (50, 200)
    // and container at (0, 0) start target 50px right and 200px down.
    set.playTogether(
        com.nineoldandroids.animation.ObjectAnimator.ofFloat(target, "translationX", from[0] - to[0], 0f),
        com.nineoldandroids.animation.ObjectAnimator.ofFloat(target, "translationY", from[1] - to[1], 0f),
        com.nineoldandroids.animation.ObjectAnimator.ofFloat(target, "scaleX", scaleX, 1f),
        com.nineoldandroids.animation.ObjectAnimator.ofFloat(target, "scaleY", scaleY, 1f),
        com.nineoldandroids.animation.ObjectAnimator.ofFloat(background, "alpha", 0f, 1f));
    set.setDuration(300);
    set.start();
    // Returned already started, for the caller to pass back as running on the next call.
    return set;
  }
}
