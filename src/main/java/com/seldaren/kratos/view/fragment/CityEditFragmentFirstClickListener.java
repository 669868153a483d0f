package com.seldaren.kratos.view.fragment;

import android.view.View;

/**
 * Forwards clicks, with the clicked view, to fragment.onSaveClick. Only create builds one.
 */
final class CityEditFragmentFirstClickListener implements View.OnClickListener {
  private final CityEditFragment fragment;

  private CityEditFragmentFirstClickListener(CityEditFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onClick(View arg0) {
    fragment.onSaveClick(arg0);
  }

  public static View.OnClickListener create(CityEditFragment fragment) {
    return new CityEditFragmentFirstClickListener(fragment);
  }
}
