/*
 * Adapts a LiveGameFragment to View.OnClickListener, passing each clicked view to the fragment's
 * onBetImageClick.
 */
package com.seldaren.kratos.view.fragment;

final class LiveGameFragmentClickListener implements android.view.View.OnClickListener {
  private final LiveGameFragment fragment;

  private LiveGameFragmentClickListener(LiveGameFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onClick(android.view.View view) {
    fragment.onBetImageClick(view);
  }

  /**
   * The constructor is private, so outside code obtains a listener through this factory, which
   * returns a new instance on every call.
   */
  public static android.view.View.OnClickListener create(LiveGameFragment fragment) {
    return new LiveGameFragmentClickListener(fragment);
  }

  private static android.view.View.OnClickListener newListener(LiveGameFragment fragment) {
    return new LiveGameFragmentClickListener(fragment);
  }
}
