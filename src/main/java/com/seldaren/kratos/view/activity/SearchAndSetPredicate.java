/*
 * Stream filter that keeps the SearchAndSetActivity.SetType values matching one code number, which
 * is fixed at construction, by calling SetType.matchesCode.
 */
package com.seldaren.kratos.view.activity;

import com.annimon.stream.function.Predicate;

final class SearchAndSetPredicate implements Predicate {
  private final int codeNum;

  private SearchAndSetPredicate(int codeNum) {
    this.codeNum = codeNum;
  }

  @Override
  public boolean test(Object o) {
    // An element that is not a SetType throws ClassCastException.
    return SearchAndSetActivity.SetType.matchesCode(codeNum, (SearchAndSetActivity.SetType) o);
  }

  public static Predicate of(int codeNum) {
    return new SearchAndSetPredicate(codeNum);
  }
}
