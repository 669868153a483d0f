/*
 * View contract that receives a UserDetailInfo and a list of Album through separate calls,
 * supplies a Context and can finish itself.
 */
package com.seldaren.kratos.view.contract;

import android.content.Context;

import com.seldaren.kratos.data.api.response.Album;
import com.seldaren.kratos.data.api.response.UserDetailInfo;

import java.util.List;

public interface AlbumView extends BaseView {
  Context getContext();

  void showUserDetail(UserDetailInfo userDetailInfo);

  void showAlbums(List<Album> list);

  void finish();
}
