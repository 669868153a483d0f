/*
 * Turns BetHelper.blackJackEntryMatchesUser into a stream Predicate bound to one level. Each
 * tested element is cast to Map.Entry, so other types throw ClassCastException.
 */
package com.seldaren.kratos.game;

import java.util.Map;

final class EntryLevelPredicate implements com.annimon.stream.function.Predicate {
  private final int level;

  private EntryLevelPredicate(int level) {
    this.level = level;
  }

  public static com.annimon.stream.function.Predicate of(int level) {
    return new EntryLevelPredicate(level);
  }

  @Override
  public boolean test(Object object) {
    return BetHelper.blackJackEntryMatchesUser(this.level, (Map.Entry) object);
  }
}
