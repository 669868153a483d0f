/*
 * Touch listener that hands every touch event, with its view, to the fragment's onRecyclerTouch.
 */
package com.seldaren.kratos.view.fragment;

import android.view.MotionEvent;
import android.view.View;

final class ChatGroupSetTouchListener implements View.OnTouchListener {
  private final ChatGroupSetFragment fragment;

  private ChatGroupSetTouchListener(ChatGroupSetFragment fragment) {
    this.fragment = fragment;
  }

  public static View.OnTouchListener create(ChatGroupSetFragment fragment) {
    return new ChatGroupSetTouchListener(fragment);
  }

  private static View.OnTouchListener newInstance(ChatGroupSetFragment fragment) {
    return new ChatGroupSetTouchListener(fragment);
  }

  @Override
  public boolean onTouch(View view, MotionEvent motionEvent) {
    // The boolean from onRecyclerTouch is returned as is. Under Android's touch contract, true
    // consumes the event, so the view's own touch handling does not run.
    return
         fragment.onRecyclerTouch(view, motionEvent)
     
     ;
  }
}
