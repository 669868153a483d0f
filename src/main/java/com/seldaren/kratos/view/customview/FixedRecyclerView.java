/*
 * Wraps the touch and layout passes of a RecyclerView so that an IndexOutOfBoundsException raised
 * inside them is logged under one tag instead of reaching the caller. Any other exception still
 * propagates, and behaviour is otherwise unchanged.
 */
package com.seldaren.kratos.view.customview;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;

/**
 * A RecyclerView for lists fed while they scroll (live chat, viewers, feeds): an index error
 * raised when the data changed between a layout and a touch or layout pass is logged and
 * dropped instead of crashing.
 */
public class FixedRecyclerView extends RecyclerView {
  private static final String TAG = "FixedRecyclerView";

  public FixedRecyclerView(Context context) {
    super(context);
  }

  public FixedRecyclerView(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public FixedRecyclerView(Context context, AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);
  }

  @Override
  public boolean onTouchEvent(MotionEvent e) {
    try {
      return super.onTouchEvent(e);
    } catch (IndexOutOfBoundsException ex) {
      // Returning false marks this event as not consumed by the list.
      Log.e(TAG, "touch on changed data", ex);
      return false;
    }
  }

  @Override
  protected void onLayout(boolean changed, int l, int t, int r, int b) {
    try {
      super.onLayout(changed, l, t, r, b);
    } catch (IndexOutOfBoundsException ex) {
      // The error is only logged; the layout pass ends where it failed and nothing rethrows it.
      Log.e(TAG, "layout of changed data", ex);
    }
  }
}
