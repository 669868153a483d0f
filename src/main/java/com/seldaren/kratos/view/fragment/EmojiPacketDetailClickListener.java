/*
 * Click listener bound to one fragment and one packet response. A click calls the fragment's
 * onGradeErrorClick with that response and the clicked view. Instances come only from create,
 * because the constructor is private.
 */
package com.seldaren.kratos.view.fragment;

import android.view.View;

import com.seldaren.kratos.data.api.response.EmojiPacketResponse;

final class EmojiPacketDetailClickListener implements View.OnClickListener {
  private final EmojiListFragment fragment;

  private final EmojiPacketResponse response;

  private EmojiPacketDetailClickListener(EmojiListFragment fragment,
      EmojiPacketResponse response) {
    this.fragment = fragment;
    this.response = response;
  }

  @Override
  public void onClick(View view) {
    // The response is the one captured at creation, not read from the view.
    this.fragment.onGradeErrorClick(response, view);
  }

  public static View.OnClickListener create(EmojiListFragment fragment,
      EmojiPacketResponse response) {
    return new EmojiPacketDetailClickListener(fragment, response);
  }
}
