/*
 * Receives the adapter positions of each step when a row is dragged.
 */
package com.seldaren.kratos.view.customview.itemtouch;

/**
 * Told when a row of a list has been dragged from one position to another.
 */
public interface ItemMoveListener {
  void onItemMove(int fromPosition, int toPosition);
}
