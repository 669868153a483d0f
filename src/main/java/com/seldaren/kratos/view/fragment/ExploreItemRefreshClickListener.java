/*
 * Click listener that calls the fragment's onRefreshClick with the clicked view. It is created
 * only through create and keeps a strong reference to the fragment.
 */
package com.seldaren.kratos.view.fragment;

import android.view.View;

final class ExploreItemRefreshClickListener implements View.OnClickListener {
  private final ExploreItemFragment fragment;

  private ExploreItemRefreshClickListener(ExploreItemFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onClick(View view) {
    this.fragment.onRefreshClick(view);
  }

  public static View.OnClickListener create(ExploreItemFragment fragment) {
    return new ExploreItemRefreshClickListener(fragment);
  }
}
