/*
 * View contract for a dismissible view that shows an integer count or a message string and hides
 * loading.
 */
package com.seldaren.kratos.view.contract;

import android.content.Context;

public interface LiveHintView extends BaseView {
  void showCount(int count);

  void showMessage(String message);

  void hideLoading();

  void dismiss();

  Context getContext();
}
