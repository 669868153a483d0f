/*
 * Captures a layout, a drawee view and its layout params, then on run passes all three to the
 * fragment's static addChipToLayout. Because that method is static, the task holds no fragment
 * reference, only the three views and params. The params must already be sized and positioned,
 * because they are applied exactly as given.
 */
package com.seldaren.kratos.game.threekingdoms;

import android.widget.RelativeLayout;

import com.facebook.drawee.view.SimpleDraweeView;

final class LayoutImageTask implements Runnable {
  private final RelativeLayout layout;

  private final SimpleDraweeView view;

  private final RelativeLayout.LayoutParams params;

  private LayoutImageTask(RelativeLayout layout, SimpleDraweeView view, RelativeLayout.LayoutParams params) {
    this.layout = layout;
    this.view = view;
    this.params = params;
  }

  public static Runnable create(RelativeLayout layout, SimpleDraweeView view, RelativeLayout.LayoutParams params) {
    return new LayoutImageTask(layout, view, params);
  }

  @Override
  public void run() {
    LiveThreeKingdomsGameFragment.addChipToLayout(layout,view,params);
  }
}
