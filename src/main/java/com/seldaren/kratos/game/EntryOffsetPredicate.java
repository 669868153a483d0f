/*
 * Turns BetHelper.baijialeEntryMatchesBettingUser into a stream Predicate bound to one offset.
 * Each tested element is cast to Map.Entry, so other types throw ClassCastException.
 */
package com.seldaren.kratos.game;

import java.util.Map;

final class EntryOffsetPredicate implements com.annimon.stream.function.Predicate {
  private final int offset;

  private EntryOffsetPredicate(int offset) {
    this.offset = offset;
  }

  public static com.annimon.stream.function.Predicate of(int offset) {
    return new EntryOffsetPredicate(offset);
  }

  @Override
  public boolean test(Object object) {
    return BetHelper.baijialeEntryMatchesBettingUser(this.offset, (Map.Entry) object);
  }
}
