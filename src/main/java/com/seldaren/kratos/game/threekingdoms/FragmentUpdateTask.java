/*
 * Runnable that calls the fragment's hideLoading, so hiding the loading state can be queued or
 * delayed by whoever runs the task.
 */
package com.seldaren.kratos.game.threekingdoms;

final class FragmentUpdateTask implements Runnable {
  private final LiveThreeKingdomsGameFragment fragment;

  private FragmentUpdateTask(LiveThreeKingdomsGameFragment fragment) {
    this.fragment = fragment;
  }

  public static Runnable create(LiveThreeKingdomsGameFragment fragment) {
    return new FragmentUpdateTask(fragment);
  }

  @Override
  public void run() {
    fragment.hideLoading();
  }
}
