/*
 * Turns a click on a view into a call to onCancelClick on the SearchMusclemenFragment captured by
 * create.
 */
package com.seldaren.kratos.view.fragment;

import android.view.View;

final class SearchMusclemenClickListener implements View.OnClickListener {
  private final SearchMusclemenFragment fragment;

  private SearchMusclemenClickListener(SearchMusclemenFragment fragment) {
    this.fragment = fragment;
  }

  /**
   * Each call returns a new listener. It keeps its reference to the fragment for as long as it
   * stays registered on a view.
   */
  public static View.OnClickListener create(SearchMusclemenFragment fragment) {
    return new SearchMusclemenClickListener(fragment);
  }

  private static View.OnClickListener newInstance(SearchMusclemenFragment fragment) {
    return new SearchMusclemenClickListener(fragment);
  }

  /**
   * The clicked view goes unchanged to onCancelClick of the captured fragment.
   */
  @Override public void onClick(View p0) {
    fragment.onCancelClick(p0);
  }
}
