/*
 * Binds one LiveStatisticsInfo to a LiveStatisticsDataItemView at creation, so a later click
 * reports that entry together with the clicked view through onItemClick.
 */
package com.seldaren.kratos.view.customview;

import android.view.View;

import com.seldaren.kratos.data.api.response.LiveStatisticsInfo;

final class LiveStatisticsDataItemClickListener
    implements View.OnClickListener {
  private final LiveStatisticsDataItemView view;
  /**
   * Stored by reference when create is called, so the click sees the object's state at click time
   * rather than a copy.
   */
  private final LiveStatisticsInfo info;

  private LiveStatisticsDataItemClickListener(LiveStatisticsDataItemView view,
                                              LiveStatisticsInfo info) {
    this.view = view;
    this.info = info;
  }

  @Override public void onClick(android.view.View v) {
    view.onItemClick(info, v);
  }

  public static View.OnClickListener create(LiveStatisticsDataItemView view,
                                            LiveStatisticsInfo info) {
    return new LiveStatisticsDataItemClickListener(view,info);
  }

  private static View.OnClickListener newInstance(LiveStatisticsDataItemView view,
                                                  LiveStatisticsInfo info) {
    return new LiveStatisticsDataItemClickListener(view,info);
  }
}
