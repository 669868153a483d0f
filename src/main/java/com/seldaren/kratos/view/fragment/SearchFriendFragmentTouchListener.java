/*
 * A single stateless touch listener that defers to SearchFriendFragment's static consumeTouch;
 * because no fragment is captured, one shared instance serves every view.
 */
package com.seldaren.kratos.view.fragment;

import android.view.MotionEvent;
import android.view.View;


final class SearchFriendFragmentTouchListener implements View.OnTouchListener {
  private static final SearchFriendFragmentTouchListener INSTANCE = new SearchFriendFragmentTouchListener();

  private SearchFriendFragmentTouchListener() {
  }

  @Override
  public boolean onTouch(View view, MotionEvent event) {
    return SearchFriendFragment.consumeTouch(view, event);
  }

  public static View.OnTouchListener getInstance() {
    return INSTANCE;
  }
}
