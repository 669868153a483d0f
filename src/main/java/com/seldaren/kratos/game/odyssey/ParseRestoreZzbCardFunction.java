/*
 * Wraps LiveOdysseyGameFragment.parseRestoreZzbCard in a Function for use in stream mapping. It
 * keeps no fields, so the one instance built when the class is initialised serves every caller.
 */
package com.seldaren.kratos.game.odyssey;

final class ParseRestoreZzbCardFunction implements com.annimon.stream.function.Function {
  private static final ParseRestoreZzbCardFunction INSTANCE = new ParseRestoreZzbCardFunction();

  private ParseRestoreZzbCardFunction() {}

  /**
   * Hands out the shared instance; the private constructor prevents any other instance from being
   * made.
   */
  public static com.annimon.stream.function.Function getInstance() {
    return INSTANCE;
  }

  /**
   * A value that is not a String throws ClassCastException here, and null is passed on as null.
   */
  @Override
  public Object apply(Object value) {
    return LiveOdysseyGameFragment.parseRestoreZzbCard((String)value);
  }
}
