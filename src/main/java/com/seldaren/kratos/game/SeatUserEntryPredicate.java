package com.seldaren.kratos.game;

import com.seldaren.kratos.data.api.socket.response.SeatUser;

import java.util.Map;

/**
 * Keeps one seat user fixed at creation and tests every object against it; each object must be a
 * Map.Entry.
 */
final class SeatUserEntryPredicate implements com.annimon.stream.function.Predicate {
  private final SeatUser seatUser;

  private SeatUserEntryPredicate(SeatUser seatUser) {
    this.seatUser = seatUser;
  }

  public static com.annimon.stream.function.Predicate of(SeatUser seatUser) {
    return new SeatUserEntryPredicate(seatUser);
  }

  @Override
  public boolean test(Object object) {
    return BetHelper.seatMatchesEntry(seatUser, (Map.Entry) object);
  }
}
