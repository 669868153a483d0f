/*
 * Follows the same forwarding pattern as the odyssey record listener, but for
 * LiveHistoryRecordItemView with a GameHistoryAdapter: each click calls onItemClick with the
 * captured records, position and adapter plus the clicked view. The List is held by reference, so
 * later changes to it are visible when the click happens, while the int position is copied.
 */
package com.seldaren.kratos.view.customview;

import android.view.View;

import com.seldaren.kratos.view.adapter.GameHistoryAdapter;

import java.util.List;

final class LiveHistoryRecordClickListener implements View.OnClickListener {
  private final LiveHistoryRecordItemView itemView;
  private final List records;
  private final int position;
  private final GameHistoryAdapter adapter;

  private LiveHistoryRecordClickListener(
      LiveHistoryRecordItemView itemView, List records, int position,
      GameHistoryAdapter adapter) {
    this.itemView = itemView;
    this.records = records;
    this.position = position;
    this.adapter = adapter;
  }

  public static View.OnClickListener create(LiveHistoryRecordItemView itemView, List records,
                                            int position, GameHistoryAdapter adapter) {
    return new LiveHistoryRecordClickListener(itemView, records, position, adapter);
  }

  @Override
  public void onClick(View view) {
    itemView.onItemClick(records, position, adapter, view);
  }
}
