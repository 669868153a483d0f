/*
 * Finds twelve views by id at construction and stores them in a ChatTextItemView, covering
 * matching left and right layouts, text views and avatars; unbind nulls every one of them and then
 * the target, after which another unbind throws.
 */
package com.seldaren.kratos.view.customview;

import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.facebook.drawee.view.SimpleDraweeView;
import com.seldaren.kratos.R;

public class ChatTextItemViewUnbinder<T extends ChatTextItemView> implements Unbinder {
  protected T target;

  public ChatTextItemViewUnbinder(T target, Finder finder, Object source) {
    this.target = target;

    target.rightLayout = finder.findRequiredViewAsType(source, R.id.right_layout, "field 'rightLayout'", RelativeLayout.class);
    target.leftLayout = finder.findRequiredViewAsType(source, R.id.left_layout, "field 'leftLayout'", RelativeLayout.class);
    target.progress = finder.findRequiredViewAsType(source, R.id.progress, "field 'progress'", ProgressBar.class);
    // resend is looked up without a type, so it is kept as a plain View.
    target.resend = finder.findRequiredView(source, R.id.resend, "field 'resend'");
    target.sendMessageStateLayout = finder.findRequiredViewAsType(source, R.id.send_message_state_layout, "field 'sendMessageStateLayout'", RelativeLayout.class);
    target.sendStateTextView = finder.findRequiredViewAsType(source, R.id.send_state_textview, "field 'sendStateTextView'", TextView.class);
    // Field and id names differ here: rightChatTextView is filled from right_comment_text_view,
    // and leftChatTextView below from left_comment_text_view.
    target.rightChatTextView = finder.findRequiredViewAsType(source, R.id.right_comment_text_view, "field 'rightChatTextView'", TextView.class);
    target.leftChatTextView = finder.findRequiredViewAsType(source, R.id.left_comment_text_view, "field 'leftChatTextView'", TextView.class);
    target.leftAvatarView = finder.findRequiredViewAsType(source, R.id.left_avatar_view, "field 'leftAvatarView'", SimpleDraweeView.class);
    target.timeTextView = finder.findRequiredViewAsType(source, R.id.time_textview, "field 'timeTextView'", TextView.class);
    // sendNameTextView comes from the id name_textview, which does not follow the field name.
    target.sendNameTextView = finder.findRequiredViewAsType(source, R.id.name_textview, "field 'sendNameTextView'", TextView.class);
    target.rightAvatarView = finder.findRequiredViewAsType(source, R.id.right_avatar_view, "field 'rightAvatarView'", SimpleDraweeView.class);
  }

  @Override public void unbind() {
    T target = this.target;
    // A second call finds the target already null and throws here rather than failing with a
    // NullPointerException on the field writes below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.rightLayout = null;
    target.leftLayout = null;
    target.progress = null;
    target.resend = null;
    target.sendMessageStateLayout = null;
    target.sendStateTextView = null;
    target.rightChatTextView = null;
    target.leftChatTextView = null;
    target.leftAvatarView = null;
    target.timeTextView = null;
    target.sendNameTextView = null;
    target.rightAvatarView = null;

    // Done after the fields are cleared so the null check marks this instance as spent.
    this.target = null;
  }
}
