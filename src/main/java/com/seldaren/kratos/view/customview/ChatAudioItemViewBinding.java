/*
 * Butter Knife binding for ChatAudioItemView. The constructor fills seventeen view fields from
 * source, covering the left and right variants of the layout, avatar, audio container, audio text
 * and play-state view, plus the shared progress, resend, send-state, time, name and unread views.
 * unbind nulls each of them and then target.
 */
package com.seldaren.kratos.view.customview;

import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.facebook.drawee.view.SimpleDraweeView;
import com.seldaren.kratos.R;

public class ChatAudioItemViewBinding<T extends ChatAudioItemView> implements Unbinder {
  protected T target;

  public ChatAudioItemViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // Each lookup is required: findRequiredViewAsType fails when the id is absent or the view is
    // not of the named class, so the layout must hold all seventeen ids.
    target.rightLayout = finder.findRequiredViewAsType(source, R.id.right_layout, "field 'rightLayout'", RelativeLayout.class);
    target.leftLayout = finder.findRequiredViewAsType(source, R.id.left_layout, "field 'leftLayout'", RelativeLayout.class);
    target.progress = finder.findRequiredViewAsType(source, R.id.progress, "field 'progress'", ProgressBar.class);
    // resend, leftAudioPlayView, rightAudioPlayView and unReadView are taken as plain View with
    // findRequiredView, so their class is not checked.
    target.resend = finder.findRequiredView(source, R.id.resend, "field 'resend'");
    target.sendMessageStateLayout = finder.findRequiredViewAsType(source, R.id.send_message_state_layout, "field 'sendMessageStateLayout'", RelativeLayout.class);
    target.sendStateTextView = finder.findRequiredViewAsType(source, R.id.send_state_textview, "field 'sendStateTextView'", TextView.class);
    target.leftAvatarView = finder.findRequiredViewAsType(source, R.id.left_avatar_view, "field 'leftAvatarView'", SimpleDraweeView.class);
    // The right_audio_view and left_audio_view ids are bound as RelativeLayout containers.
    target.rightAudioLayout = finder.findRequiredViewAsType(source, R.id.right_audio_view, "field 'rightAudioLayout'", RelativeLayout.class);
    target.leftAudioLayout = finder.findRequiredViewAsType(source, R.id.left_audio_view, "field 'leftAudioLayout'", RelativeLayout.class);
    target.rightAudioTextView = finder.findRequiredViewAsType(source, R.id.right_audio_second, "field 'rightAudioTextView'", TextView.class);
    target.leftAudioTextView = finder.findRequiredViewAsType(source, R.id.left_audio_second, "field 'leftAudioTextView'", TextView.class);
    target.leftAudioPlayView = finder.findRequiredView(source, R.id.left_audio_play_state, "field 'leftAudioPlayView'");
    target.rightAudioPlayView = finder.findRequiredView(source, R.id.right_audio_play_state, "field 'rightAudioPlayView'");
    target.timeTextView = finder.findRequiredViewAsType(source, R.id.time_textview, "field 'timeTextView'", TextView.class);
    target.sendNameTextView = finder.findRequiredViewAsType(source, R.id.name_textview, "field 'sendNameTextView'", TextView.class);
    target.unReadView = finder.findRequiredView(source, R.id.unread_view, "field 'unReadView'");
    target.rightAvatarView = finder.findRequiredViewAsType(source, R.id.right_avatar_view, "field 'rightAvatarView'", SimpleDraweeView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // After the first unbind target is null, so calling unbind twice throws here instead of
    // silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.rightLayout = null;
    target.leftLayout = null;
    target.progress = null;
    target.resend = null;
    target.sendMessageStateLayout = null;
    target.sendStateTextView = null;
    target.leftAvatarView = null;
    target.rightAudioLayout = null;
    target.leftAudioLayout = null;
    target.rightAudioTextView = null;
    target.leftAudioTextView = null;
    target.leftAudioPlayView = null;
    target.rightAudioPlayView = null;
    target.timeTextView = null;
    target.sendNameTextView = null;
    target.unReadView = null;
    target.rightAvatarView = null;

    // Dropping target last lets the guard above detect a repeated unbind and releases the
    // reference to the item view.
    this.target = null;
  }
}
