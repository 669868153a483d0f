/*
 * Tests stream elements with WinnerListActivity.WinnerType.codeNumEquals against the int captured
 * at creation, so a stream keeps only the types that method accepts for that number.
 */
package com.seldaren.kratos.view.activity;

final class WinnerTypeCodeFilter implements com.annimon.stream.function.Predicate {
  private final int type;

  private WinnerTypeCodeFilter(int type) {
    this.type = type;
  }

  @Override
  public boolean test(Object winnerType) {
    // An element that is not a WinnerType throws ClassCastException here.
    return WinnerListActivity.WinnerType.codeNumEquals(type, (WinnerListActivity.WinnerType) winnerType);
  }

  public static com.annimon.stream.function.Predicate create(int type) {
    return new WinnerTypeCodeFilter(type);
  }

  private static com.annimon.stream.function.Predicate newInstance(int type) {
    return new WinnerTypeCodeFilter(type);
  }
}
