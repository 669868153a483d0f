/*
 * Routes a click to BottomTipLayout.onLayoutTapped with the index fixed at creation, so one layout
 * can tell which tapped child fired; instances come only from create.
 */
package com.seldaren.kratos.view.customview;

import android.view.View;

final class BottomTipIndexedClickListener implements View.OnClickListener {
  private final BottomTipLayout layout;

  private final int index;

  private BottomTipIndexedClickListener(BottomTipLayout layout, int index) {
    this.layout = layout;
    this.index = index;
  }

  @Override public void onClick(View v) {
    layout.onLayoutTapped(index, v);
  }

  public static View.OnClickListener create(BottomTipLayout layout, int index) {
    return new BottomTipIndexedClickListener(layout, index);
  }
}
