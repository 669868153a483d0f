/*
 * Toggle listener that passes each new checked state of a ToggleButton to the fragment's
 * onFocusChanged. create builds one instance per fragment passed in.
 */
package com.seldaren.kratos.view.fragment;

import com.seldaren.kratos.view.customview.ToggleButton;

final class ChatUserSetFocusToggleListener implements ToggleButton.ToggleButtonListener {
  private final ChatUserSetFragment fragment;

  private ChatUserSetFocusToggleListener(ChatUserSetFragment fragment) {
    this.fragment = fragment;
  }

  public static ToggleButton.ToggleButtonListener create(ChatUserSetFragment fragment) {
    return new ChatUserSetFocusToggleListener(fragment);
  }

  private static ToggleButton.ToggleButtonListener newInstance(ChatUserSetFragment fragment) {
    return new ChatUserSetFocusToggleListener(fragment);
  }

  @Override
  public void onToggle(boolean checked) {
    // checked is forwarded as is; true and false go through the same call with no filtering.
    fragment.onFocusChanged(checked);
  }
}
