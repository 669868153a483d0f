package com.seldaren.kratos.game;

import java.util.Map;

final class EntryLevelPredicate implements com.a.a.a.h {
  private final int level;

  private EntryLevelPredicate(int level) {
    this.level = level;
  }

  public static com.a.a.a.h of(int level) {
    return new EntryLevelPredicate(level);
  }

  @Override
  public boolean test(Object object) {
    // The level is fixed per instance; every element tested must be a Map.Entry.
    return BetHelper.matchesEntryLevel(this.level, (Map.Entry) object);
  }
}
