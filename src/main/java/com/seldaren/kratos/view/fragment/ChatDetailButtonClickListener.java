package com.seldaren.kratos.view.fragment;

import android.view.View;

/**
 * Click listener that forwards each click and its view to the fragment's onAlbumClick. It keeps
 * no state of its own.
 */
final class ChatDetailButtonClickListener implements View.OnClickListener {
  private final ChatDetailFragment fragment;

  private ChatDetailButtonClickListener(ChatDetailFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onClick(View view) {
    fragment.onAlbumClick(view);
  }

  public static View.OnClickListener create(ChatDetailFragment fragment) {
    return new ChatDetailButtonClickListener(fragment);
  }

  private static View.OnClickListener newInstance(ChatDetailFragment fragment) {
    return new ChatDetailButtonClickListener(fragment);
  }
}
