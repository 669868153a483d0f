/*
 * View contract that shows SettingFragmentPresenter.Item lists, where showItemsAt also passes an
 * int position. It also refreshes and supplies a Context.
 */
package com.seldaren.kratos.view.contract;

import android.content.Context;

import com.seldaren.kratos.presenter.SettingFragmentPresenter;

import java.util.List;

public interface SettingListView extends BaseView {
  void refresh();

  void showItems(List<SettingFragmentPresenter.Item> list);

  void showItemsAt(List<SettingFragmentPresenter.Item> list, int position);

  Context getContext();
}
