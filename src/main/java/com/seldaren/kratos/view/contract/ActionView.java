/*
 * View contract extending BaseView for count and message display, loading and retry toggles, and a
 * Context.
 */
package com.seldaren.kratos.view.contract;

import android.content.Context;

public interface ActionView extends BaseView {
  void showCount(int count);

  void showMessage(String message);

  void hideLoading();

  void showRetry();

  void hideRetry();

  Context getContext();
}
