/*
 * Toggle listener that remembers one settings item and reports each toggle, with its new checked
 * state, to onItemToggled of the SettingSwitchItemView it was created with.
 */
package com.seldaren.kratos.view.customview;

import com.seldaren.kratos.presenter.SettingFragmentPresenter;

final class SettingSwitchToggleListener implements ToggleButton.ToggleButtonListener {
  private final SettingSwitchItemView view;

  private final SettingFragmentPresenter.Item item;

  private SettingSwitchToggleListener(SettingSwitchItemView view, SettingFragmentPresenter.Item item) {
    this.view = view;
    this.item = item;
  }

  public static ToggleButton.ToggleButtonListener create(SettingSwitchItemView view,
                                                         SettingFragmentPresenter.Item item) {
    return new SettingSwitchToggleListener(view, item);
  }

  @Override
  public void onToggle(boolean checked) {
    // The item passed is the one captured at creation, so each row needs its own listener.
    view.onItemToggled(item, checked);
  }
}
