package com.seldaren.kratos.game.odyssey;

import java.util.List;

final class OdysseyFragmentListRunnable implements Runnable {
  private final LiveOdysseyGameFragment fragment;
  /**
   * Held by reference, not copied, so changes made to the list before run() executes are what
   * applyPokerTableInfos sees.
   */
  private final List list;
  private OdysseyFragmentListRunnable(LiveOdysseyGameFragment fragment, List list) {
    this.fragment = fragment;
    this.list = list;
}

  public static Runnable create(LiveOdysseyGameFragment fragment, List list) {
    return new OdysseyFragmentListRunnable(fragment, list);
}

  @Override
  public void run() {
    fragment.applyPokerTableInfos(list);
}
}
