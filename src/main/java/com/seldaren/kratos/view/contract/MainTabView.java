/*
 * View contract for a tabbed main screen. It places Fragments, optionally at a given
 * MainTabPageActivity.PagesTabType, and selects tabs. It also shows a SpannableString message,
 * unread indicators and live-check results, and can finish.
 */
package com.seldaren.kratos.view.contract;

import android.app.Fragment;
import android.content.Context;
import android.text.SpannableString;

import com.seldaren.kratos.view.activity.MainTabPageActivity;

public interface MainTabView extends BaseView {
  void showFragment(Fragment fragment);

  void showFragmentAtTab(Fragment fragment, MainTabPageActivity.PagesTabType tabType);

  void selectTab(MainTabPageActivity.PagesTabType tabType);

  void switchToHomeTab();

  void showSpannableMessage(SpannableString messageText);

  void hideBroadcast();

  void showUnreadFansCount(int count);

  void showUnreadDot(boolean show);

  /**
   * The required grade travels with the boolean outcome, so the implementation receives both
   * values together.
   */
  void onLiveCheckResult(boolean canStartLive, int requiredGrade);

  void finish();

  Context getContext();
}
