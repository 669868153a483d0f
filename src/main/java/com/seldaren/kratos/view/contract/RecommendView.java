/*
 * View contract that shows a list of RecommendFragment.RecommendItem, refreshes, hides loading and
 * supplies a Context.
 */
package com.seldaren.kratos.view.contract;

import android.content.Context;

import com.seldaren.kratos.view.fragment.RecommendFragment;

import java.util.List;

public interface RecommendView extends BaseView {
  void refresh();

  void showRecommendations(List<RecommendFragment.RecommendItem> list);

  void hideLoading();

  Context getContext();
}
