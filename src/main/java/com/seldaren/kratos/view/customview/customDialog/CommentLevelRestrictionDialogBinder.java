/*
 * ButterKnife view binder that fills the comment-level dialog's view fields from a layout source,
 * then clears them on unbind. The constructor must run after the dialog's views exist in source,
 * and unbind may run only once per binder.
 */
package com.seldaren.kratos.view.customview.customDialog;

import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.seldaren.kratos.R;
import com.seldaren.kratos.view.customview.AddAndSubView;
import com.seldaren.kratos.view.customview.NormalTypeFaceTextView;

public class CommentLevelRestrictionDialogBinder<T extends LiveCommentLevelRestrictionSettingDialog> implements Unbinder {
  protected T target;

  /**
   * Each lookup finds the view by id in source and casts it to the given class. A missing id or
   * wrong type makes ButterKnife throw, with the quoted field text in the message, so the later
   * assignments are skipped.
   */
  public CommentLevelRestrictionDialogBinder(T target, Finder finder, Object source) {
    this.target = target;

    target.levelMinCommentLevelTitle = finder.findRequiredViewAsType(source, R.id.level_min_comment_level_title, "field 'levelMinCommentLevelTitle'", TextView.class);
    target.levelMinCommentLevelDes = finder.findRequiredViewAsType(source, R.id.level_min_comment_level_des, "field 'levelMinCommentLevelDes'", TextView.class);
    target.minLevelType = finder.findRequiredViewAsType(source, R.id.min_level_type, "field 'minLevelType'", LinearLayout.class);
    target.minLevelText = finder.findRequiredViewAsType(source, R.id.min_level_text, "field 'minLevelText'", TextView.class);
    target.minNum = finder.findRequiredViewAsType(source, R.id.min_num, "field 'minNum'", AddAndSubView.class);
    target.selectLevelLayout = finder.findRequiredViewAsType(source, R.id.select_level_layout, "field 'selectLevelLayout'", LinearLayout.class);
    target.cancel = finder.findRequiredViewAsType(source, R.id.cancel, "field 'cancel'", NormalTypeFaceTextView.class);
    target.confirm = finder.findRequiredViewAsType(source, R.id.confirm, "field 'confirm'", NormalTypeFaceTextView.class);
    target.contentLayout = finder.findRequiredViewAsType(source, R.id.content_layout, "field 'contentLayout'", RelativeLayout.class);
  }

  /**
   * The target reference doubles as the bound flag: non-null means the fields are set, and a
   * second unbind throws IllegalStateException.
   */
  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling every bound field stops the dialog holding views after unbind; any field added to
    // the constructor must also be cleared here.
    target.levelMinCommentLevelTitle = null;
    target.levelMinCommentLevelDes = null;
    target.minLevelType = null;
    target.minLevelText = null;
    target.minNum = null;
    target.selectLevelLayout = null;
    target.cancel = null;
    target.confirm = null;
    target.contentLayout = null;

    // Clearing target drops the binder's reference to the dialog and arms the double-unbind check
    // above.
    this.target = null;
  }
}
