package com.seldaren.kratos.view.contract;

import android.app.Fragment;
import android.content.Context;
import android.text.SpannableString;

import com.seldaren.kratos.view.activity.MainTabPageActivity;

/**
 * Main tab screen contract; tabs are identified by MainTabPageActivity.PagesTabType.
 */
public interface MainTabView extends BaseView {
  void initAppData();

  void showFragment(Fragment fragment);

  void showFragmentAtTab(Fragment fragment, MainTabPageActivity.PagesTabType tabType);

  void selectTab(MainTabPageActivity.PagesTabType tabType);

  void showSpannableMessage(SpannableString messageText);

  /**
   * The enabled flag and the count are passed together for the badge.
   */
  void setBadge(boolean enabled, int count);

  void showTabIndex(int tabIndex);

  void setTabVisible(boolean visible);

  void finish();

  void checkClipboardForLiveKey();

  Context applyPendingTransition();
}
