/*
 * Puts 5 dp on every side of each item, so neighbouring tags end up 10 dp apart; at density 2 that
 * is 10 px per side.
 */
package com.seldaren.kratos.view.customview.decoration;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * The gap around each channel tag in the channel grid.
 */
public class ChannelItemDecoration extends RecyclerView.ItemDecoration {
  @Override
  public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
    int space = (int) (5 * view.getResources().getDisplayMetrics().density);
    outRect.set(space, space, space, space);
  }
}
