/*
 * Sorts stream elements into two lists owned by the caller. It hands each element, along with both
 * lists, to the static PrivateLiveSettingFragment.classifyItem.
 */
package com.seldaren.kratos.view.fragment;

import com.seldaren.kratos.presenter.PrivateLiveSettingPresenter;

import java.util.List;

final class PrivateLiveSettingItemConsumer implements com.annimon.stream.function.Consumer {
  /**
   * Both lists are kept by reference, so whatever classifyItem does to them is seen by the code
   * that created this consumer.
   */
  private final List firstList;

  private final List secondList;

  private PrivateLiveSettingItemConsumer(List firstList, List secondList) {
    this.firstList = firstList;
    this.secondList = secondList;
  }

  @Override
  public void accept(Object item) {
    // Each element must be a PrivateLiveSettingPresenter.Item, or this cast throws
    // ClassCastException.
    PrivateLiveSettingFragment.classifyItem(this.firstList, this.secondList, (PrivateLiveSettingPresenter.Item) item);
  }

  public static com.annimon.stream.function.Consumer create(List firstList, List secondList) {
    return new PrivateLiveSettingItemConsumer(firstList, secondList);
  }

  private static com.annimon.stream.function.Consumer createPrivate(List firstList, List secondList) {
    return new PrivateLiveSettingItemConsumer(firstList, secondList);
  }
}
