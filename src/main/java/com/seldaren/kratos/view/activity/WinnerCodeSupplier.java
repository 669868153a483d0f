/*
 * Supplies the value of WinnerListActivity.WinnerType.defaultCodeNum on each get, through one
 * stateless shared instance for the stream library.
 */
package com.seldaren.kratos.view.activity;

final class WinnerCodeSupplier implements com.annimon.stream.function.Supplier {
  private static final WinnerCodeSupplier INSTANCE = new WinnerCodeSupplier();

  private WinnerCodeSupplier() {
  }

  @Override
  public Object get() {
    return WinnerListActivity.WinnerType.defaultCodeNum();
  }

  public static com.annimon.stream.function.Supplier instance() {
    return INSTANCE;
  }
}
