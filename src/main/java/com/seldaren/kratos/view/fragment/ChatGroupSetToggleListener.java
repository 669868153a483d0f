/*
 * Toggle listener that passes each new checked state of a ToggleButton to the fragment's
 * setRemindEnabled. create builds one instance per fragment.
 */
package com.seldaren.kratos.view.fragment;

import com.seldaren.kratos.view.customview.ToggleButton;

final class ChatGroupSetToggleListener implements ToggleButton.ToggleButtonListener {
  private final ChatGroupSetFragment fragment;

  private ChatGroupSetToggleListener(ChatGroupSetFragment fragment) {
    this.fragment = fragment;
  }

  public static ToggleButton.ToggleButtonListener create(ChatGroupSetFragment fragment) {
    return new ChatGroupSetToggleListener(fragment);
  }

  private static ToggleButton.ToggleButtonListener newInstance(ChatGroupSetFragment fragment) {
    return new ChatGroupSetToggleListener(fragment);
  }

  @Override
  public void onToggle(boolean checked) {
    // checked is forwarded unchanged; no inversion or filtering happens here.
    fragment.setRemindEnabled(checked);
  }
}
