/*
 * Predicate that checks a ResponseCode against one fixed int value, with the comparison itself
 * done by ResponseCode.codeValueOf(int, ResponseCode). Instances are created only through the
 * static factory, because the constructor is private.
 */
package com.seldaren.kratos.data.api.socket.response;

import com.annimon.stream.function.Predicate;

final class ResponseCodePredicate implements Predicate {

  private final int value;

  private ResponseCodePredicate(int value) {
    this.value = value;
  }

  public static Predicate of(int value) {
    return new ResponseCodePredicate(value);
  }

  private static Predicate newInstance(int value) {
    return new ResponseCodePredicate(value);
  }

  /**
   * The raw Predicate takes any Object, but the cast means anything other than a ResponseCode
   * throws ClassCastException.
   */
  @Override public boolean test(Object o) {
    return ResponseCode.codeValueOf(value, (ResponseCode) o);
  }
}
