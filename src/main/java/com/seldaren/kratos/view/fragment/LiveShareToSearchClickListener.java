/*
 * Sends each click on its view to onToSearchClick of the LiveShareFragment fixed at creation,
 * handing the clicked view along; what the click does is decided entirely in that fragment method.
 */
package com.seldaren.kratos.view.fragment;

import android.view.View;

final class LiveShareToSearchClickListener implements View.OnClickListener {
  private final LiveShareFragment fragment;

  private LiveShareToSearchClickListener(LiveShareFragment fragment) {
    this.fragment = fragment;
  }

  public static View.OnClickListener create(LiveShareFragment fragment) {
    return new LiveShareToSearchClickListener(fragment);
  }

  private static View.OnClickListener newInstance(LiveShareFragment fragment) {
    return new LiveShareToSearchClickListener(fragment);
  }

  @Override
  public void onClick(View view) {
    this.fragment.onToSearchClick(view);
  }
}
