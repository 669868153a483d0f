/*
 * Captures a LiveTheme and the tab type it was shown under for one LiveThemeCardItemView. On click
 * it calls openDetail with both values and the clicked view. LiveThemeCardItemUseClickListener
 * holds the same three fields but calls onPreviewClick instead.
 */
package com.seldaren.kratos.view.customview;

import android.view.View;

import com.seldaren.kratos.data.api.response.LiveTheme;
import com.seldaren.kratos.view.fragment.LiveThemeFragment;

final class LiveThemeCardItemTypeClickListener
    implements View.OnClickListener {
  private final LiveThemeCardItemView view;
  private final LiveTheme theme;
  /**
   * Fixed at creation; the same theme shown under another tab needs its own listener.
   */
  private final LiveThemeFragment.ThemeTabType type;

  private LiveThemeCardItemTypeClickListener(LiveThemeCardItemView view,
                                             LiveTheme theme,
                                             LiveThemeFragment.ThemeTabType type) {
    this.view = view;
    this.theme = theme;
    this.type = type;
  }

  @Override
  public void onClick(View v) {
     view.openDetail(theme, type, v);
  }

  public static View.OnClickListener create(LiveThemeCardItemView view,
                                                   LiveTheme theme,
                                                   LiveThemeFragment.ThemeTabType type) {
    return new LiveThemeCardItemTypeClickListener(view,theme,type);
  }

  private static View.OnClickListener newInstance(LiveThemeCardItemView view,
                                                  LiveTheme theme,
                                                  LiveThemeFragment.ThemeTabType type) {
    return new LiveThemeCardItemTypeClickListener(view,theme,type);
  }
}
