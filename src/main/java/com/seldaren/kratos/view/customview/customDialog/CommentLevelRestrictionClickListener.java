/*
 * Click listener that passes each click, with the clicked view, to the static
 * LiveCommentLevelRestrictionSettingDialog.Builder.onCancelClick together with the dialog it was
 * created for.
 */
package com.seldaren.kratos.view.customview.customDialog;

final class CommentLevelRestrictionClickListener implements android.view.View.OnClickListener {
  private final LiveCommentLevelRestrictionSettingDialog settingDialog;

  private CommentLevelRestrictionClickListener(LiveCommentLevelRestrictionSettingDialog settingDialog) {
    this.settingDialog = settingDialog;
  }

  /**
   * Returns a new listener on each call, so every view it is set on shares no state beyond the
   * dialog reference.
   */
  public static android.view.View.OnClickListener of(LiveCommentLevelRestrictionSettingDialog settingDialog) {
    return new CommentLevelRestrictionClickListener(settingDialog);
  }

  @Override
  public void onClick(android.view.View view) {
    LiveCommentLevelRestrictionSettingDialog.Builder.onCancelClick(settingDialog, view);
  }
}
