/*
 * Adapts BetHelper.diceEntryMatchesBettingUser to a stream Predicate holding a fixed id. Each
 * tested element must be a Map.Entry, or the cast throws.
 */
package com.seldaren.kratos.game;

import java.util.Map;

final class EntryIdPredicate implements com.annimon.stream.function.Predicate {
  private final int id;

  private EntryIdPredicate(int id) {
    this.id = id;
  }

  public static com.annimon.stream.function.Predicate of(int id) {
    return new EntryIdPredicate(id);
  }

  @Override
  public boolean test(Object object) {
    return BetHelper.diceEntryMatchesBettingUser(this.id, (Map.Entry) object);
  }
}
