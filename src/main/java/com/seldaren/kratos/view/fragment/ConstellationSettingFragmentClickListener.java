/*
 * Click listener tied at create to one ConstellationSettingFragment, forwarding every click and
 * its view to that fragment's onBackClick. Each create call makes a new listener holding its own
 * fragment reference.
 */
package com.seldaren.kratos.view.fragment;

import android.view.View;

final class ConstellationSettingFragmentClickListener implements View.OnClickListener {
  private final ConstellationSettingFragment fragment;

  private ConstellationSettingFragmentClickListener(ConstellationSettingFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onClick(View arg0) {
    fragment.onBackClick(arg0);
  }

  public static View.OnClickListener create(ConstellationSettingFragment fragment) {
    return new ConstellationSettingFragmentClickListener(fragment);
  }
}
