package com.seldaren.kratos.game.odyssey;

import com.facebook.drawee.view.SimpleDraweeView;

/**
 * Holds one view and defers showChipView on it. No fragment reference is kept.
 */
final class OdysseySingleViewRunnable implements Runnable {
  private final SimpleDraweeView view;
  private OdysseySingleViewRunnable(SimpleDraweeView view) {
    this.view = view;
}

  public static Runnable create(SimpleDraweeView view) {
    return new OdysseySingleViewRunnable(view);
}

  @Override
  public void run() {
    LiveOdysseyGameFragment.showChipView(view);
}
}
