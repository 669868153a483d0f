/*
 * Lets a View call into AvatarFragment's close handler through a plain OnClickListener;
 * instantiate is the public way to get one, and each keeps its fragment for as long as the view
 * keeps the listener.
 */
package com.seldaren.kratos.view.fragment;

import android.view.View;


/**
 * Click listener that passes each click and its view to the avatar fragment's close handler, onCloseClicked, and
 * holds no other state.
 */
final class AvatarCloseClickListener implements View.OnClickListener {
  private final AvatarFragment fragment;

  private AvatarCloseClickListener(AvatarFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onClick(View view) {
    fragment.onCloseClicked(view);
  }

  public static View.OnClickListener instantiate(AvatarFragment fragment) {
    return new AvatarCloseClickListener(fragment);
  }

  private static View.OnClickListener newInstance(AvatarFragment fragment) {
    return new AvatarCloseClickListener(fragment);
  }
}
