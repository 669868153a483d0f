/*
 * Predicate bound to one SeatUser, used by hasObjectBetForSeat; test casts each element to
 * Map.Entry and passes when the key parsed as an int equals the seat's user id.
 */
package com.seldaren.kratos.game;

import com.seldaren.kratos.data.api.socket.response.SeatUser;

import java.util.Map;

final class SeatEntryPredicate implements com.annimon.stream.function.Predicate {
  private final SeatUser seatUser;

  private SeatEntryPredicate(SeatUser seatUser) {
      this.seatUser = seatUser;
  }

  public static com.annimon.stream.function.Predicate forSeatUser(SeatUser seatUser) {
      return new SeatEntryPredicate(seatUser);
  }

  @Override
  public boolean test(Object obj) {
      return BetHelper.seatMatchesObjectEntry(this.seatUser, (Map.Entry) obj);
  }
}
