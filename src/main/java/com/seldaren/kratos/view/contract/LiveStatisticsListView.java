/*
 * View contract that receives a list of LiveStatisticsInfo entries, can hide loading and exposes a
 * Context.
 */
package com.seldaren.kratos.view.contract;

import android.content.Context;

import com.seldaren.kratos.data.api.response.LiveStatisticsInfo;

import java.util.List;

public interface LiveStatisticsListView extends BaseView {
  void showStatisticsList(List<LiveStatisticsInfo> data);

  void hideLoading();

  Context getContext();
}
