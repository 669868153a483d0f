/*
 * Butter Knife binding for ChatCustomEmojiItemView. When constructed it finds eleven views in
 * source and assigns them to the item's fields: the left and right layouts and emoji images, a
 * left avatar, and the send-state, progress, resend, time and name views. unbind nulls them and
 * then target.
 */
package com.seldaren.kratos.view.customview;

import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.facebook.drawee.view.SimpleDraweeView;
import com.seldaren.kratos.R;

public class ChatCustomEmojiItemViewBinding<T extends ChatCustomEmojiItemView> implements Unbinder {
  protected T target;

  public ChatCustomEmojiItemViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // Every lookup is required, so construction fails if the layout lacks any of these ids or a
    // view is not of the stated type.
    target.rightLayout = finder.findRequiredViewAsType(source, R.id.right_layout, "field 'rightLayout'", RelativeLayout.class);
    target.leftLayout = finder.findRequiredViewAsType(source, R.id.left_layout, "field 'leftLayout'", RelativeLayout.class);
    target.progress = finder.findRequiredViewAsType(source, R.id.progress, "field 'progress'", ProgressBar.class);
    // resend is fetched as a plain View, so its class is not checked.
    target.resend = finder.findRequiredView(source, R.id.resend, "field 'resend'");
    target.sendMessageStateLayout = finder.findRequiredViewAsType(source, R.id.send_message_state_layout, "field 'sendMessageStateLayout'", RelativeLayout.class);
    target.sendStateTextView = finder.findRequiredViewAsType(source, R.id.send_state_textview, "field 'sendStateTextView'", TextView.class);
    target.rightEmojiView = finder.findRequiredViewAsType(source, R.id.right_emoji_view, "field 'rightEmojiView'", SimpleDraweeView.class);
    target.leftEmojiView = finder.findRequiredViewAsType(source, R.id.left_emoji_view, "field 'leftEmojiView'", SimpleDraweeView.class);
    target.leftAvatarView = finder.findRequiredViewAsType(source, R.id.left_avatar_view, "field 'leftAvatarView'", SimpleDraweeView.class);
    target.timeTextView = finder.findRequiredViewAsType(source, R.id.time_textview, "field 'timeTextView'", TextView.class);
    target.sendNameTextView = finder.findRequiredViewAsType(source, R.id.name_textview, "field 'sendNameTextView'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Throws on a second unbind because the first one left target null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.rightLayout = null;
    target.leftLayout = null;
    target.progress = null;
    target.resend = null;
    target.sendMessageStateLayout = null;
    target.sendStateTextView = null;
    target.rightEmojiView = null;
    target.leftEmojiView = null;
    target.leftAvatarView = null;
    target.timeTextView = null;
    target.sendNameTextView = null;

    // Clearing target last arms the check above for later calls.
    this.target = null;
  }
}
