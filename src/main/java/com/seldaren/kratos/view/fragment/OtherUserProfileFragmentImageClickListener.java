/*
 * Binds a fragment, a position and a BigImageActivity.ViewType at creation. On click it hands
 * them, with the clicked view, to the static OtherUserProfileFragment.onImageClick. Both values
 * are final, so one listener always reports the same position and type, and changing either needs
 * a new listener from create.
 */
package com.seldaren.kratos.view.fragment;

import android.view.View;

import com.seldaren.kratos.view.activity.BigImageActivity;


final class OtherUserProfileFragmentImageClickListener implements View.OnClickListener {
  private final OtherUserProfileFragment fragment;
  private final int position;
  /**
   * Passed through as-is; this listener does not check it for null.
   */
  private final BigImageActivity.ViewType type;

  private OtherUserProfileFragmentImageClickListener(OtherUserProfileFragment fragment, int position,
      BigImageActivity.ViewType type) {
    this.fragment = fragment;
    this.position = position;
    this.type = type;
  }

  @Override
  public void onClick(View view) {
    OtherUserProfileFragment.onImageClick(fragment, position, type, view);
  }

  public static View.OnClickListener create(OtherUserProfileFragment fragment, int position,
      BigImageActivity.ViewType type) {
    return new OtherUserProfileFragmentImageClickListener(fragment, position, type);
  }

  private static View.OnClickListener newInstance(OtherUserProfileFragment fragment, int position,
      BigImageActivity.ViewType type) {
    return new OtherUserProfileFragmentImageClickListener(fragment, position, type);
  }
}
