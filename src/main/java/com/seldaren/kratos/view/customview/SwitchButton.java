/*
 * Draws its whole look from the checked state inherited from CompoundButton. A pill-shaped track
 * fills the view in one of two colours, with a white knob at the left end when off and the right
 * end when on. onMeasure asks for 44 by 26 dp, which a parent can override. super.onDraw is never
 * called, so any text or button drawable set on it is not painted.
 */
package com.seldaren.kratos.view.customview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.CompoundButton;

/**
 * A checkable switch drawn as a rounded track with a round knob; a tap toggles it and the
 * CompoundButton checked-change listener is told.
 */
public class SwitchButton extends CompoundButton {
  private static final int ON_COLOR = Color.rgb(0xFF, 0x4F, 0x8B);
  private static final int OFF_COLOR = Color.rgb(0xDD, 0xDD, 0xDD);

  private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
  private final RectF track = new RectF();

  public SwitchButton(Context context) {
    super(context);
    // CompoundButton toggles its checked state in performClick, and clickable lets a tap get
    // there.
    setClickable(true);
  }

  public SwitchButton(Context context, AttributeSet attrs) {
    super(context, attrs);
    setClickable(true);
  }

  public SwitchButton(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    setClickable(true);
  }

  @Override
  protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
    float density = getResources().getDisplayMetrics().density;
    // resolveSize keeps the wanted size unless the parent gives an exact size or less room: at
    // density 2 it asks for 88 by 52 px.
    setMeasuredDimension(resolveSize((int) (44 * density), widthMeasureSpec),
        resolveSize((int) (26 * density), heightMeasureSpec));
  }

  @Override
  protected void onDraw(Canvas canvas) {
    float w = getWidth();
    float h = getHeight();
    // Half the height makes the track ends semicircles and lets the knob fill the height.
    float radius = h / 2f;
    track.set(0, 0, w, h);
    paint.setColor(isChecked() ? ON_COLOR : OFF_COLOR);
    canvas.drawRoundRect(track, radius, radius, paint);
    paint.setColor(Color.WHITE);
    // The knob radius is 2 px smaller, leaving a 2 px ring of track colour. Height 52 gives a knob
    // of radius 24 centred at x 26 when off, or at width minus 26 when on.
    canvas.drawCircle(isChecked() ? w - radius : radius, radius, radius - 2f, paint);
  }
}
