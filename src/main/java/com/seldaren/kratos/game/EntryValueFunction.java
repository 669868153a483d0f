package com.seldaren.kratos.game;

import java.util.Map;

final class EntryValueFunction implements com.a.a.a.e {
  /**
   * Holds no state, so one shared instance serves every caller; input must be a Map.Entry.
   */
  private static final EntryValueFunction INSTANCE = new EntryValueFunction();

  private EntryValueFunction() {
  }

  public static com.a.a.a.e instance() {
    return INSTANCE;
  }

  @Override
  public Object apply(Object object) {
    return BetHelper.getBetEntryKey((Map.Entry) object);
  }
}
