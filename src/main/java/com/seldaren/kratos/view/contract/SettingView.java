/*
 * View contract that shows a Group with a reset flag and adds or removes single
 * SettingFragmentPresenter.Item entries. It also refreshes, hides loading and supplies a Context.
 */
package com.seldaren.kratos.view.contract;

import android.content.Context;

import com.seldaren.kratos.data.api.response.Group;
import com.seldaren.kratos.presenter.SettingFragmentPresenter;

public interface SettingView extends BaseView {
  void refresh();

  void showGroup(Group group, boolean reset);

  void showItem(SettingFragmentPresenter.Item item);

  void hideLoading();

  void removeItem(SettingFragmentPresenter.Item item);

  Context getContext();
}
