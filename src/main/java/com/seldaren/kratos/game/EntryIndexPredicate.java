package com.seldaren.kratos.game;

import java.util.Map;

final class EntryIndexPredicate implements com.a.a.a.h {
  private final int index;

  private EntryIndexPredicate(int index) {
    this.index = index;
  }

  public static com.a.a.a.h of(int index) {
    return new EntryIndexPredicate(index);
  }

  @Override
  public boolean test(Object object) {
    // The index is captured once; non-entry elements throw ClassCastException before any
    // comparison.
    return BetHelper.matchesEntryIndex(this.index, (Map.Entry) object);
  }
}
