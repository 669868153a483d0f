package com.seldaren.kratos.view.fragment;

import android.view.MotionEvent;
import android.view.View;

/**
 * Touch listener delegating to ChatDetailFragment.onCommentTouch. Returning true consumes the event,
 * and the view's own onTouchEvent then does not run.
 */
final class ChatDetailTouchHandler implements View.OnTouchListener {
  private final ChatDetailFragment fragment;

  private ChatDetailTouchHandler(ChatDetailFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public boolean onTouch(View view, MotionEvent motionEvent) {
    return fragment.onCommentTouch(view, motionEvent);
  }

  public static View.OnTouchListener create(ChatDetailFragment fragment) {
    return new ChatDetailTouchHandler(fragment);
  }

  private static View.OnTouchListener newInstance(ChatDetailFragment fragment) {
    return new ChatDetailTouchHandler(fragment);
  }
}
