package com.seldaren.kratos.view.fragment;

import android.view.View;

/**
 * Sends report clicks to a static handler.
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
    // The handler is static, so the fragment is passed explicitly as its first argument.
    ChatUserSetFragment.onReportClick(fragment, view);
  }
}
