/*
 * View contract for day-level statistics: it takes a list of LiveDayStatistics, a
 * LiveStatisticsDetail tied to a date string, and loading toggles.
 */
package com.seldaren.kratos.view.contract;

import android.content.Context;

import com.seldaren.kratos.data.api.response.LiveDayStatistics;
import com.seldaren.kratos.data.api.response.LiveStatisticsDetail;

import java.util.List;

public interface LiveStatisticsView extends BaseView {
  Context getContext();

  void showDayStatistics(List<LiveDayStatistics> data);

  /**
   * The date string is passed with both the detail and the loading state, so each update names the
   * day it belongs to.
   */
  void showDetail(LiveStatisticsDetail data, boolean reload, String date);

  void setLoadingState(boolean loading, String date);

  void hideLoading();
}
