/*
 * Consumer for annimon streams that sends every item it receives, together with the two lists
 * captured at creation, to the static PrivateLiveSettingDialog.distributeItem; the same list
 * references are used for every item.
 */
package com.seldaren.kratos.view.customview.customDialog;

import com.seldaren.kratos.presenter.PrivateLiveSettingPresenter;

import java.util.List;

final class PrivateLiveSettingDialogItemConsumer implements com.annimon.stream.function.Consumer {
  private final List primaryList;

  private final List secondaryList;

  private PrivateLiveSettingDialogItemConsumer(List primaryList, List secondaryList) {
    this.primaryList = primaryList;
    this.secondaryList = secondaryList;
  }

  @Override
  public void accept(Object value) {
    // The raw Consumer interface supplies an Object, so any value that is not a
    // PrivateLiveSettingPresenter.Item fails here with ClassCastException.
    PrivateLiveSettingDialog.distributeItem(primaryList, secondaryList, (PrivateLiveSettingPresenter.Item) value);
  }

  public static com.annimon.stream.function.Consumer create(List primaryList, List secondaryList) {
    return new PrivateLiveSettingDialogItemConsumer(primaryList, secondaryList);
  }
}
