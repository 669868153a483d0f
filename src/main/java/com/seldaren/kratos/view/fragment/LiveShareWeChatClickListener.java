/*
 * Turns a click into a call on LiveShareFragment.onWeChatShare; create builds each instance with
 * one fragment and one text, both final.
 */
package com.seldaren.kratos.view.fragment;

import android.view.View;


/**
 * The fragment and text are fixed at creation, so every click passes that same text, with the
 * view, to onWeChatShare.
 */
final class LiveShareWeChatClickListener implements View.OnClickListener {
  private final LiveShareFragment fragment;

  private final String text;

  private LiveShareWeChatClickListener(LiveShareFragment fragment, String text) {
    this.fragment = fragment;
    this.text = text;
  }

  @Override
  public void onClick(View view) {
    // The same text goes out on every click, unchanged, null or empty included, along with the
    // clicked view.
    fragment.onWeChatShare(text, view);
  }

  public static View.OnClickListener create(LiveShareFragment fragment, String text) {
    return new LiveShareWeChatClickListener(fragment, text);
  }

  private static View.OnClickListener newInstance(LiveShareFragment fragment, String text) {
    return new LiveShareWeChatClickListener(fragment, text);
  }
}
