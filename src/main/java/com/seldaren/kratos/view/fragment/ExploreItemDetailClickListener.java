/*
 * Click listener that calls the fragment's onDetailClick with the clicked view. It is created only
 * through create and holds a strong reference to that fragment.
 */
package com.seldaren.kratos.view.fragment;

import android.view.View;

final class ExploreItemDetailClickListener implements View.OnClickListener {
  private final ExploreItemFragment fragment;

  private ExploreItemDetailClickListener(ExploreItemFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onClick(View view) {
    this.fragment.onDetailClick(view);
  }

  public static View.OnClickListener create(ExploreItemFragment fragment) {
    return new ExploreItemDetailClickListener(fragment);
  }
}
