/*
 * Like the other LiveEndFragment listeners, create returns a new object on every call and onClick
 * passes the clicked view through unchanged, adding no logic of its own.
 */
package com.seldaren.kratos.view.fragment;

/**
 * Holds its LiveEndFragment strongly; clicks go to onBackLayoutClick.
 */
final class LiveEndSecondaryClickListener implements android.view.View.OnClickListener {
  private final LiveEndFragment fragment;

  private LiveEndSecondaryClickListener(LiveEndFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onClick(android.view.View view) {
    fragment.onBackLayoutClick(view);
  }

  public static android.view.View.OnClickListener create(LiveEndFragment fragment) {
    return new LiveEndSecondaryClickListener(fragment);
  }
}
