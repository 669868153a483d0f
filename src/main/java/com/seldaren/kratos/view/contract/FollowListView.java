/*
 * View contract that displays a list of User objects, hides loading and supplies a Context.
 */
package com.seldaren.kratos.view.contract;

import android.content.Context;

import com.seldaren.kratos.data.api.response.User;

import java.util.List;

public interface FollowListView extends BaseView {
  void showUsers(List<User> list);

  void hideLoading();

  Context getContext();
}
