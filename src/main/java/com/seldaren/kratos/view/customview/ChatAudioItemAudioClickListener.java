/*
 * Pairs a chat audio item view with one message, so taps reach onAudioClick with that message and
 * the tapped view.
 */
package com.seldaren.kratos.view.customview;

import android.view.View;

import com.seldaren.kratos.data.api.response.realm.RealmMessage;

/**
 * Calls onAudioClick on the captured item view. The message is fixed at creation, so a reused item
 * view needs a new listener.
 */
final class ChatAudioItemAudioClickListener implements View.OnClickListener {
  private final ChatAudioItemView view;

  private final RealmMessage message;

  private ChatAudioItemAudioClickListener(ChatAudioItemView view, RealmMessage message) {
    this.view = view;
    this.message = message;
  }

  @Override public void onClick(View v) {
    view.onAudioClick(message, v);
  }

  /**
   * Each call builds a new listener, and nothing is shared between items.
   */
  public static View.OnClickListener create(ChatAudioItemView view, RealmMessage message) {
    return new ChatAudioItemAudioClickListener(view, message);
  }
}
