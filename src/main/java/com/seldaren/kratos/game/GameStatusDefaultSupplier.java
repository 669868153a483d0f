/*
 * Stateless, shared stream Supplier whose get answers GameStatus.none(). The value is computed on
 * each call, not stored here.
 */
package com.seldaren.kratos.game;

final class GameStatusDefaultSupplier implements com.annimon.stream.function.Supplier {
  private static final GameStatusDefaultSupplier INSTANCE = new GameStatusDefaultSupplier();

  private GameStatusDefaultSupplier() {
  }

  public static com.annimon.stream.function.Supplier instance() {
    return INSTANCE;
  }

  @Override
  public Object get() {
    return GameStatus.none();
  }
}
