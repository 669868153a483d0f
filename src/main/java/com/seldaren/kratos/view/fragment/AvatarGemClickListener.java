/*
 * Forwards each click, with the clicked view, to onGemClicked on the AvatarFragment captured by
 * create; the listener holds no other state.
 */
package com.seldaren.kratos.view.fragment;

import android.view.View;

final class AvatarGemClickListener implements View.OnClickListener {
  private final AvatarFragment fragment;

  private AvatarGemClickListener(AvatarFragment fragment) {
    this.fragment = fragment;
  }

  public static View.OnClickListener create(AvatarFragment fragment) {
    return new AvatarGemClickListener(fragment);
  }

  @Override
  public void onClick(View view) {
    fragment.onGemClicked(view);
  }
}
