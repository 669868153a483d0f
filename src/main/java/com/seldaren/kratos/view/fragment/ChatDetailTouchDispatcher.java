package com.seldaren.kratos.view.fragment;

import android.view.MotionEvent;
import android.view.View;

/**
 * Touch listener delegating to ChatDetailFragment.onEditTouch. Returning true consumes the event,
 * and the view's own onTouchEvent then does not run.
 */
final class ChatDetailTouchDispatcher implements View.OnTouchListener {
  private final ChatDetailFragment fragment;

  private ChatDetailTouchDispatcher(ChatDetailFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public boolean onTouch(View view, MotionEvent motionEvent) {
    return fragment.onEditTouch(view, motionEvent);
  }

  public static View.OnTouchListener create(ChatDetailFragment fragment) {
    return new ChatDetailTouchDispatcher(fragment);
  }

  private static View.OnTouchListener newInstance(ChatDetailFragment fragment) {
    return new ChatDetailTouchDispatcher(fragment);
  }
}
