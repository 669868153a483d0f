/*
 * View contract that shows a single LiveStatistics object, hides loading and supplies a Context.
 */
package com.seldaren.kratos.view.contract;

import android.content.Context;

import com.seldaren.kratos.data.api.response.LiveStatistics;

public interface LiveStatisticsSummaryView extends BaseView {
  void showStatistics(LiveStatistics statistics);

  void hideLoading();

  Context getContext();
}
