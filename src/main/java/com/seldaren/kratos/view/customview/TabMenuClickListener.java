/*
 * Click listener that forwards a tap to TabMenuView.onTabClick, along with the tab position and
 * item view captured when the listener was built.
 */
package com.seldaren.kratos.view.customview;

import android.view.View;

final class TabMenuClickListener implements View.OnClickListener {
  private final TabMenuView menuView;

  private final int position;

  private final View itemView;

  private TabMenuClickListener(TabMenuView menuView, int position, View itemView) {
    this.menuView = menuView;
    this.position = position;
    this.itemView = itemView;
  }

  public static View.OnClickListener of(TabMenuView menuView, int position, View itemView) {
    return create(menuView, position, itemView);
  }

  private static View.OnClickListener create(TabMenuView menuView, int position, View itemView) {
    return new TabMenuClickListener(menuView, position, itemView);
  }

  @Override
  public void onClick(View view) {
    // Passes the captured position and itemView first, then the view Android reports as clicked,
    // so the menu gets both the stored and the actual view.
    this.menuView.onTabClick(this.position, this.itemView, view);
  }
}
