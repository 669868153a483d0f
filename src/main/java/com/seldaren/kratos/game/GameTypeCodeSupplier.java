/*
 * Stream Supplier bound to one code: each get call returns GameType.otherWithCode for that code at
 * call time.
 */
package com.seldaren.kratos.game;

final class GameTypeCodeSupplier implements com.annimon.stream.function.Supplier {
  private final int code;

  private GameTypeCodeSupplier(int code) {
    this.code = code;
  }

  public static com.annimon.stream.function.Supplier of(int code) {
    return new GameTypeCodeSupplier(code);
  }

  @Override
  public Object get() {
    return GameType.otherWithCode(this.code);
  }
}
