/*
 * Holds one LiveTheme and its ThemeTabType for a LiveThemeCardItemView. On click it passes both
 * with the clicked view to onPreviewClick. Its fields match LiveThemeCardItemTypeClickListener
 * exactly; only the target method differs.
 */
package com.seldaren.kratos.view.customview;

import android.view.View;

import com.seldaren.kratos.data.api.response.LiveTheme;
import com.seldaren.kratos.view.fragment.LiveThemeFragment;

final class LiveThemeCardItemUseClickListener
    implements View.OnClickListener {
  private final LiveThemeCardItemView view;
  private final LiveTheme theme;
  /**
   * Stored with the theme at creation, so both stay paired for the listener's lifetime.
   */
  private final LiveThemeFragment.ThemeTabType type;

  private LiveThemeCardItemUseClickListener(LiveThemeCardItemView view,
                                            LiveTheme theme,
                                            LiveThemeFragment.ThemeTabType type) {
    this.view = view;
    this.theme = theme;
    this.type = type;
  }

  @Override
  public void onClick(View v) {
     // The target here is onPreviewClick; onUseClick is reached through
     // LiveThemeCardItemActionClickListener instead.
     view.onPreviewClick(theme, type, v);
  }

  public static View.OnClickListener create(LiveThemeCardItemView view,
                               LiveTheme theme,
                               LiveThemeFragment.ThemeTabType type) {
    return new LiveThemeCardItemUseClickListener(view,theme,type);
  }

  private static View.OnClickListener newInstance(LiveThemeCardItemView view,
                               LiveTheme theme,
                               LiveThemeFragment.ThemeTabType type) {
    return new LiveThemeCardItemUseClickListener(view,theme,type);
  }
}
