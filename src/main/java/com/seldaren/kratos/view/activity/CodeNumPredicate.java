/*
 * Stream filter that keeps the PreBindActivity.BindType values matching one code number, which is
 * fixed when the filter is built.
 */
package com.seldaren.kratos.view.activity;

import com.annimon.stream.function.Predicate;

final class CodeNumPredicate implements Predicate {
  private final int codeNum;

  private CodeNumPredicate(int codeNum) {
    this.codeNum = codeNum;
  }

  @Override
  public boolean test(Object o) {
    // An element that is not a BindType fails the cast with ClassCastException.
    return PreBindActivity.BindType.matchesCode(codeNum, (PreBindActivity.BindType) o);
  }

  public static Predicate of(int codeNum) {
    return new CodeNumPredicate(codeNum);
  }
}
