/*
 * Adapts BetHelper.objectEntryMatchesBettingUser to a stream Predicate with a fixed code. Each
 * element is cast to Map.Entry, so other types throw ClassCastException.
 */
package com.seldaren.kratos.game;

import java.util.Map;

final class EntryCodePredicate implements com.annimon.stream.function.Predicate {
  private final int code;

  private EntryCodePredicate(int code) {
    this.code = code;
  }

  public static com.annimon.stream.function.Predicate of(int code) {
    return new EntryCodePredicate(code);
  }

  @Override
  public boolean test(Object object) {
    return BetHelper.objectEntryMatchesBettingUser(this.code, (Map.Entry) object);
  }
}
