/*
 * Holds a list, a position and an adapter for one LiveTenFlightHistoryRecordItemView. On click it
 * passes them with the clicked view to onItemClick. The list and adapter are shared by reference,
 * while the position is fixed when create runs.
 */
package com.seldaren.kratos.view.customview;

import android.view.View;

import com.seldaren.kratos.view.adapter.LiveTenFlightHistoryAdapter;

import java.util.List;

final class LiveTenFlightHistoryRecordClickListener
    implements View.OnClickListener {
  private final LiveTenFlightHistoryRecordItemView view;
  /**
   * The raw List is kept by reference and not copied here, so items added or removed after create
   * are visible at click time.
   */
  private final List list;
  /**
   * Captured once; if the list is reordered, this index still points at the slot it named at
   * creation.
   */
  private final int position;
  private final LiveTenFlightHistoryAdapter adapter;

  private LiveTenFlightHistoryRecordClickListener(LiveTenFlightHistoryRecordItemView view,
                                                  List list,
                                                  int position,
                                                  LiveTenFlightHistoryAdapter adapter) {
    this.view = view;
    this.list = list;
    this.position = position;
    this.adapter = adapter;
  }

  @Override
  public void onClick(View v) {
    view.onItemClick(list, position, adapter, v);
  }

  public static View.OnClickListener create(LiveTenFlightHistoryRecordItemView view,
                                            List list,
                                            int position,
                                            LiveTenFlightHistoryAdapter adapter) {
    return new LiveTenFlightHistoryRecordClickListener(view,list,position,adapter);
  }

  private static View.OnClickListener newInstance(LiveTenFlightHistoryRecordItemView view,
                                                  List list,
                                                  int position,
                                                  LiveTenFlightHistoryAdapter adapter) {
    return new LiveTenFlightHistoryRecordClickListener(view,list,position,adapter);
  }
}
