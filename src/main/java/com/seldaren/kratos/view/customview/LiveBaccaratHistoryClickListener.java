/*
 * Click listener that fixes a record list, a position and an adapter at creation and, on click,
 * passes them with the clicked view to the item view's onItemClick.
 */
package com.seldaren.kratos.view.customview;

import android.view.View;

import com.seldaren.kratos.view.adapter.BaccaratHistoryRecordAdapter;

import java.util.List;

final class LiveBaccaratHistoryClickListener implements View.OnClickListener {
  private final LiveBaccaratHistoryRecordItemView view;

  /**
   * Holds the same List object that was passed in, so onItemClick sees the list's contents at
   * click time.
   */
  private final List records;

  /**
   * Fixed when the listener is made; if the list changes later, this index may point at a
   * different record.
   */
  private final int position;

  private final BaccaratHistoryRecordAdapter callback;

  private LiveBaccaratHistoryClickListener(LiveBaccaratHistoryRecordItemView view, List records,
      int position, BaccaratHistoryRecordAdapter callback) {
    this.view = view;
    this.records = records;
    this.position = position;
    this.callback = callback;
  }

  @Override
  public void onClick(View clicked) {
    view.onItemClick(records, position, callback, clicked);
  }

  public static View.OnClickListener create(LiveBaccaratHistoryRecordItemView view, List records,
      int position, BaccaratHistoryRecordAdapter callback) {
    return new LiveBaccaratHistoryClickListener(view, records, position, callback);
  }

  private static View.OnClickListener newListener(LiveBaccaratHistoryRecordItemView view, List records,
      int position, BaccaratHistoryRecordAdapter callback) {
    return new LiveBaccaratHistoryClickListener(view, records, position, callback);
  }
}
