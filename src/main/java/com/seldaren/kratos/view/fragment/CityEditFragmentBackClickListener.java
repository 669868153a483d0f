/*
 * Relays a View click to CityEditFragment.onBackClick and passes the clicked view through
 * unchanged.
 */
package com.seldaren.kratos.view.fragment;

import android.view.View;

/**
 * Forwards clicks, with the clicked view, to fragment.onBackClick. Only create builds one.
 */
final class CityEditFragmentBackClickListener implements View.OnClickListener {
  private final CityEditFragment fragment;

  private CityEditFragmentBackClickListener(CityEditFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onClick(View arg0) {
    fragment.onBackClick(arg0);
  }

  /**
   * Returns a new instance on each call; the fragment is not checked, so a null fails only once a
   * click arrives.
   */
  public static View.OnClickListener create(CityEditFragment fragment) {
    return new CityEditFragmentBackClickListener(fragment);
  }
}
