/*
 * Turns BetHelper.blackJackEntryMatchesBettingUser into a stream Predicate bound to one index.
 * Each tested element is cast to Map.Entry, so other types throw ClassCastException.
 */
package com.seldaren.kratos.game;

import java.util.Map;

final class EntryIndexPredicate implements com.annimon.stream.function.Predicate {
  private final int index;

  private EntryIndexPredicate(int index) {
    this.index = index;
  }

  public static com.annimon.stream.function.Predicate of(int index) {
    return new EntryIndexPredicate(index);
  }

  @Override
  public boolean test(Object object) {
    return BetHelper.blackJackEntryMatchesBettingUser(this.index, (Map.Entry) object);
  }
}
