/*
 * View contract for a single LiveTheme: show, update and apply it, confirm an APK download by
 * path, and finish.
 */
package com.seldaren.kratos.view.contract;

import android.content.Context;

import com.seldaren.kratos.data.api.response.LiveTheme;

public interface LiveThemeView extends BaseView {
  /**
   * initAppData returns the Context.
   */
  Context initAppData();

  void showTheme(LiveTheme theme);

  void confirmApkDownload(String path);

  void updateTheme(LiveTheme theme);

  void finish();

  void applyTheme();

  void checkClipboardForLiveKey();
}
