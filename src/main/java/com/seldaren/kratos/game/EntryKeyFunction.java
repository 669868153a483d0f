/*
 * Stateless, shared stream Function that casts each element to Map.Entry and returns
 * BetHelper.objectBetKey for it. Non-entry elements fail the cast.
 */
package com.seldaren.kratos.game;

import java.util.Map;

final class EntryKeyFunction implements com.annimon.stream.function.Function {
  private static final EntryKeyFunction INSTANCE = new EntryKeyFunction();

  private EntryKeyFunction() {
  }

  public static com.annimon.stream.function.Function instance() {
    return INSTANCE;
  }

  @Override
  public Object apply(Object object) {
    return BetHelper.objectBetKey((Map.Entry) object);
  }
}
