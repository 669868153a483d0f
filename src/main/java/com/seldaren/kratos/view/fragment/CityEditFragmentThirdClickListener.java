package com.seldaren.kratos.view.fragment;

import android.view.View;

/**
 * Forwards clicks, with the clicked view, to fragment.onBackClick. Only create builds one.
 */
final class CityEditFragmentThirdClickListener implements View.OnClickListener {
  private final CityEditFragment fragment;

  private CityEditFragmentThirdClickListener(CityEditFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onClick(View arg0) {
    fragment.onBackClick(arg0);
  }

  public static View.OnClickListener create(CityEditFragment fragment) {
    return new CityEditFragmentThirdClickListener(fragment);
  }
}
