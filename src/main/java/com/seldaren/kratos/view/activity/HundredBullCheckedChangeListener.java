/*
 * Wraps a HundredBullAnimActivity as a CompoundButton checked-change listener. The constructor is
 * private, so instances come from the static create factory, and each call returns a new listener.
 */
package com.seldaren.kratos.view.activity;

import android.widget.CompoundButton;


/**
 * Checked-change listener that passes the button and its new state to animateChipCheck on the
 * held HundredBullAnimActivity.
 */
final class HundredBullCheckedChangeListener implements CompoundButton.OnCheckedChangeListener {
  private final HundredBullAnimActivity activity;

  private HundredBullCheckedChangeListener(HundredBullAnimActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onCheckedChanged(CompoundButton button, boolean isChecked) {
    // Android calls this whenever the checked state flips in either direction, so animateChipCheck
    // receives both true and false transitions.
    activity.animateChipCheck(button, isChecked);
  }

  public static CompoundButton.OnCheckedChangeListener create(HundredBullAnimActivity activity) {
    return new HundredBullCheckedChangeListener(activity);
  }

  private static CompoundButton.OnCheckedChangeListener newInstance(HundredBullAnimActivity activity) {
    return new HundredBullCheckedChangeListener(activity);
  }
}
