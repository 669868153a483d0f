/*
 * View contract that shows PrivateLiveSettingPresenter.Item lists, either alone or together with a
 * hasPrivate toggle value. It also shows messages, refreshes and supplies a Context.
 */
package com.seldaren.kratos.view.contract;

import android.content.Context;

import com.seldaren.kratos.presenter.PrivateLiveSettingPresenter;

import java.util.List;

public interface PrivateLiveSettingView extends BaseView {
  void refresh();

  void showMessage(String message);

  void showItems(List<PrivateLiveSettingPresenter.Item> items);

  void showItemsWithToggle(List<PrivateLiveSettingPresenter.Item> items, boolean hasPrivate);

  Context getContext();
}
