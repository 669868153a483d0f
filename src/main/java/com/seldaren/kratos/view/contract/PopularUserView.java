/*
 * View contract that refreshes, shows a PopularUserOperationEvent.OperationStatus, hides loading
 * and exposes its Activity.
 */
package com.seldaren.kratos.view.contract;

import android.app.Activity;

import com.seldaren.kratos.event.PopularUserOperationEvent;

public interface PopularUserView extends BaseView {
  void refresh();

  void showOperationStatus(PopularUserOperationEvent.OperationStatus status);

  void hideLoading();

  Activity getActivity();
}
