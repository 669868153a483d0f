package com.seldaren.kratos.view.fragment;

import android.view.View;

/**
 * Click listener that forwards every click, with the clicked view, to
 * ChatDetailFragment.onAlbumClick for the captured fragment.
 */
final class ChatDetailClickHandler implements View.OnClickListener {
  private final ChatDetailFragment fragment;

  private ChatDetailClickHandler(ChatDetailFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onClick(View view) {
    fragment.onAlbumClick(view);
  }

  public static View.OnClickListener create(ChatDetailFragment fragment) {
    return new ChatDetailClickHandler(fragment);
  }

  private static View.OnClickListener newInstance(ChatDetailFragment fragment) {
    return new ChatDetailClickHandler(fragment);
  }
}
