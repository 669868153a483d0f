package com.seldaren.kratos.view.activity;

/**
 * Accepts a WinnerType only when WinnerType.codeNumEquals matches it against the int captured at
 * creation.
 */
final class WinnerTypeCodeFilter implements com.a.a.a.h {
  private final int type;

  private WinnerTypeCodeFilter(int type) {
    this.type = type;
  }

  @Override
  public boolean test(Object winnerType) {
    return WinnerListActivity.WinnerType.codeNumEquals(type, (WinnerListActivity.WinnerType) winnerType);
  }

  public static com.a.a.a.h create(int type) {
    return new WinnerTypeCodeFilter(type);
  }

  private static com.a.a.a.h newInstance(int type) {
    return new WinnerTypeCodeFilter(type);
  }
}
