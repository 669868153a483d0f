/*
 * Gives RecyclerView items a fixed left offset in pixels, set once in the constructor.
 */
package com.seldaren.kratos.view.customview;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

public class SpacingItemDecoration extends RecyclerView.ItemDecoration {

  private int spacing;

  public SpacingItemDecoration(int spacing) {
    this.spacing = spacing;
  }

  @Override
  public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
    // A view with no adapter position yields NO_POSITION (-1), which is not 0, so it still gets
    // spacing; spacing 8 gives left offsets 0, 8, 8 for three items.
    int itemPosition = parent.getChildAdapterPosition(view);

    // every item except the first gets the spacing on its left
    if(itemPosition != 0) {
      outRect.left = spacing;
    }

  }

}
