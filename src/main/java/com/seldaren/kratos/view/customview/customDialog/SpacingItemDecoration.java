/*
 * RecyclerView decoration that adds the same gap, given in dp, on the left, top and bottom of
 * every item.
 */
package com.seldaren.kratos.view.customview.customDialog;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.seldaren.kratos.util.ScreenUtil;

public class SpacingItemDecoration extends RecyclerView.ItemDecoration {
  private int spacing;

  public SpacingItemDecoration(int spacing) {
    // Converted to pixels once here, so getItemOffsets does no conversion.
    this.spacing = ScreenUtil.dpToPx((float) spacing);
  }

  @Override public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
    // Right is left as passed in; top and bottom add up between neighbours, e.g. 4 dp gives an 8
    // dp gap between two stacked items.
    outRect.left = spacing;
    outRect.top = spacing;
    outRect.bottom = spacing;
  }
}
