/*
 * Reserves a one-pixel gap under every row whose position comes before the last in the adapter,
 * and paints that gap light grey. Both passes compare against the adapter's item count, so a list
 * with no adapter gets neither offset nor line.
 */
package com.seldaren.kratos.view.customview.decoration;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * A one-pixel line between the rows of a list, none after the last row.
 */
public class ListDividerDecoration extends RecyclerView.ItemDecoration {
  private final Paint paint = new Paint();

  public ListDividerDecoration() {
    paint.setColor(Color.rgb(0xEE, 0xEE, 0xEE));
  }

  @Override
  public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
    int position = parent.getChildAdapterPosition(view);
    int count = parent.getAdapter() == null ? 0 : parent.getAdapter().getItemCount();
    // With 4 items, positions 0 to 2 get a bottom offset of 1 and position 3 gets 0.
    outRect.set(0, 0, 0, position < count - 1 ? 1 : 0);
  }

  @Override
  public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
    int count = parent.getAdapter() == null ? 0 : parent.getAdapter().getItemCount();
    for (int i = 0; i < parent.getChildCount(); i++) {
      View child = parent.getChildAt(i);
      // Uses the same test as getItemOffsets, so lines are only drawn into space that was
      // reserved.
      if (parent.getChildAdapterPosition(child) < count - 1) {
        c.drawRect(parent.getPaddingLeft(), child.getBottom(), parent.getWidth() - parent.getPaddingRight(),
            child.getBottom() + 1, paint);
      }
    }
  }
}
