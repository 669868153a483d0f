/*
 * Relays a View click to AvatarFragment.onUploadPhotoClicked; the private constructor leaves
 * create as the only way to build one from outside.
 */
package com.seldaren.kratos.view.fragment;

import android.view.View;


/**
 * Click listener that passes the clicked view to AvatarFragment.onUploadPhotoClicked. It holds the
 * fragment strongly while registered.
 */
final class AvatarUploadPhotoClickListener implements View.OnClickListener {
  private final AvatarFragment fragment;

  private AvatarUploadPhotoClickListener(AvatarFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onClick(View v) {
    fragment.onUploadPhotoClicked(v);
  }

  /**
   * Each call returns a new instance holding the fragment exactly as passed; nothing is cached or
   * checked.
   */
  public static View.OnClickListener create(AvatarFragment fragment) {
    return new AvatarUploadPhotoClickListener(fragment);
  }

  private static View.OnClickListener newInstance(AvatarFragment fragment) {
    return new AvatarUploadPhotoClickListener(fragment);
  }
}
