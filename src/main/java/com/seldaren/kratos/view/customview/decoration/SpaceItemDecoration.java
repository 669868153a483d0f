/*
 * Gives every item except the last a right offset and a bottom offset, so spacing appears between
 * items and not after the end.
 */
package com.seldaren.kratos.view.customview.decoration;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * A gap after every item but the last: horizontal space, and with the two-value form also
 * vertical space.
 */
public class SpaceItemDecoration extends RecyclerView.ItemDecoration {
  private final int horizontalSpace;
  private final int verticalSpace;

  public SpaceItemDecoration(int space) {
    // Vertical space defaults to 0, giving a horizontal-only gap.
    this(space, 0);
  }

  public SpaceItemDecoration(int horizontalSpace, int verticalSpace) {
    this.horizontalSpace = horizontalSpace;
    this.verticalSpace = verticalSpace;
  }

  @Override
  public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
    int position = parent.getChildAdapterPosition(view);
    int count = parent.getAdapter() == null ? 0 : parent.getAdapter().getItemCount();
    // Example: with 5 items, positions 0 to 3 get the gaps and position 4 gets none; views with no
    // adapter position get nothing.
    if (position != RecyclerView.NO_POSITION && position < count - 1) {
      outRect.right = horizontalSpace;
      outRect.bottom = verticalSpace;
    }
  }
}
