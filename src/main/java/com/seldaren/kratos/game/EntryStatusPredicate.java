/*
 * Turns BetHelper.russianEntryMatchesUser into a stream Predicate bound to one status. Each tested
 * element is cast to Map.Entry, so other element types throw ClassCastException.
 */
package com.seldaren.kratos.game;

import java.util.Map;

final class EntryStatusPredicate implements com.annimon.stream.function.Predicate {
  private final int status;

  private EntryStatusPredicate(int status) {
    this.status = status;
  }

  public static com.annimon.stream.function.Predicate of(int status) {
    return new EntryStatusPredicate(status);
  }

  @Override
  public boolean test(Object object) {
    return BetHelper.russianEntryMatchesUser(this.status, (Map.Entry) object);
  }
}
