/*
 * Relays a View click to CityEditFragment.onSaveClick and passes the clicked view through
 * unchanged.
 */
package com.seldaren.kratos.view.fragment;

import android.view.View;

/**
 * Forwards clicks, with the clicked view, to fragment.onSaveClick. Only create builds one.
 */
final class CityEditFragmentSaveClickListener implements View.OnClickListener {
  private final CityEditFragment fragment;

  private CityEditFragmentSaveClickListener(CityEditFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onClick(View arg0) {
    fragment.onSaveClick(arg0);
  }

  /**
   * Returns a new instance on each call; the fragment is not checked, so a null fails only once a
   * click arrives.
   */
  public static View.OnClickListener create(CityEditFragment fragment) {
    return new CityEditFragmentSaveClickListener(fragment);
  }
}
