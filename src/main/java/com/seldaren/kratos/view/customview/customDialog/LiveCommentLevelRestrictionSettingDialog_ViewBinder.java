/*
 * Gives ButterKnife a binder for LiveCommentLevelRestrictionSettingDialog by returning a
 * CommentLevelRestrictionDialogBinder built from the target, finder and source as its Unbinder.
 */
package com.seldaren.kratos.view.customview.customDialog;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class LiveCommentLevelRestrictionSettingDialog_ViewBinder implements ViewBinder<LiveCommentLevelRestrictionSettingDialog> {
  @Override
  public Unbinder bind(Finder finder, LiveCommentLevelRestrictionSettingDialog target, Object source) {
    return new CommentLevelRestrictionDialogBinder<>(target, finder, source);
  }
}
