/*
 * Stateless singleton Function that casts each input to String and returns
 * LiveHundredBullGameFragment.parseTianCard of it, for use as an annimon stream mapping function.
 */
package com.seldaren.kratos.game.hundredBull;

final class ParseTianCardFunction implements com.annimon.stream.function.Function {
  private static final ParseTianCardFunction INSTANCE = new ParseTianCardFunction();

  private ParseTianCardFunction() {
  }

  @Override
  public Object apply(Object obj){
    // Input that is not a String throws ClassCastException here.
    return LiveHundredBullGameFragment.parseTianCard((String)obj);
  }
  public static com.annimon.stream.function.Function instance() {
    return INSTANCE;
  }
}
