/*
 * Sends a click on a history record row to LiveThreeKingdomsHistoryRecordItemView.onItemClick. It
 * passes the item list, the row position and the adapter that were stored when create was called,
 * plus the clicked view.
 */
package com.seldaren.kratos.view;

import android.view.View;

import com.seldaren.kratos.view.adapter.LiveThreeKingdomsHistoryAdapter;

import java.util.List;

final class RecordItemClickListener implements android.view.View.OnClickListener {
  private final LiveThreeKingdomsHistoryRecordItemView recordItemView;

  /**
   * Raw List whose reference is stored without a copy, so onItemClick sees what the list holds at
   * click time, while position stays fixed from creation.
   */
  private final List items;

  private final int position;

  private final LiveThreeKingdomsHistoryAdapter adapter;

  private RecordItemClickListener(LiveThreeKingdomsHistoryRecordItemView recordItemView, List items, int position, LiveThreeKingdomsHistoryAdapter adapter) {
    this.recordItemView = recordItemView;
    this.items = items;
    this.position = position;
    this.adapter = adapter;
  }

  @Override
  public void onClick(View view) {
    recordItemView.onItemClick(items, position, adapter, view);
  }

  public static android.view.View.OnClickListener create(
      LiveThreeKingdomsHistoryRecordItemView recordItemView, java.util.List items, int position,
      LiveThreeKingdomsHistoryAdapter adapter) {
    return new RecordItemClickListener(recordItemView, items, position, adapter);
  }

  private static android.view.View.OnClickListener newInstance(
      LiveThreeKingdomsHistoryRecordItemView recordItemView, java.util.List items, int position,
      LiveThreeKingdomsHistoryAdapter adapter) {
    return new RecordItemClickListener(recordItemView, items, position, adapter);
  }
}
