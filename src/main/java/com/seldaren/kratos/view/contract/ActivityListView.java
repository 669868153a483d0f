/*
 * View contract that receives a list of PermassistPresenter.PermassistInfo items, can hide its
 * loading state and exposes its Activity.
 */
package com.seldaren.kratos.view.contract;

import android.app.Activity;

import com.seldaren.kratos.presenter.PermassistPresenter;

import java.util.List;

public interface ActivityListView extends BaseView {
  void showItems(List<PermassistPresenter.PermassistInfo> list);

  void hideLoading();

  Activity getActivity();
}
