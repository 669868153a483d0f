/*
 * Relays a View click to CityEditFragment.onLocateClick and passes the clicked view through
 * unchanged.
 */
package com.seldaren.kratos.view.fragment;

import android.view.View;

/**
 * Forwards clicks, with the clicked view, to fragment.onLocateClick. Only create builds one.
 */
final class CityEditFragmentLocateClickListener implements View.OnClickListener {
  private final CityEditFragment fragment;

  private CityEditFragmentLocateClickListener(CityEditFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onClick(View arg0) {
    fragment.onLocateClick(arg0);
  }

  /**
   * Returns a new instance on each call; the fragment is not checked, so a null fails only once a
   * click arrives.
   */
  public static View.OnClickListener create(CityEditFragment fragment) {
    return new CityEditFragmentLocateClickListener(fragment);
  }
}
