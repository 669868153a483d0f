/*
 * Binds nineteen child views of a ChatGiftItemView and releases them again. The constructor finds
 * each view in source by resource id through the Butter Knife finder and writes it straight into
 * the target's fields, so those fields must be reachable from this package. unbind nulls the same
 * fields and then drops the target, so each binder can be unbound only once.
 */
package com.seldaren.kratos.view.customview;

import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.facebook.drawee.view.SimpleDraweeView;
import com.seldaren.kratos.R;

/**
 * T lets a subclass of ChatGiftItemView reuse these bindings; target is protected so a subclass
 * binder can reach it, and it is null once unbind has run.
 */
public class ChatGiftItemViewUnbinder<T extends ChatGiftItemView> implements Unbinder {
  protected T target;

  /**
   * source is the object the finder searches. Every lookup is required, so a layout lacking any of
   * these ids, or holding one of the wrong view class, makes construction throw rather than leave
   * a field null; the quoted field name only labels that error.
   */
  public ChatGiftItemViewUnbinder(T target, Finder finder, Object source) {
    this.target = target;

    target.rightLayout = finder.findRequiredViewAsType(source, R.id.right_layout, "field 'rightLayout'", RelativeLayout.class);
    target.leftLayout = finder.findRequiredViewAsType(source, R.id.left_layout, "field 'leftLayout'", RelativeLayout.class);
    target.progress = finder.findRequiredViewAsType(source, R.id.progress, "field 'progress'", ProgressBar.class);
    // resend, rightContentLayout and leftContentLayout are fetched without a cast, so they only
    // need to be some View.
    target.resend = finder.findRequiredView(source, R.id.resend, "field 'resend'");
    target.sendMessageStateLayout = finder.findRequiredViewAsType(source, R.id.send_message_state_layout, "field 'sendMessageStateLayout'", RelativeLayout.class);
    target.sendStateTextView = finder.findRequiredViewAsType(source, R.id.send_state_textview, "field 'sendStateTextView'", TextView.class);
    target.leftAvatarView = finder.findRequiredViewAsType(source, R.id.left_avatar_view, "field 'leftAvatarView'", SimpleDraweeView.class);
    target.rightGiftLayout = finder.findRequiredViewAsType(source, R.id.right_gift_layout, "field 'rightGiftLayout'", RelativeLayout.class);
    target.rightGitTipTextView = finder.findRequiredViewAsType(source, R.id.right_gif_tip_textview, "field 'rightGitTipTextView'", TextView.class);
    target.rightGiftIcon = finder.findRequiredViewAsType(source, R.id.right_gift_icon, "field 'rightGiftIcon'", SimpleDraweeView.class);
    target.rightGiftMessage = finder.findRequiredViewAsType(source, R.id.right_gift_message, "field 'rightGiftMessage'", TextView.class);
    target.leftGiftLayout = finder.findRequiredViewAsType(source, R.id.left_gift_layout, "field 'leftGiftLayout'", RelativeLayout.class);
    target.leftGitTipTextView = finder.findRequiredViewAsType(source, R.id.left_gif_tip_textview, "field 'leftGitTipTextView'", TextView.class);
    target.leftGiftIcon = finder.findRequiredViewAsType(source, R.id.left_gift_icon, "field 'leftGiftIcon'", SimpleDraweeView.class);
    target.leftGiftMessage = finder.findRequiredViewAsType(source, R.id.left_gift_message, "field 'leftGiftMessage'", TextView.class);
    target.timeTextView = finder.findRequiredViewAsType(source, R.id.time_textview, "field 'timeTextView'", TextView.class);
    target.rightContentLayout = finder.findRequiredView(source, R.id.right_content_layout, "field 'rightContentLayout'");
    target.leftContentLayout = finder.findRequiredView(source, R.id.left_content_layout, "field 'leftContentLayout'");
    target.rightAvatarView = finder.findRequiredViewAsType(source, R.id.right_avatar_view, "field 'rightAvatarView'", SimpleDraweeView.class);
  }

  /**
   * Nulls every field set by the constructor so the item view no longer holds its child views,
   * then clears target to mark the binder as spent.
   */
  @Override public void unbind() {
    T target = this.target;
    // A second call finds target already null and fails here instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.rightLayout = null;
    target.leftLayout = null;
    target.progress = null;
    target.resend = null;
    target.sendMessageStateLayout = null;
    target.sendStateTextView = null;
    target.leftAvatarView = null;
    target.rightGiftLayout = null;
    target.rightGitTipTextView = null;
    target.rightGiftIcon = null;
    target.rightGiftMessage = null;
    target.leftGiftLayout = null;
    target.leftGitTipTextView = null;
    target.leftGiftIcon = null;
    target.leftGiftMessage = null;
    target.timeTextView = null;
    target.rightContentLayout = null;
    target.leftContentLayout = null;
    target.rightAvatarView = null;

    // Cleared after the fields so that the guard above rejects any later call.
    this.target = null;
  }
}
