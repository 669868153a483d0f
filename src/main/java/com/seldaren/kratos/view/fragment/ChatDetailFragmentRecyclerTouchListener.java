/*
 * Sends each touch event on its view to ChatDetailFragment.onRecyclerTouch and returns that
 * method's boolean to the View; create is the only factory from outside.
 */
package com.seldaren.kratos.view.fragment;

import android.view.MotionEvent;
import android.view.View;

/**
 * Touch listener delegating to ChatDetailFragment.onRecyclerTouch.
 */
final class ChatDetailFragmentRecyclerTouchListener implements View.OnTouchListener {
  private final ChatDetailFragment fragment;

  private ChatDetailFragmentRecyclerTouchListener(ChatDetailFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public boolean onTouch(View view, MotionEvent event) {
    // The result goes back to the View unchanged; true means the event counts as consumed.
    return fragment.onRecyclerTouch(view, event);
  }

  /**
   * Each call returns a new instance; the fragment is held as passed, with no null check before
   * touches arrive.
   */
  public static View.OnTouchListener create(ChatDetailFragment fragment) {
    return new ChatDetailFragmentRecyclerTouchListener(fragment);
  }

  private static View.OnTouchListener newInstance(ChatDetailFragment fragment) {
    return new ChatDetailFragmentRecyclerTouchListener(fragment);
  }
}
