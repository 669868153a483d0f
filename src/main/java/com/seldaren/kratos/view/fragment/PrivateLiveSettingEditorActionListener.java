/*
 * Passes every editor action from a text field to the static
 * PrivateLiveSettingFragment.hideKeyboardOnAction. One shared instance with no state serves every
 * field.
 */
package com.seldaren.kratos.view.fragment;

import android.view.KeyEvent;
import android.widget.TextView;

final class PrivateLiveSettingEditorActionListener
    implements TextView.OnEditorActionListener {
  private static final PrivateLiveSettingEditorActionListener instance = new PrivateLiveSettingEditorActionListener();

  private PrivateLiveSettingEditorActionListener() {
  }

  @Override
  public boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
    // A true result marks the action as handled, so the field skips its default handling for it.
    return PrivateLiveSettingFragment.hideKeyboardOnAction(view, actionId, event);
  }

  public static TextView.OnEditorActionListener getInstance() {
    return instance;
  }
}
