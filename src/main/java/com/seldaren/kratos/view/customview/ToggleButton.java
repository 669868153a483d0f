/*
 * Draws a pill-shaped switch from one boolean and flips that boolean on each click. Every change
 * calls invalidate, so onDraw repaints from the current state. toggle, toggleOn and toggleOff also
 * report to the single listener, while the setToggle methods only repaint.
 */
package com.seldaren.kratos.view.customview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * An on/off switch drawn as a rounded track with a round knob. A tap flips it and tells the
 * listener; the setters change the state without telling it.
 */
public class ToggleButton extends View {
  private static final int ON_COLOR = Color.rgb(0xFF, 0x4F, 0x8B);
  private static final int OFF_COLOR = Color.rgb(0xDD, 0xDD, 0xDD);

  /** Told of the new state after a tap. */
  public interface ToggleButtonListener {
    void onToggle(boolean on);
  }

  private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
  private final RectF track = new RectF();
  private boolean toggleOn;
  private ToggleButtonListener listener;

  public ToggleButton(Context context) {
    super(context);
    init();
  }

  public ToggleButton(Context context, AttributeSet attrs) {
    super(context, attrs);
    init();
  }

  public ToggleButton(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    init();
  }

  private void init() {
    setClickable(true);
    // Taps reach toggle through this listener; a later setOnClickListener on the view replaces it,
    // and taps then stop flipping the state.
    setOnClickListener(v -> toggle());
  }

  public void setOnToggleChanged(ToggleButtonListener listener) {
    this.listener = listener;
  }

  /** Flips the state and tells the listener. */
  public void toggle() {
    toggleOn = !toggleOn;
    invalidate();
    if (listener != null) {
      listener.onToggle(toggleOn);
    }
  }

  /** Turns it on and tells the listener. */
  public void toggleOn() {
    toggleOn = true;
    invalidate();
    if (listener != null) {
      listener.onToggle(true);
    }
  }

  /** Turns it off and tells the listener. */
  public void toggleOff() {
    toggleOn = false;
    invalidate();
    if (listener != null) {
      listener.onToggle(false);
    }
  }

  public void setToggleOn() {
    setToggleOn(false);
  }

  public void setToggleOff() {
    setToggleOff(false);
  }

  /** Sets the state without telling the listener; animate is accepted for callers that ask. */
  public void setToggleOn(boolean animate) {
    toggleOn = true;
    invalidate();
  }

  public void setToggleOff(boolean animate) {
    toggleOn = false;
    invalidate();
  }

  public boolean isToggleOn() {
    return toggleOn;
  }

  @Override
  protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
    float density = getResources().getDisplayMetrics().density;
    // Asks for 50 by 30 dp, which is 100 by 60 px at density 2; resolveSize uses that for an
    // unspecified spec, caps it at an at-most size and gives way to an exact one.
    setMeasuredDimension(resolveSize((int) (50 * density), widthMeasureSpec),
        resolveSize((int) (30 * density), heightMeasureSpec));
  }

  @Override
  protected void onDraw(Canvas canvas) {
    float w = getWidth();
    float h = getHeight();
    // Half the height rounds the track ends fully and sets the knob's radius, less 2 px so the
    // track colour rims it; on a 60 px high view the knob radius is 28 px.
    float radius = h / 2f;
    track.set(0, 0, w, h);
    paint.setColor(toggleOn ? ON_COLOR : OFF_COLOR);
    canvas.drawRoundRect(track, radius, radius, paint);
    paint.setColor(Color.WHITE);
    // The shared paint is recoloured before each shape; the knob centre sits one radius in from
    // the left when off and from the right when on, so x 30 or x 70 on a 100 px wide view.
    float cx = toggleOn ? w - radius : radius;
    canvas.drawCircle(cx, radius, radius - 2f, paint);
  }
}
