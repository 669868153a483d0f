/*
 * A LinearLayoutManager that catches IndexOutOfBoundsException thrown while laying out children
 * and logs it, so the app keeps running. Optionally it anchors the list at its end and scrolls to
 * the last row whenever an insert reaches the end. The two behaviours are independent; auto scroll
 * stays off until setAutoScrollEnabled(true) is called.
 */
package com.seldaren.kratos.view.customview.layoutManager;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;

/**
 * A LinearLayoutManager for lists whose data changes under them (chat, seats, history): an
 * inconsistency during layout is logged instead of crashing, and with auto scroll on the list
 * follows new items at the end.
 */
public class WrapLinearContentLinearLayoutManager extends LinearLayoutManager {
  private static final String TAG = "WrapLinearLayoutManager";

  /**
   * Off by default; it also decides whether stack-from-end is set.
   */
  private boolean autoScrollEnabled;

  public WrapLinearContentLinearLayoutManager(Context context) {
    super(context);
  }

  public WrapLinearContentLinearLayoutManager(Context context, int orientation, boolean reverseLayout) {
    super(context, orientation, reverseLayout);
  }

  /** With auto scroll on, the list is kept scrolled to the end as items are added. */
  public void setAutoScrollEnabled(boolean enabled) {
    this.autoScrollEnabled = enabled;
    // Stack-from-end lays rows out from the bottom, so a short list sits against the end instead
    // of the top.
    setStackFromEnd(enabled);
  }

  @Override
  public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
    try {
      // An IndexOutOfBoundsException during layout only gets logged; that layout pass is dropped
      // rather than retried here.
      super.onLayoutChildren(recycler, state);
    } catch (IndexOutOfBoundsException e) {
      Log.e(TAG, "inconsistent data during layout", e);
    }
  }

  @Override
  public void onItemsAdded(RecyclerView recyclerView, int positionStart, int itemCount) {
    super.onItemsAdded(recyclerView, positionStart, itemCount);
    // The list scrolls only when the insert touches the end, and getItemCount already includes the
    // new rows. For example, with 10 rows after 2 were added at 8, 8+2=10 reaches 10 and the list
    // scrolls to 9; 2 added at 3 gives 5, so the list does not move.
    if (autoScrollEnabled && positionStart + itemCount >= getItemCount()) {
      recyclerView.scrollToPosition(getItemCount() - 1);
    }
  }
}
