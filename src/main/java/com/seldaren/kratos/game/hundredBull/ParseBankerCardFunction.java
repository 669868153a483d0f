package com.seldaren.kratos.game.hundredBull;

final class ParseBankerCardFunction implements com.a.a.a.e {
  /**
   * Holds no state, so one shared instance serves every caller.
   */
  private static final ParseBankerCardFunction INSTANCE = new ParseBankerCardFunction();

  private ParseBankerCardFunction() {
  }

  @Override
  public Object apply(Object obj){
    // A non-String argument throws ClassCastException before parsing starts.
    return LiveHundredBullGameFragment.parseBankerCard((String)obj);
  }
  public static com.a.a.a.e instance() {
    return INSTANCE;
  }
}
