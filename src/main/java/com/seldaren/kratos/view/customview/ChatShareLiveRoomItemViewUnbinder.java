/*
 * Looks up twelve views by resource id at construction and stores each in the matching field of a
 * ChatShareLiveRoomItemView; unbind sets all twelve back to null and drops the target, so a second
 * unbind call throws.
 */
package com.seldaren.kratos.view.customview;

import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.facebook.drawee.view.SimpleDraweeView;
import com.seldaren.kratos.R;

public class ChatShareLiveRoomItemViewUnbinder<T extends com.seldaren.kratos.view.customview.ChatShareLiveRoomItemView> implements Unbinder {
  /**
   * Non-null from construction until unbind; its null value is what marks the bindings as cleared.
   */
  protected T target;

  /**
   * Every lookup is required, so a layout lacking any of these ids makes construction fail, with
   * the fields earlier in this order already assigned.
   */
  public ChatShareLiveRoomItemViewUnbinder(T target, Finder finder, Object source) {
    this.target = target;

    target.avatarView = finder.findRequiredViewAsType(source, R.id.avatar_view, "field 'avatarView'", SimpleDraweeView.class);
    target.nameTextView = finder.findRequiredViewAsType(source, R.id.name_textview, "field 'nameTextView'", TextView.class);
    target.descTextView = finder.findRequiredViewAsType(source, R.id.desc_textview, "field 'descTextView'", TextView.class);
    target.sendMessageStateLayout = finder.findRequiredViewAsType(source, R.id.send_message_state_layout, "field 'sendMessageStateLayout'", RelativeLayout.class);
    target.sendStateTextView = finder.findRequiredViewAsType(source, R.id.send_state_textview, "field 'sendStateTextView'", TextView.class);
    target.progress = finder.findRequiredViewAsType(source, R.id.progress, "field 'progress'", ProgressBar.class);
    // Untyped lookup, so resend is held as a plain View and any view class with this id is
    // accepted.
    target.resend = finder.findRequiredView(source, R.id.resend, "field 'resend'");
    target.contentLayout = finder.findRequiredViewAsType(source, R.id.content_layout, "field 'contentLayout'", LinearLayout.class);
    target.timeTextView = finder.findRequiredViewAsType(source, R.id.time_textview, "field 'timeTextView'", TextView.class);
    target.sendAvatarView = finder.findRequiredViewAsType(source, R.id.send_avatar_view, "field 'sendAvatarView'", SimpleDraweeView.class);
    target.privateLiveTag = finder.findRequiredViewAsType(source, R.id.private_live_tag, "field 'privateLiveTag'", RelativeLayout.class);
    target.sendRightAvatarView = finder.findRequiredViewAsType(source, R.id.send_right_avatar_view, "field 'sendRightAvatarView'", SimpleDraweeView.class);
  }

  @Override public void unbind() {
    T target = this.target;
    // Without this check a repeated call would fail with a NullPointerException on the first field
    // write instead of this clear message.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.avatarView = null;
    target.nameTextView = null;
    target.descTextView = null;
    target.sendMessageStateLayout = null;
    target.sendStateTextView = null;
    target.progress = null;
    target.resend = null;
    target.contentLayout = null;
    target.timeTextView = null;
    target.sendAvatarView = null;
    target.privateLiveTag = null;
    target.sendRightAvatarView = null;

    // Cleared last, after the view fields, so the check above trips on any later call.
    this.target = null;
  }
}
