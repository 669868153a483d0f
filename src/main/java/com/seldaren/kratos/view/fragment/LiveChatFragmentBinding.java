/*
 * Connects a LiveChatFragment to the views of its chat row. The constructor finds each view in
 * source by id and assigns it to a fragment field, and unbind nulls the same fields and then its
 * own target, after which any further unbind throws. Both lists must change together whenever a
 * view is added or removed.
 */
package com.seldaren.kratos.view.fragment;

import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.facebook.drawee.view.SimpleDraweeView;
import com.seldaren.kratos.R;
import com.seldaren.kratos.view.customview.LevelIcon;

public class LiveChatFragmentBinding<T extends LiveChatFragment> implements Unbinder {
  protected T target;

  public LiveChatFragmentBinding(final T target, Finder finder, Object source) {
    this.target = target;

    // The quoted names only appear in the error thrown when a required view is missing or has the
    // wrong type, and they match the field spelling.
    target.contackTextView = finder.findRequiredViewAsType(source, R.id.contact_textview, "field 'contackTextView'", TextView.class);
    target.ignoreTextView = finder.findRequiredViewAsType(source, R.id.ignore_unread_textview, "field 'ignoreTextView'", TextView.class);
    target.avatarView = finder.findRequiredViewAsType(source, R.id.avatars_image_view, "field 'avatarView'", SimpleDraweeView.class);
    target.userVip = finder.findRequiredViewAsType(source, R.id.user_vip, "field 'userVip'", LevelIcon.class);
    target.levelIcon = finder.findRequiredViewAsType(source, R.id.level_icon, "field 'levelIcon'", LevelIcon.class);
    // This is the one lookup without a type check, so unreadView receives a plain View; every
    // other field is checked against its declared class.
    target.unreadView = finder.findRequiredView(source, R.id.unread_view, "field 'unreadView'");
    target.nameTextView = finder.findRequiredViewAsType(source, R.id.name, "field 'nameTextView'", TextView.class);
    target.lastMessage = finder.findRequiredViewAsType(source, R.id.last_message, "field 'lastMessage'", TextView.class);
    target.lastMessageTimeTextView = finder.findRequiredViewAsType(source, R.id.last_message_time, "field 'lastMessageTimeTextView'", TextView.class);
    target.startChatTextView = finder.findRequiredViewAsType(source, R.id.start_chat_textview, "field 'startChatTextView'", TextView.class);
    target.ownerLayout = finder.findRequiredViewAsType(source, R.id.owner_layout, "field 'ownerLayout'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // The first unbind clears target at its end, so any second call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.contackTextView = null;
    target.ignoreTextView = null;
    target.avatarView = null;
    target.userVip = null;
    target.levelIcon = null;
    target.unreadView = null;
    target.nameTextView = null;
    target.lastMessage = null;
    target.lastMessageTimeTextView = null;
    target.startChatTextView = null;
    target.ownerLayout = null;

    this.target = null;
  }
}
