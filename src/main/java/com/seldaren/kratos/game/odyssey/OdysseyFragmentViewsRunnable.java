package com.seldaren.kratos.game.odyssey;

import android.widget.ImageView;

import com.facebook.drawee.view.SimpleDraweeView;

/**
 * Defers flyChip with the fragment and three views fixed at creation. The fields are
 * final, so a posted instance always runs with these same references.
 */
final class OdysseyFragmentViewsRunnable implements Runnable {
  private final LiveOdysseyGameFragment fragment;
  private final SimpleDraweeView view;
  private final ImageView imageView;
  private final SimpleDraweeView secondView;
  private OdysseyFragmentViewsRunnable(LiveOdysseyGameFragment fragment, SimpleDraweeView view, ImageView imageView, SimpleDraweeView secondView) {
    this.fragment = fragment;
    this.view = view;
    this.imageView = imageView;
    this.secondView = secondView;
}

  /**
   * This is the only way to build one, since the constructor is private.
   */
  public static Runnable create(LiveOdysseyGameFragment fragment, SimpleDraweeView view, ImageView imageView, SimpleDraweeView secondView) {
    return new OdysseyFragmentViewsRunnable(fragment, view, imageView, secondView);
}

  @Override
  public void run() {
    fragment.flyChip(view, imageView, secondView);
}
}
