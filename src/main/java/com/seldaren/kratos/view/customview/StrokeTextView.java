/*
 * Keeps the outline settings in three fields that the setters change and onDraw reads, and each
 * setter invalidates so the change shows on the next frame. onDraw borrows the TextView's own
 * paint and text layout. It draws the text once in stroke style at the padded position, then puts
 * the paint back exactly as it was. Only then does the normal TextView drawing run.
 */
package com.seldaren.kratos.view.customview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.Layout;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * A TextView whose text has an outline: the text is first drawn as a stroke in the stroke colour,
 * then filled in the text colour on top.
 */
public class StrokeTextView extends TextView {
  private int strokeColor = Color.BLACK;
  private float strokeWidth;
  private boolean canDrawStroke = true;

  public StrokeTextView(Context context) {
    super(context);
    init();
  }

  public StrokeTextView(Context context, AttributeSet attrs) {
    super(context, attrs);
    init();
  }

  public StrokeTextView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    init();
  }

  private void init() {
    // The default outline is 2 dp in pixels, for example 6 px at density 3.
    strokeWidth = 2f * getResources().getDisplayMetrics().density;
  }

  public void setCanDrawStroke(boolean canDrawStroke) {
    this.canDrawStroke = canDrawStroke;
    invalidate();
  }

  /** The fill colour of the text. */
  public void setStrokeTextColor(int color) {
    setTextColor(color);
  }

  /** The colour of the outline. */
  public void setStrokeViewColor(int color) {
    this.strokeColor = color;
    invalidate();
  }

  /**
   * Taken in pixels, unlike the dp-based default.
   */
  public void setStrokeWidth(float width) {
    this.strokeWidth = width;
    invalidate();
  }

  @Override
  protected void onDraw(Canvas canvas) {
    Layout layout = getLayout();
    // Before the first layout there is no Layout, so only the normal text is drawn.
    if (canDrawStroke && layout != null) {
      TextPaint paint = getPaint();
      // Style, width and colour are saved because super.onDraw uses the same paint; left in stroke
      // mode, the fill would also be drawn as an outline.
      Paint.Style style = paint.getStyle();
      float width = paint.getStrokeWidth();
      int color = paint.getColor();
      paint.setStyle(Paint.Style.STROKE);
      paint.setStrokeWidth(strokeWidth);
      paint.setColor(strokeColor);
      canvas.save();
      // layout.draw works in the layout's own coordinates, so the canvas is shifted by the same
      // padding TextView uses, placing the outline exactly under the fill.
      canvas.translate(getCompoundPaddingLeft(), getTotalPaddingTop());
      layout.draw(canvas);
      canvas.restore();
      paint.setStyle(style);
      paint.setStrokeWidth(width);
      paint.setColor(color);
    }
    // Runs last so the filled text covers the inner half of the stroke, leaving only the outer
    // edge visible.
    super.onDraw(canvas);
  }
}
