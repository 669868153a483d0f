/*
 * TextView that applies TypefaceUtil's text typeface in each constructor, so it uses that face
 * whether created in code or inflated from XML.
 */
package com.seldaren.kratos.view.customview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import com.seldaren.kratos.util.TypefaceUtil;

public class KratosTextView extends TextView {
  public KratosTextView(Context context) {
    super(context);
    setTypeface(TypefaceUtil.getTextTypeface());
  }

  public KratosTextView(Context context, AttributeSet attrs) {
    super(context, attrs);
    setTypeface(TypefaceUtil.getTextTypeface());
  }

  public KratosTextView(Context context, AttributeSet attrs, int defStyle){
    super(context, attrs, defStyle);
    setTypeface(TypefaceUtil.getTextTypeface());
  }
}
