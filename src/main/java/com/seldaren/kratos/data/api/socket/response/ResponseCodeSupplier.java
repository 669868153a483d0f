package com.seldaren.kratos.data.api.socket.response;

import com.a.a.a.i;

final class ResponseCodeSupplier implements i {

  /**
   * Holds no state, so one shared instance serves every caller.
   */
  private static final ResponseCodeSupplier INSTANCE = new ResponseCodeSupplier();

  private ResponseCodeSupplier() {
  }

  public static i getInstance() {
    return INSTANCE;
  }

  @Override public Object get() {
    return ResponseCode.codeValueOf();
  }
}
