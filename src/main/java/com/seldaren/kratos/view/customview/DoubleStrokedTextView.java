/*
 * Sets its outline width once, after the StrokeTextView constructor has run, in each of the three
 * constructors.
 */
package com.seldaren.kratos.view.customview;

import android.content.Context;
import android.util.AttributeSet;

/**
 * An outlined TextView with a wider outline.
 */
public class DoubleStrokedTextView extends StrokeTextView {
  public DoubleStrokedTextView(Context context) {
    super(context);
    init();
  }

  public DoubleStrokedTextView(Context context, AttributeSet attrs) {
    super(context, attrs);
    init();
  }

  public DoubleStrokedTextView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    init();
  }

  private void init() {
    // 4 dp converted to pixels: at density 3.0 this is 12 px.
    setStrokeWidth(4f * getResources().getDisplayMetrics().density);
  }
}
