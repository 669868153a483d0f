package com.seldaren.kratos.view.customview;

import android.view.View;

/**
 * Forwards only the clicked view to onUseClick; unlike the type and use listeners it captures
 * no theme.
 */
final class LiveThemeCardItemDetailClickListener
    implements View.OnClickListener {
  private final LiveThemeCardItemView view;


  private LiveThemeCardItemDetailClickListener(LiveThemeCardItemView view) {
    this.view = view;
  }

  @Override
  public void onClick(android.view.View v) {
     view.onUseClick(v);
  }

  public static View.OnClickListener create(LiveThemeCardItemView view) {
    return new LiveThemeCardItemDetailClickListener(view);
  }

  private static View.OnClickListener newInstance(LiveThemeCardItemView view) {
    return new LiveThemeCardItemDetailClickListener(view);
  }
}
