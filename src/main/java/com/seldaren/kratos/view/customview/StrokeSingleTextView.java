/*
 * Keeps a StrokeTextView on one line: each constructor runs the superclass setup first and then
 * init, which turns single-line mode on; the outline drawing is inherited unchanged.
 */
package com.seldaren.kratos.view.customview;

import android.content.Context;
import android.util.AttributeSet;

/**
 * An outlined TextView kept to a single line.
 */
public class StrokeSingleTextView extends StrokeTextView {
  public StrokeSingleTextView(Context context) {
    super(context);
    init();
  }

  public StrokeSingleTextView(Context context, AttributeSet attrs) {
    super(context, attrs);
    init();
  }

  public StrokeSingleTextView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    init();
  }

  private void init() {
    setSingleLine(true);
  }
}
