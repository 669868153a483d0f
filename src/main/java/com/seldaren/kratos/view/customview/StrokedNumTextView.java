/*
 * Adds nothing to StrokeTextView: each constructor only passes its arguments up, so outline
 * colour, width and the on/off switch behave as there, with the 2 dp default.
 */
package com.seldaren.kratos.view.customview;

import android.content.Context;
import android.util.AttributeSet;

/**
 * An outlined TextView for numbers.
 */
public class StrokedNumTextView extends StrokeTextView {
  public StrokedNumTextView(Context context) {
    super(context);
  }

  public StrokedNumTextView(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public StrokedNumTextView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
  }
}
