/*
 * Holds one ChatUserSetFragment and forwards each clicked view to it. create gives a separate
 * instance for each fragment.
 */
package com.seldaren.kratos.view.fragment;

import android.view.View;

/**
 * Sends report clicks to the fragment's onReportClick.
 */
final class ChatUserSetReportClickListener implements View.OnClickListener {
  private final ChatUserSetFragment fragment;

  private ChatUserSetReportClickListener(ChatUserSetFragment fragment) {
    this.fragment = fragment;
  }

  public static View.OnClickListener create(ChatUserSetFragment fragment) {
    return new ChatUserSetReportClickListener(fragment);
  }

  private static View.OnClickListener newInstance(ChatUserSetFragment fragment) {
    return new ChatUserSetReportClickListener(fragment);
  }

  @Override
  public void onClick(View view) {
    // The view is passed on unchanged, and nothing else happens in this listener.
    fragment.onReportClick(view);
  }
}
