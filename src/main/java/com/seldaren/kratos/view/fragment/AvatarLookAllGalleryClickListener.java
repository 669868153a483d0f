/*
 * Wraps a fragment with a gallery list, a UserDetailInfo and a User, and hands all three, plus the
 * clicked view, to the fragment's onLookAllGalleryClicked on each click. The constructor is
 * private, so the static create is the entry point from outside.
 */
package com.seldaren.kratos.view.fragment;

import android.view.View;

import com.seldaren.kratos.data.api.response.User;
import com.seldaren.kratos.data.api.response.UserDetailInfo;

import java.util.List;

/**
 * Captures the list, detail info and user at creation, so a click passes those same references; if
 * the fragment later swaps in new objects, the listener has to be recreated.
 */
final class AvatarLookAllGalleryClickListener implements View.OnClickListener {
  private final AvatarFragment fragment;

  /**
   * This is a raw List, so no element type is checked here; whatever create received reaches the
   * handler unchanged.
   */
  private final List list;

  private final UserDetailInfo detailInfo;

  private final User user;

  private AvatarLookAllGalleryClickListener(AvatarFragment fragment, List list, UserDetailInfo detailInfo,
      User user) {
    this.fragment = fragment;
    this.list = list;
    this.detailInfo = detailInfo;
    this.user = user;
  }

  /**
   * No argument is checked for null, so a null given here is passed on to onLookAllGalleryClicked
   * when a click arrives.
   */
  public static View.OnClickListener create(AvatarFragment fragment, List list,
      UserDetailInfo detailInfo, User user) {
    return new AvatarLookAllGalleryClickListener(fragment, list, detailInfo, user);
  }

  private static View.OnClickListener createHelper(AvatarFragment fragment, List list,
      UserDetailInfo detailInfo, User user) {
    return new AvatarLookAllGalleryClickListener(fragment, list, detailInfo, user);
  }

  @Override
  public void onClick(View view) {
    fragment.onLookAllGalleryClicked(list, detailInfo, user, view);
  }
}
