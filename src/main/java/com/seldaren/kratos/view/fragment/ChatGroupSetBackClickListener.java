/*
 * Click listener that hands each click to the given ChatGroupSetFragment's onBackClick. It keeps a
 * strong reference to the fragment for as long as the listener lives.
 */
package com.seldaren.kratos.view.fragment;

import android.view.View;

final class ChatGroupSetBackClickListener implements View.OnClickListener {
  private final ChatGroupSetFragment fragment;

  private ChatGroupSetBackClickListener(ChatGroupSetFragment fragment) {
    this.fragment = fragment;
  }

  public static View.OnClickListener create(ChatGroupSetFragment fragment) {
    return new ChatGroupSetBackClickListener(fragment);
  }

  private static View.OnClickListener newInstance(ChatGroupSetFragment fragment) {
    return new ChatGroupSetBackClickListener(fragment);
  }

  @Override
  public void onClick(View view) {
    // The clicked view is passed on unchanged.
    fragment.onBackClick(view);
  }
}
