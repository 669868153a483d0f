package com.seldaren.kratos.view.fragment;

/**
 * Holds its AvatarFragment strongly; clicks go to onGameCoinClicked.
 */
final class AvatarClickListener4 implements android.view.View.OnClickListener {
  private final AvatarFragment fragment;

  private AvatarClickListener4(AvatarFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onClick(android.view.View view) {
    fragment.onGameCoinClicked(view);
  }

  public static android.view.View.OnClickListener create(AvatarFragment fragment) {
    return new AvatarClickListener4(fragment);
  }
}
