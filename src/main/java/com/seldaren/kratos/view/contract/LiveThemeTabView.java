/*
 * View contract that refreshes and, in a single call, shows a list of LiveTheme together with a
 * LiveThemeBanner, the LiveThemeFragment.ThemeTabType and one separate LiveTheme.
 */
package com.seldaren.kratos.view.contract;

import android.content.Context;

import com.seldaren.kratos.data.api.response.LiveTheme;
import com.seldaren.kratos.data.api.response.LiveThemeBanner;
import com.seldaren.kratos.view.fragment.LiveThemeFragment;

import java.util.List;

public interface LiveThemeTabView extends BaseView {
  void refresh();

  void showThemes(List<LiveTheme> list, LiveThemeBanner banner, LiveThemeFragment.ThemeTabType type, LiveTheme theme);

  Context getContext();
}
