/*
 * Fills CommentDialog's view fields from a source by resource id, and empties them again on
 * unbind. The constructor asks the Finder for each id in source and stores the result on target,
 * which may be a different object. findRequiredViewAsType also checks that the found view is of
 * the given class, while the icon fields bound with findRequiredView accept any View. The string
 * names the field for the error raised when an id is missing or has the wrong type. unbind nulls
 * every field and then the target itself, so a second unbind throws.
 */
package com.seldaren.kratos.view.customview.customDialog;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;
import butterknife.Unbinder;
import butterknife.internal.Finder;
import com.seldaren.kratos.R;
import com.seldaren.kratos.view.customview.KratosEditText;
import com.seldaren.kratos.view.customview.KratosTextView;
import com.seldaren.kratos.view.customview.NormalTypeFaceTextView;
import com.seldaren.kratos.view.customview.SwitchButton;
import com.viewpagerindicator.UnderlinePageIndicator;

/**
 * Binds the @BindView fields of CommentDialog from its source view and clears them on unbind.
 */
public class CommentDialog_ViewBinding<T extends CommentDialog> implements Unbinder {
  /**
   * Non-null from construction until unbind; null marks the bindings as cleared.
   */
  protected T target;

  public CommentDialog_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.contentLayout = finder.findRequiredViewAsType(source, R.id.content_layout, "field 'contentLayout'", LinearLayout.class);
    target.commentEdit = finder.findRequiredViewAsType(source, R.id.comment_edit, "field 'commentEdit'", KratosEditText.class);
    // Bound as a plain View, so whatever view carries this id is accepted.
    target.switchInputTypeIcon = finder.findRequiredView(source, R.id.switch_input_type_icon, "field 'switchInputTypeIcon'");
    target.sendButton = finder.findRequiredViewAsType(source, R.id.send_button, "field 'sendButton'", KratosTextView.class);
    target.danmakuSwitch = finder.findRequiredViewAsType(source, R.id.danmaku_switch, "field 'danmakuSwitch'", SwitchButton.class);
    target.liveCommentViewpager = finder.findRequiredViewAsType(source, R.id.live_comment_viewpager, "field 'liveCommentViewpager'", ViewPager.class);
    target.liveCommentIndicator = finder.findRequiredViewAsType(source, R.id.live_comment_indicator, "field 'liveCommentIndicator'", UnderlinePageIndicator.class);
    target.historyUseIcon = finder.findRequiredView(source, R.id.history_use_icon, "field 'historyUseIcon'");
    target.historyUseText = finder.findRequiredViewAsType(source, R.id.history_use_text, "field 'historyUseText'", NormalTypeFaceTextView.class);
    target.historyUse = finder.findRequiredViewAsType(source, R.id.history_use, "field 'historyUse'", LinearLayout.class);
    target.liveCommentEmojiIcon = finder.findRequiredView(source, R.id.live_comment_emoji_icon, "field 'liveCommentEmojiIcon'");
    target.liveCommentEmojiText = finder.findRequiredViewAsType(source, R.id.live_comment_emoji_text, "field 'liveCommentEmojiText'", NormalTypeFaceTextView.class);
    target.liveCommentEmoji = finder.findRequiredViewAsType(source, R.id.live_comment_emoji, "field 'liveCommentEmoji'", LinearLayout.class);
    target.liveCommentTextIcon = finder.findRequiredView(source, R.id.live_comment_text_icon, "field 'liveCommentTextIcon'");
    target.liveCommentTextText = finder.findRequiredViewAsType(source, R.id.live_comment_text_text, "field 'liveCommentTextText'", NormalTypeFaceTextView.class);
    target.liveCommentText = finder.findRequiredViewAsType(source, R.id.live_comment_text, "field 'liveCommentText'", LinearLayout.class);
    target.otherTypeHeader = finder.findRequiredViewAsType(source, R.id.other_type_header, "field 'otherTypeHeader'", LinearLayout.class);
    target.otherTypeLayout = finder.findRequiredViewAsType(source, R.id.other_type_layout, "field 'otherTypeLayout'", LinearLayout.class);
    // The id bg_layout goes into the field backgroundLayout; the names in the messages follow the
    // fields, not the ids.
    target.backgroundLayout = finder.findRequiredViewAsType(source, R.id.bg_layout, "field 'backgroundLayout'", LinearLayout.class);
  }

  @Override public void unbind() {
    // Read into a local once, so the check and the clearing below use the same reference.
    T target = this.target;
    // Unbinding twice is an error, not a silent no-op.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Clearing the fields ends the dialog's hold on these views; any use of them after unbind
    // meets null.
    target.contentLayout = null;
    target.commentEdit = null;
    target.switchInputTypeIcon = null;
    target.sendButton = null;
    target.danmakuSwitch = null;
    target.liveCommentViewpager = null;
    target.liveCommentIndicator = null;
    target.historyUseIcon = null;
    target.historyUseText = null;
    target.historyUse = null;
    target.liveCommentEmojiIcon = null;
    target.liveCommentEmojiText = null;
    target.liveCommentEmoji = null;
    target.liveCommentTextIcon = null;
    target.liveCommentTextText = null;
    target.liveCommentText = null;
    target.otherTypeHeader = null;
    target.otherTypeLayout = null;
    target.backgroundLayout = null;

    // Set to null last, after the fields are cleared, so the check above catches any later call.
    this.target = null;
  }
}
