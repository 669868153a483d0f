/*
 * Contract for a user list screen that takes a dictionary response, users and vip data, shows
 * loading or error state, and exposes its Android Context for callers that need one.
 */
package com.seldaren.kratos.view.contract;

import android.content.Context;

import com.seldaren.kratos.data.api.response.PictureDictResponse;
import com.seldaren.kratos.data.api.response.UserDetailInfo;
import com.seldaren.kratos.data.api.response.VipResponse;

import java.util.List;

public interface UserListView extends BaseView {
  /**
   * Profile data, vip list and showVip flag arrive in one call.
   */
  void showProfile(PictureDictResponse dict, List<UserDetailInfo> list, boolean reload, List<VipResponse> vipList, boolean showVip);

  /**
   * The loading flag comes with an isError flag.
   */
  void setLoadingState(boolean loading, boolean isError);

  Context getContext();
}
