/*
 * Stream filter that keeps the SearchFriendsActivity.SearchFriendsType values matching one code
 * number, which is fixed at construction, by calling matchesCode.
 */
package com.seldaren.kratos.view.activity;

import com.annimon.stream.function.Predicate;

final class SearchFriendsPredicate implements Predicate {
  private final int codeNum;

  private SearchFriendsPredicate(int codeNum) {
    this.codeNum = codeNum;
  }

  @Override
  public boolean test(Object o) {
    // An element that is not a SearchFriendsType throws ClassCastException.
    return SearchFriendsActivity.SearchFriendsType.matchesCode(codeNum, (SearchFriendsActivity.SearchFriendsType) o);
  }

  public static Predicate of(int codeNum) {
    return new SearchFriendsPredicate(codeNum);
  }
}
