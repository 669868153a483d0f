/*
 * Captures three lists together with the fragment and, when run, hands them in the same order to
 * showItems, so results gathered in one place can be shown later by whatever runs this Runnable.
 */
package com.seldaren.kratos.view.fragment;

import java.util.List;

final class SearchFriendsByOtherWaysFragmentRunnable implements Runnable {
  private final SearchFriendsByOtherWaysFragment fragment;

  /**
   * The raw List references are stored as given, not copied, so changes made to a list before run
   * are what showItems receives.
   */
  private final List firstList;

  private final List secondList;

  private final List thirdList;

  private SearchFriendsByOtherWaysFragmentRunnable(SearchFriendsByOtherWaysFragment fragment,
      List firstList, List secondList, List thirdList) {
    this.fragment = fragment;
    this.firstList = firstList;
    this.secondList = secondList;
    this.thirdList = thirdList;
  }

  @Override
  public void run() {
    fragment.showItems(firstList, secondList, thirdList);
  }

  public static Runnable instantiate(SearchFriendsByOtherWaysFragment fragment, List firstList,
      List secondList, List thirdList) {
    return new SearchFriendsByOtherWaysFragmentRunnable(fragment, firstList, secondList, thirdList
        );
  }

  private static Runnable newInstance(SearchFriendsByOtherWaysFragment fragment, List firstList,
      List secondList, List thirdList) {
    return new SearchFriendsByOtherWaysFragmentRunnable(fragment, firstList, secondList, thirdList);
  }
}
