/*
 * Scales the layout down while pressed and back up on release or cancel, like the linear version.
 * It also offers playPopAnimation, which runs the pop from code through AnimationHelper without a
 * touch. The constructors install a touch listener and a click listener built from this view.
 */
package com.seldaren.kratos.view.customview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;

import com.seldaren.kratos.view.animation.AnimationHelper;

/**
 * A RelativeLayout that shrinks while pressed and pops back when released.
 */
public class PopRelativeLayout extends RelativeLayout {
  private static final float PRESSED_SCALE = 0.9f;

  public PopRelativeLayout(Context context) {
    super(context);
    init();
  }

  public PopRelativeLayout(Context context, AttributeSet attrs) {
    super(context, attrs);
    init();
  }

  public PopRelativeLayout(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    init();
  }

  private void init() {
    setOnTouchListener(PopRelativeLayoutTouchListener.create(this));
    setOnClickListener(PopRelativeLayoutClickListener.create());
  }

  /** Plays the pop once, as if the view had just been released. */
  public void playPopAnimation() {
    // The animation comes from AnimationHelper.playSelectAnimation; this class adds no scale
    // values of its own here.
    AnimationHelper.playSelectAnimation(this);
  }

  /**
   * Returns false so the event is not consumed and clicks still reach the view. ACTION_DOWN
   * shrinks to PRESSED_SCALE in 100 ms; ACTION_UP and ACTION_CANCEL restore scale 1 in 150 ms.
   */
  final boolean handleTouch(View view, MotionEvent event) {
    switch (event.getActionMasked()) {
      case MotionEvent.ACTION_DOWN:
        view.animate().scaleX(PRESSED_SCALE).scaleY(PRESSED_SCALE).setDuration(100L).start();
        break;
      case MotionEvent.ACTION_UP:
      case MotionEvent.ACTION_CANCEL:
        view.animate().scaleX(1f).scaleY(1f).setDuration(150L).start();
        break;
      default:
        break;
    }
    return false;
  }

  /** The default click does nothing; callers set their own listener. */
  static void handleClick(View view) {
  }
}
