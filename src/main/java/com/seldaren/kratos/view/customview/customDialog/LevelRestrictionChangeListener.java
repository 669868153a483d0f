/*
 * Forwards AddAndSubView number changes to
 * LiveCommentLevelRestrictionSettingDialog.Builder.onLevelChanged, passing the view and its new
 * number unchanged.
 */
package com.seldaren.kratos.view.customview.customDialog;

import android.view.View;

import com.seldaren.kratos.view.customview.AddAndSubView;

final class LevelRestrictionChangeListener implements AddAndSubView.OnNumChangeListener {
  private final LiveCommentLevelRestrictionSettingDialog.Builder listener;

  private LevelRestrictionChangeListener(LiveCommentLevelRestrictionSettingDialog.Builder listener) {
    this.listener = listener;
  }

  @Override
  public void onNumChanged(View view, int num) {
    listener.onLevelChanged(view, num);
  }

  /**
   * The builder stays referenced for as long as the AddAndSubView keeps this listener.
   */
  public static AddAndSubView.OnNumChangeListener create(LiveCommentLevelRestrictionSettingDialog.Builder listener) {
    return new LevelRestrictionChangeListener(listener);
  }
}
