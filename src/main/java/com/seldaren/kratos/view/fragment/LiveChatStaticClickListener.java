/*
 * Shared click listener with no fragment reference: every click goes to the static
 * LiveChatFragment.onFollowsClick, and getInstance always hands out the one instance.
 */
package com.seldaren.kratos.view.fragment;

final class LiveChatStaticClickListener implements android.view.View.OnClickListener {
  private static final LiveChatStaticClickListener INSTANCE = new LiveChatStaticClickListener();

  private LiveChatStaticClickListener() {
  }

  @Override
  public void onClick(android.view.View view) {
    LiveChatFragment.onFollowsClick(view);
  }

  public static android.view.View.OnClickListener getInstance() {
    return INSTANCE;
  }
}
