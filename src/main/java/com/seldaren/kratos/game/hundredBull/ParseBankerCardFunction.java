/*
 * Stateless singleton Function that casts each input to String and returns
 * LiveHundredBullGameFragment.parseBankerCard of it, for places expecting an annimon stream
 * mapping function.
 */
package com.seldaren.kratos.game.hundredBull;

final class ParseBankerCardFunction implements com.annimon.stream.function.Function {
  private static final ParseBankerCardFunction INSTANCE = new ParseBankerCardFunction();

  private ParseBankerCardFunction() {
  }

  @Override
  public Object apply(Object obj){
    // Input that is not a String throws ClassCastException here.
    return LiveHundredBullGameFragment.parseBankerCard((String)obj);
  }
  public static com.annimon.stream.function.Function instance() {
    return INSTANCE;
  }
}
