/*
 * Shared stateless touch listener that returns whatever the static SettingFragment.consumeTouch
 * decides for each event.
 */
package com.seldaren.kratos.view.fragment;

import android.view.MotionEvent;
import android.view.View;

final class SettingTouchListener implements View.OnTouchListener {

  private static final SettingTouchListener INSTANCE = new SettingTouchListener();

  private SettingTouchListener() {}

  public static View.OnTouchListener getInstance() {
    return INSTANCE;
  }

  @Override public boolean onTouch(View v, MotionEvent ev) {
    return SettingFragment.consumeTouch(v, ev);
  }
}
