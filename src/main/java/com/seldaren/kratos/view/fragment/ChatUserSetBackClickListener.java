/*
 * Click listener that hands each click to the given ChatUserSetFragment's onBackClick. It keeps a
 * strong reference to the fragment for as long as the listener lives.
 */
package com.seldaren.kratos.view.fragment;

import android.view.View;

final class ChatUserSetBackClickListener implements View.OnClickListener {
  private final ChatUserSetFragment fragment;

  private ChatUserSetBackClickListener(ChatUserSetFragment fragment) {
    this.fragment = fragment;
  }

  public static View.OnClickListener create(ChatUserSetFragment fragment) {
    return new ChatUserSetBackClickListener(fragment);
  }

  private static View.OnClickListener newInstance(ChatUserSetFragment fragment) {
    return new ChatUserSetBackClickListener(fragment);
  }

  @Override
  public void onClick(View view) {
    // Only the clicked view is forwarded.
    fragment.onBackClick(view);
  }
}
