package com.seldaren.kratos.data.api.socket.response;

import com.a.a.a.h;

final class ResponseCodePredicate implements h {

  private final int value;

  private ResponseCodePredicate(int value) {
    this.value = value;
  }

  /**
   * Each call builds a new instance holding the given value.
   */
  public static h of(int value) {
    return new ResponseCodePredicate(value);
  }

  private static h newInstance(int value) {
    return new ResponseCodePredicate(value);
  }

  /**
   * Casts without a check, so any non-ResponseCode argument throws ClassCastException.
   */
  @Override public boolean test(Object o) {
    return ResponseCode.codeValueOf(value, (ResponseCode) o);
  }
}
