package com.seldaren.kratos.game.hundredBull;

final class ParseTianCardFunction implements com.a.a.a.e {
  /**
   * Holds no state, so one shared instance is reused.
   */
  private static final ParseTianCardFunction INSTANCE = new ParseTianCardFunction();

  private ParseTianCardFunction() {
  }

  @Override
  public Object apply(Object obj){
    // A non-String argument throws ClassCastException here.
    return LiveHundredBullGameFragment.parseTianCard((String)obj);
  }
  public static com.a.a.a.e instance() {
    return INSTANCE;
  }
}
