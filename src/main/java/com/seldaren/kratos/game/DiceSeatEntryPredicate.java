/*
 * Adapts BetHelper.seatMatchesDiceEntry to the annimon-stream Predicate interface, passing the
 * stored seat user first and the tested entry second. Instances come only from of, because the
 * constructor is private.
 */
package com.seldaren.kratos.game;

import com.seldaren.kratos.data.api.socket.response.SeatUser;

import java.util.Map;

/**
 * Keeps one seat user fixed at creation and tests every object against it; each object must be a
 * Map.Entry.
 */
final class DiceSeatEntryPredicate implements com.annimon.stream.function.Predicate {
  private final SeatUser seatUser;

  private DiceSeatEntryPredicate(SeatUser seatUser) {
    this.seatUser = seatUser;
  }

  public static com.annimon.stream.function.Predicate of(SeatUser seatUser) {
    return new DiceSeatEntryPredicate(seatUser);
  }

  @Override
  public boolean test(Object object) {
    return BetHelper.seatMatchesDiceEntry(seatUser, (Map.Entry) object);
  }
}
