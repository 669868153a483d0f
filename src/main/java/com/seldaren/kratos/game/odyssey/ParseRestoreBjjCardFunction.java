/*
 * A stateless Function that lets a stream map call LiveOdysseyGameFragment.parseRestoreBjjCard on
 * each String element. It has no fields, so one shared instance is enough.
 */
package com.seldaren.kratos.game.odyssey;

final class ParseRestoreBjjCardFunction implements com.annimon.stream.function.Function {
  private static final ParseRestoreBjjCardFunction INSTANCE = new ParseRestoreBjjCardFunction();

  private ParseRestoreBjjCardFunction() {}

  /**
   * Always returns the same instance, created when the class is initialised.
   */
  public static com.annimon.stream.function.Function getInstance() {
    return INSTANCE;
  }

  /**
   * A value that is not a String throws ClassCastException here, and null is passed on as null.
   */
  @Override
  public Object apply(Object value) {
    return LiveOdysseyGameFragment.parseRestoreBjjCard((String)value);
  }
}
