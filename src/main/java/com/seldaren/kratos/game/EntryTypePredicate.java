/*
 * Turns BetHelper.diceEntryMatchesUser into a stream Predicate bound to one type. Each tested
 * element is cast to Map.Entry, so other element types throw ClassCastException.
 */
package com.seldaren.kratos.game;

import java.util.Map;

final class EntryTypePredicate implements com.annimon.stream.function.Predicate {
  private final int type;

  private EntryTypePredicate(int type) {
    this.type = type;
  }

  public static com.annimon.stream.function.Predicate of(int type) {
    return new EntryTypePredicate(type);
  }

  @Override
  public boolean test(Object object) {
    return BetHelper.diceEntryMatchesUser(this.type, (Map.Entry) object);
  }
}
