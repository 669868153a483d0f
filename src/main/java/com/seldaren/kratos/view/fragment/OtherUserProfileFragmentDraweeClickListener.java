/*
 * Captures a fragment, a DraweeView and a position when created. On click it passes all three,
 * plus the view that was actually clicked, to the static
 * OtherUserProfileFragment.onAlbumPhotoClick. The captured view and the clicked view are kept as
 * separate arguments, so they can differ if the listener is attached to something other than that
 * DraweeView.
 */
package com.seldaren.kratos.view.fragment;

import android.view.View;

import com.facebook.drawee.view.DraweeView;


final class OtherUserProfileFragmentDraweeClickListener implements View.OnClickListener {
  private final OtherUserProfileFragment fragment;
  private final DraweeView view;
  /**
   * Fixed at creation; the handler only sees a different index if a new listener is created.
   */
  private final int position;

  private OtherUserProfileFragmentDraweeClickListener(OtherUserProfileFragment fragment,
      DraweeView view, int position) {
    this.fragment = fragment;
    this.view = view;
    this.position = position;
  }

  @Override
  public void onClick(View clickedView) {
    OtherUserProfileFragment.onAlbumPhotoClick(fragment, view, position, clickedView);
  }

  public static View.OnClickListener create(OtherUserProfileFragment fragment, DraweeView view,
      int position) {
    return new OtherUserProfileFragmentDraweeClickListener(fragment, view, position);
  }

  private static View.OnClickListener newInstance(OtherUserProfileFragment fragment, DraweeView view,
      int position) {
    return new OtherUserProfileFragmentDraweeClickListener(fragment, view, position);
  }
}
