/*
 * Ties a click listener to one LiveShareFragment: create stores the fragment, and every click
 * calls its onBackClick with the clicked view, keeping that fragment referenced while the view
 * holds the listener.
 */
package com.seldaren.kratos.view.fragment;

import android.view.View;

final class LiveShareBackClickListener implements View.OnClickListener {
  private final LiveShareFragment fragment;

  private LiveShareBackClickListener(LiveShareFragment fragment) {
    this.fragment = fragment;
  }

  public static View.OnClickListener create(LiveShareFragment fragment) {
    return new LiveShareBackClickListener(fragment);
  }

  private static View.OnClickListener newInstance(LiveShareFragment fragment) {
    return new LiveShareBackClickListener(fragment);
  }

  @Override
  public void onClick(View view) {
    this.fragment.onBackClick(view);
  }
}
