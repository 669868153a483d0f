/*
 * Hands each WinnerListActivity.WinnerType it receives to addTopTab on the activity captured at
 * creation, as a consumer for the stream library.
 */
package com.seldaren.kratos.view.activity;

final class WinnerListConsumer implements com.annimon.stream.function.Consumer {
  private final WinnerListActivity activity;

  private WinnerListConsumer(WinnerListActivity activity) {
    this.activity = activity;
  }

  @Override
  public void accept(Object type) {
    // An element that is not a WinnerType throws ClassCastException here.
    activity.addTopTab((WinnerListActivity.WinnerType) type);
  }

  public static com.annimon.stream.function.Consumer create(WinnerListActivity activity) {
    return new WinnerListConsumer(activity);
  }

  private static com.annimon.stream.function.Consumer newInstance(WinnerListActivity activity) {
    return new WinnerListConsumer(activity);
  }
}
