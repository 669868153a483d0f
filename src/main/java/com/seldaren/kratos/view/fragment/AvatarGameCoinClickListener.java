/*
 * Connects clicks to AvatarFragment.onGameCoinClicked and passes the clicked view on unchanged;
 * create returns a new instance on every call, built through the private constructor.
 */
package com.seldaren.kratos.view.fragment;

/**
 * Holds its AvatarFragment strongly; clicks go to onGameCoinClicked.
 */
final class AvatarGameCoinClickListener implements android.view.View.OnClickListener {
  private final AvatarFragment fragment;

  private AvatarGameCoinClickListener(AvatarFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onClick(android.view.View view) {
    fragment.onGameCoinClicked(view);
  }

  public static android.view.View.OnClickListener create(AvatarFragment fragment) {
    return new AvatarGameCoinClickListener(fragment);
  }
}
