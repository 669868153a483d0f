/*
 * An immutable settings popup entry: a drawable resource id and its label text.
 */
package com.seldaren.kratos.view.customview.liveSettingPopup;

/**
 * An entry of the live room's settings popup: its icon and its label.
 */
public class LiveSettingItem {
  /**
   * A resource id, not a drawable; the consumer resolves it.
   */
  private final int iconRes;
  private final String title;

  public LiveSettingItem(int iconRes, String title) {
    this.iconRes = iconRes;
    this.title = title;
  }

  public int getIconRes() {
    return iconRes;
  }

  public String getTitle() {
    return title;
  }
}
