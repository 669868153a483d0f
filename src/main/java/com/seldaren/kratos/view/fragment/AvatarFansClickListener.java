/*
 * Binds a view's clicks to one AvatarFragment: the private constructor fixes the fragment, and
 * onClick calls its fans handler on every click.
 */
package com.seldaren.kratos.view.fragment;

import android.view.View;

/**
 * Forwards clicks, with the clicked view, to fragment.onFansClicked. Only create builds one.
 */
final class AvatarFansClickListener implements View.OnClickListener {
  private final AvatarFragment fragment;

  private AvatarFansClickListener(AvatarFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onClick(View arg0) {
    fragment.onFansClicked(arg0);
  }

  public static View.OnClickListener create(AvatarFragment fragment) {
    return new AvatarFansClickListener(fragment);
  }
}
