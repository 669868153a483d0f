/*
 * Forwards each click and its view to the fragment's onOwnerAvatarClick; it keeps the
 * LiveEndFragment strongly, and create returns a new listener per call.
 */
package com.seldaren.kratos.view.fragment;

final class LiveEndSettingsClickListener implements android.view.View.OnClickListener {
  private final LiveEndFragment fragment;

  private LiveEndSettingsClickListener(LiveEndFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onClick(android.view.View view) {
    fragment.onOwnerAvatarClick(view);
  }

  public static android.view.View.OnClickListener create(LiveEndFragment fragment) {
    return new LiveEndSettingsClickListener(fragment);
  }
}
