/*
 * Supplies one shared View.OnTouchListener for SettingEditFragment views through getInstance.
 */
package com.seldaren.kratos.view.fragment;

import android.view.MotionEvent;
import android.view.View;

/**
 * Stateless singleton; touch handling and its return value come from
 * SettingEditFragment.consumeTouch.
 */
final class SettingEditTouchListener implements View.OnTouchListener {

  private static final SettingEditTouchListener INSTANCE = new SettingEditTouchListener();

  private SettingEditTouchListener() {}

  public static View.OnTouchListener getInstance() {
    return INSTANCE;
  }

  /**
   * A true result tells Android the event was consumed, so the view's own touch handling does not
   * receive it.
   */
  @Override public boolean onTouch(View v, MotionEvent ev) {
    return SettingEditFragment.consumeTouch(v, ev);
  }
}
