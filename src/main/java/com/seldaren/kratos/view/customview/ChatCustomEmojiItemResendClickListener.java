/*
 * Resend action for a custom-emoji chat message: a tap rebuilds the outgoing message and hands it
 * to the shared sender.
 */
package com.seldaren.kratos.view.customview;

import android.view.View;

import com.seldaren.kratos.chat.ChatMessageSender;
import com.seldaren.kratos.data.api.response.Message;
import com.seldaren.kratos.data.api.response.realm.RealmMessage;

/**
 * Sends the message captured at creation again; no
 * view instance is held.
 */
final class ChatCustomEmojiItemResendClickListener implements View.OnClickListener {
  private final RealmMessage message;

  private ChatCustomEmojiItemResendClickListener(RealmMessage message) {
    this.message = message;
  }

  @Override public void onClick(View v) {
    // Converts the stored RealmMessage with Message.realmValueOf on every tap and ignores the
    // clicked view, so any view can carry this listener.
    ChatMessageSender.sendMessage(Message.realmValueOf(message));
  }

  public static View.OnClickListener create(RealmMessage message) {
    return new ChatCustomEmojiItemResendClickListener(message);
  }
}
