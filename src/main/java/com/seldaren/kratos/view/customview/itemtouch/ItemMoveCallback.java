/*
 * An ItemTouchHelper callback that allows only vertical dragging, started by a long press, with
 * swiping turned off. Every step of a drag is passed to the ItemMoveListener as adapter positions;
 * the listener must reorder its data and notify the adapter itself.
 */
package com.seldaren.kratos.view.customview.itemtouch;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;

/**
 * Lets the rows of a list be dragged up and down and reports each move to the listener; rows
 * are not swiped away.
 */
public class ItemMoveCallback extends ItemTouchHelper.Callback {
  /**
   * Receives every step of every drag; this callback does not touch the adapter itself.
   */
  private final ItemMoveListener listener;

  public ItemMoveCallback(ItemMoveListener listener) {
    this.listener = listener;
  }

  @Override
  public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
    // Drag flags are up and down only, and the swipe flags are 0, so horizontal drags and swipes
    // never start.
    return makeMovementFlags(ItemTouchHelper.UP | ItemTouchHelper.DOWN, 0);
  }

  @Override
  public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
    // Returning true tells the helper each step succeeded, so it keeps dragging on from the
    // target's position.
    listener.onItemMove(viewHolder.getAdapterPosition(), target.getAdapterPosition());
    return true;
  }

  /**
   * Never reached, because the swipe flags are 0.
   */
  @Override
  public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
  }

  @Override
  public boolean isLongPressDragEnabled() {
    // A long press on any row starts its drag without an explicit startDrag call.
    return true;
  }
}
