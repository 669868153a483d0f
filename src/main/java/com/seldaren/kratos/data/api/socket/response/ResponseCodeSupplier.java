/*
 * Supplier that returns whatever the no-argument ResponseCode.codeValueOf() produces on each call.
 * A single shared instance is handed out by getInstance.
 */
package com.seldaren.kratos.data.api.socket.response;

import com.annimon.stream.function.Supplier;

final class ResponseCodeSupplier implements Supplier {

  /**
   * The supplier has no state, so this eager instance can be shared by every caller.
   */
  private static final ResponseCodeSupplier INSTANCE = new ResponseCodeSupplier();

  private ResponseCodeSupplier() {
  }

  public static Supplier getInstance() {
    return INSTANCE;
  }

  @Override public Object get() {
    return ResponseCode.codeValueOf();
  }
}
