/*
 * A RelativeLayout that forces its height to equal its measured width, so its children are laid
 * out in a square.
 */
package com.seldaren.kratos.view.customview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

public class SquareRelativeLayout
  extends RelativeLayout
{
  public SquareRelativeLayout(Context context, AttributeSet attrs, int defStyleAttr)
  {
    super(context, attrs, defStyleAttr);
  }
  
  public SquareRelativeLayout(Context context, AttributeSet attrs)
  {
    super(context, attrs);
  }
  
  public SquareRelativeLayout(Context context)
  {
    super(context);
  }
  
  @Override
  protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec)
  {
    // getDefaultSize with 0 gives the spec size for EXACTLY or AT_MOST and 0 for UNSPECIFIED; e.g.
    // width EXACTLY 300 and height AT_MOST 800 first record 300x800, then both axes are remeasured
    // as EXACTLY 300.
    setMeasuredDimension(getDefaultSize(0, widthMeasureSpec), getDefaultSize(0, heightMeasureSpec));
    // Measure with the width on both axes so the layout stays square.
    int childWidthSize = getMeasuredWidth();
    widthMeasureSpec = View.MeasureSpec.makeMeasureSpec(childWidthSize, View.MeasureSpec.EXACTLY);
    super.onMeasure(widthMeasureSpec, widthMeasureSpec);
  }
}
