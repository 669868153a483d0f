/*
 * Keeps a List and a UserDetailInfo captured at creation. On click it passes them, with the
 * fragment and the clicked view, to the static OtherUserProfileFragment.onAlbumClick. Only the
 * list reference is stored, with no copy, so the handler sees whatever the list holds at click
 * time.
 */
package com.seldaren.kratos.view.fragment;

import android.view.View;

import com.seldaren.kratos.data.api.response.UserDetailInfo;

import java.util.List;

final class OtherUserProfileFragmentListClickListener implements View.OnClickListener {
  private final OtherUserProfileFragment fragment;
  /**
   * Raw type, so no element type is enforced here.
   */
  private final List list;
  private final UserDetailInfo info;

  private OtherUserProfileFragmentListClickListener(OtherUserProfileFragment fragment, List list,
      UserDetailInfo info) {
    this.fragment = fragment;
    this.list = list;
    this.info = info;
  }

  @Override
  public void onClick(View view) {
    OtherUserProfileFragment.onAlbumClick(fragment, list, info, view);
  }

  public static View.OnClickListener create(OtherUserProfileFragment fragment, List list,
      UserDetailInfo info) {
    return new OtherUserProfileFragmentListClickListener(fragment, list, info);
  }

  private static View.OnClickListener newInstance(OtherUserProfileFragment fragment, List list,
      UserDetailInfo info) {
    return new OtherUserProfileFragmentListClickListener(fragment, list, info);
  }
}
