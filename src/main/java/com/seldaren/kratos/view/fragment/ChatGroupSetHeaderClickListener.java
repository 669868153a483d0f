/*
 * Shared click listener that calls the static ChatGroupSetFragment.onHeaderClick with the clicked
 * view. It holds no state, so the single instance serves every caller.
 */
package com.seldaren.kratos.view.fragment;

import android.view.View;

final class ChatGroupSetHeaderClickListener implements View.OnClickListener {
  private static final ChatGroupSetHeaderClickListener instance = new ChatGroupSetHeaderClickListener();

  private ChatGroupSetHeaderClickListener() {

  }

  public static View.OnClickListener getInstance() {
    return instance;
  }

  @Override
  public void onClick(View view) {
    ChatGroupSetFragment.onHeaderClick(view);
  }
}
