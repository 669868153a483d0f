package com.seldaren.kratos.game;

import java.util.Map;

final class EntryKeyFunction implements com.a.a.a.e {
  /**
   * Holds no state, so one instance is shared; applying it to a non-entry throws
   * ClassCastException.
   */
  private static final EntryKeyFunction INSTANCE = new EntryKeyFunction();

  private EntryKeyFunction() {
  }

  public static com.a.a.a.e instance() {
    return INSTANCE;
  }

  @Override
  public Object apply(Object object) {
    return BetHelper.getObjectBetKey((Map.Entry) object);
  }
}
