/*
 * Stream Predicate bound to one seat id. Each element is cast to SeatUser and tested with
 * BetHelper.seatMatchesObjectBettingUser; other element types make the cast throw.
 */
package com.seldaren.kratos.game;

import com.seldaren.kratos.data.api.socket.response.SeatUser;

final class SeatUserIdPredicate implements com.annimon.stream.function.Predicate {
  private final int seatId;

  private SeatUserIdPredicate(int seatId) {
    this.seatId = seatId;
  }

  public static com.annimon.stream.function.Predicate of(int seatId) {
    return new SeatUserIdPredicate(seatId);
  }

  @Override
  public boolean test(Object object) {
    return BetHelper.seatMatchesObjectBettingUser(this.seatId, (SeatUser) object);
  }
}
