package com.seldaren.kratos.game.odyssey;

import java.util.List;

/**
 * The index is fixed at creation while the list is kept by reference. Only the list contents can
 * change before updateTableBet is called.
 */
final class OdysseyFragmentIndexedListRunnable implements Runnable {
  private final LiveOdysseyGameFragment fragment;
  private final int index;
  private final List list;
  private OdysseyFragmentIndexedListRunnable(LiveOdysseyGameFragment fragment, int index, List list) {
    this.fragment = fragment;
    this.index = index;
    this.list = list;
}

  public static Runnable create(LiveOdysseyGameFragment fragment, int index, List list) {
    return new OdysseyFragmentIndexedListRunnable(fragment, index, list);
}

  @Override
  public void run() {
    fragment.updateTableBet(index, list);
}
}
