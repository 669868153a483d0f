/*
 * Sets a badge's text and visibility from a fan count.
 */
package com.seldaren.kratos.view.customview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

/**
 * The badge with the number of new fans: hidden at zero, and "99+" above 99.
 */
public class UnReadFansView extends TextView {
  private static final int MAX_SHOWN = 99;

  public UnReadFansView(Context context) {
    super(context);
  }

  public UnReadFansView(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public UnReadFansView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
  }

  public void setNum(int num) {
    // Zero or less hides the badge without changing its text; 5 shows 5, 150 shows 99+, and any
    // positive count makes it visible again.
    if (num <= 0) {
      setVisibility(View.GONE);
      return;
    }
    setText(num > MAX_SHOWN ? MAX_SHOWN + "+" : String.valueOf(num));
    setVisibility(View.VISIBLE);
  }
}
