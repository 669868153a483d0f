/*
 * View contract that shows one FeedActivity with a reload flag passed alongside it, and can
 * refresh, close its page and supply a Context.
 */
package com.seldaren.kratos.view.contract;

import android.content.Context;

import com.seldaren.kratos.data.api.response.FeedActivity;

public interface FeedActivityView extends BaseView {
  void refresh();

  void showFeedActivity(FeedActivity feedActivity, boolean reload);

  void closePage();

  Context getContext();
}
