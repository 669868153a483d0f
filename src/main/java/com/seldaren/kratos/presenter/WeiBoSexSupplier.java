/*
 * Shared supplier whose get calls WeiBoSex.defaultSex() on each use, giving stream code a lazily
 * computed default WeiBoSex value.
 */
package com.seldaren.kratos.presenter;


final class WeiBoSexSupplier implements com.annimon.stream.function.Supplier {
  private static final WeiBoSexSupplier INSTANCE = new WeiBoSexSupplier();

  private WeiBoSexSupplier() {
  }

  public static com.annimon.stream.function.Supplier getInstance() {
    return INSTANCE;
  }

  @Override
  public Object get() {
    return WelcomeFragmentPresenter.WeiBoSex.defaultSex();
  }
}
