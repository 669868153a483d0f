package com.seldaren.kratos.view.fragment;

import android.view.MotionEvent;
import android.view.View;

/**
 * Touch listener that delegates to onCommentTouch. A true result marks the event consumed, so the
 * view's own onTouchEvent is skipped.
 */
final class ChatDetailTouchListener implements View.OnTouchListener {
  private final ChatDetailFragment fragment;

  private ChatDetailTouchListener(ChatDetailFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public boolean onTouch(View view, MotionEvent motionEvent) {
    return fragment.onCommentTouch(view, motionEvent);
  }

  public static View.OnTouchListener create(ChatDetailFragment fragment) {
    return new ChatDetailTouchListener(fragment);
  }

  private static View.OnTouchListener newInstance(ChatDetailFragment fragment) {
    return new ChatDetailTouchListener(fragment);
  }
}
