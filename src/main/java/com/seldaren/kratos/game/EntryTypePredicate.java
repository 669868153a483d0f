package com.seldaren.kratos.game;

import java.util.Map;

final class EntryTypePredicate implements com.a.a.a.h {
  private final int type;

  private EntryTypePredicate(int type) {
    this.type = type;
  }

  public static com.a.a.a.h of(int type) {
    return new EntryTypePredicate(type);
  }

  @Override
  public boolean test(Object object) {
    // The type value is fixed at creation; tested elements must be Map.Entry instances.
    return BetHelper.matchesEntryType(this.type, (Map.Entry) object);
  }
}
