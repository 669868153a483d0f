/*
 * View contract for a user detail screen. It shows a list of Fragments, a User with UserDetailInfo
 * at an int position, follow state, counts, a selected tab and
 * PopularUserOperationEvent.OperationStatus results.
 */
package com.seldaren.kratos.view.contract;

import android.app.Fragment;
import android.content.Context;

import com.seldaren.kratos.data.api.response.User;
import com.seldaren.kratos.data.api.response.UserDetailInfo;
import com.seldaren.kratos.event.PopularUserOperationEvent;

import java.util.List;

public interface UserDetailView extends BaseView {
  void refresh();

  void showFragments(List<Fragment> list);

  void showOperationStatus(PopularUserOperationEvent.OperationStatus status);

  void setFollowed(boolean hasFollow);

  void showCount(int count);

  /**
   * Position, User and UserDetailInfo arrive together, so the implementation gets the entry and
   * its detail in one call.
   */
  void showUserDetail(int position, User user, UserDetailInfo userDetailInfo);

  void showTab(int tab);

  Context getContext();
}
