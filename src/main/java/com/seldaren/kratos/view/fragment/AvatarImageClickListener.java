/*
 * Captures an AvatarFragment, a UserDetailInfo, a DraweeView and a position when it is created. On
 * click it passes all four, plus the clicked view, to onAlbumPhotoClicked. Because these values
 * sit in final fields, each album photo needs its own listener carrying its own index.
 */
package com.seldaren.kratos.view.fragment;

import android.view.View;

import com.facebook.drawee.view.DraweeView;
import com.seldaren.kratos.data.api.response.UserDetailInfo;

final class AvatarImageClickListener implements View.OnClickListener {
  private final AvatarFragment fragment;

  private final UserDetailInfo info;

  private final DraweeView view;

  private final int position;

  private AvatarImageClickListener(AvatarFragment fragment, UserDetailInfo info, DraweeView view, int position) {
    this.fragment = fragment;
    this.info = info;
    this.view = view;
    this.position = position;
  }

  @Override
  public void onClick(View clickedView) {
    // The captured DraweeView and the clicked view are passed separately; they need not be the
    // same view.
    fragment.onAlbumPhotoClicked(info, view, position, clickedView);
  }

  public static View.OnClickListener create(AvatarFragment fragment, UserDetailInfo info,
      DraweeView view, int position) {
    return new AvatarImageClickListener(fragment, info, view, position);
  }

  private static View.OnClickListener newInstance(AvatarFragment fragment, UserDetailInfo info,
      DraweeView view, int position) {
    return new AvatarImageClickListener(fragment, info, view, position);
  }
}
