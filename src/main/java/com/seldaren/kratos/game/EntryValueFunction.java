/*
 * Stateless, shared stream Function that casts each element to Map.Entry and returns
 * BetHelper.blackJackBetKey for it. Non-entry elements fail the cast.
 */
package com.seldaren.kratos.game;

import java.util.Map;

final class EntryValueFunction implements com.annimon.stream.function.Function {
  private static final EntryValueFunction INSTANCE = new EntryValueFunction();

  private EntryValueFunction() {
  }

  public static com.annimon.stream.function.Function instance() {
    return INSTANCE;
  }

  @Override
  public Object apply(Object object) {
    return BetHelper.blackJackBetKey((Map.Entry) object);
  }
}
