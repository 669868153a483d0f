/*
 * Adapts ChatDetailFragment to ResetRelativeLayout's resize callback and keeps no state besides
 * the fragment, which stays reachable while the layout holds this listener; outside this class,
 * create is the only way to get one.
 */
package com.seldaren.kratos.view.fragment;

import com.seldaren.kratos.view.customview.ResetRelativeLayout;

/**
 * Resize listener for ResetRelativeLayout that passes the new and old sizes to
 * ChatDetailFragment.onLayoutChanged.
 */
final class ChatDetailLayoutChangeListener implements ResetRelativeLayout.OnResizeListener {
  private final ChatDetailFragment fragment;

  private ChatDetailLayoutChangeListener(ChatDetailFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onResize(int width, int height, int oldWidth, int oldHeight) {
    // The arguments keep their received order, with the new size before the old.
    fragment.onLayoutChanged(width, height, oldWidth, oldHeight);
  }

  public static ResetRelativeLayout.OnResizeListener create(ChatDetailFragment fragment) {
    return new ChatDetailLayoutChangeListener(fragment);
  }

  private static ResetRelativeLayout.OnResizeListener newInstance(ChatDetailFragment fragment) {
    return new ChatDetailLayoutChangeListener(fragment);
  }
}
