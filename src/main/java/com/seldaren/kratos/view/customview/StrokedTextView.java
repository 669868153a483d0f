/*
 * Adds nothing to StrokeTextView: each constructor only forwards its arguments, so the outline
 * colour, width, stroke switch and 2 dp default width come unchanged from the superclass.
 */
package com.seldaren.kratos.view.customview;

import android.content.Context;
import android.util.AttributeSet;

/**
 * An outlined TextView for counts and times on the live and game screens.
 */
public class StrokedTextView extends StrokeTextView {
  public StrokedTextView(Context context) {
    super(context);
  }

  public StrokedTextView(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public StrokedTextView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
  }
}
