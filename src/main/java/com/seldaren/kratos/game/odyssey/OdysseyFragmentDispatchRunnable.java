package com.seldaren.kratos.game.odyssey;

/**
 * Defers refreshChipSelection on the fragment captured at creation, to run whenever this is posted.
 */
final class OdysseyFragmentDispatchRunnable implements Runnable {
  private final LiveOdysseyGameFragment fragment;
  private OdysseyFragmentDispatchRunnable(LiveOdysseyGameFragment fragment) {
    this.fragment = fragment;
}

  public static Runnable create(LiveOdysseyGameFragment fragment) {
    return new OdysseyFragmentDispatchRunnable(fragment);
}

  @Override
  public void run() {
    fragment.refreshChipSelection();
}
}
