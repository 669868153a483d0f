/*
 * Routes a click on any view to LiveThemeCardItemView.onUseClick with the clicked view, capturing
 * no theme or tab type.
 */
package com.seldaren.kratos.view.customview;

import android.view.View;

final class LiveThemeCardItemActionClickListener
    implements View.OnClickListener {
  /**
   * The only captured state; each listener serves a single item view.
   */
  private final LiveThemeCardItemView view;


  private LiveThemeCardItemActionClickListener(LiveThemeCardItemView view) {
    this.view = view;
  }

  @Override
  public void onClick(View v) {
     view.onUseClick(v);
  }

  public static View.OnClickListener create(LiveThemeCardItemView view) {
    return new LiveThemeCardItemActionClickListener(view);
  }

  private static View.OnClickListener newInstance(LiveThemeCardItemView view) {
    return new LiveThemeCardItemActionClickListener(view);
  }
}
