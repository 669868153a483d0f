package com.seldaren.kratos.game.odyssey;

final class OdysseyMessageMapper implements com.a.a.a.e {
  private static final OdysseyMessageMapper INSTANCE = new OdysseyMessageMapper();

  private OdysseyMessageMapper() {}

  public static com.a.a.a.e getInstance() {
    return INSTANCE;
  }

  /**
   * A value that is not a String throws ClassCastException here, and null is passed on as null.
   */
  @Override
  public Object apply(Object value) {
    return LiveOdysseyGameFragment.mapMessage((String)value);
  }
}
