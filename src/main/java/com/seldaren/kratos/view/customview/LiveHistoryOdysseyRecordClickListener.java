/*
 * Click listener that captures a LiveHistoryOdysseyRecordItemView, a raw List of records, an item
 * position and a HistoryRecordAdapter. On each click it hands all four, plus the clicked view, to
 * the item view's onItemClick. The position is fixed when create is called, so a listener built
 * for one position keeps reporting it even if the list changes afterwards.
 */
package com.seldaren.kratos.view.customview;

import android.view.View;

import com.seldaren.kratos.view.adapter.HistoryRecordAdapter;

import java.util.List;

final class LiveHistoryOdysseyRecordClickListener implements View.OnClickListener {
  private final LiveHistoryOdysseyRecordItemView itemView;
  private final List records;
  private final int position;
  private final HistoryRecordAdapter adapter;

  private LiveHistoryOdysseyRecordClickListener(
      LiveHistoryOdysseyRecordItemView itemView, List records, int position,
      HistoryRecordAdapter adapter) {
    this.itemView = itemView;
    this.records = records;
    this.position = position;
    this.adapter = adapter;
  }

  public static View.OnClickListener create(LiveHistoryOdysseyRecordItemView itemView, List records,
                                            int position, HistoryRecordAdapter adapter) {
    return new LiveHistoryOdysseyRecordClickListener(itemView, records, position, adapter);
  }

  @Override
  public void onClick(View view) {
    itemView.onItemClick(records, position, adapter, view);
  }
}
