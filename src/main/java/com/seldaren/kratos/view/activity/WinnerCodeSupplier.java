package com.seldaren.kratos.view.activity;

/**
 * Shared stateless supplier. Each get() returns WinnerType.defaultCodeNum() anew.
 */
final class WinnerCodeSupplier implements com.a.a.a.i {
  private static final WinnerCodeSupplier INSTANCE = new WinnerCodeSupplier();

  private WinnerCodeSupplier() {
  }

  @Override
  public Object get() {
    return WinnerListActivity.WinnerType.defaultCodeNum();
  }

  public static com.a.a.a.i instance() {
    return INSTANCE;
  }
}
