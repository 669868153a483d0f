/*
 * Stream Predicate bound to one seat number. Each element is cast to SeatUser and tested with
 * BetHelper.seatMatchesBettingUser; other element types make the cast throw.
 */
package com.seldaren.kratos.game;

import com.seldaren.kratos.data.api.socket.response.SeatUser;

final class SeatNumberPredicate implements com.annimon.stream.function.Predicate {
  private final int seatNumber;

  private SeatNumberPredicate(int seatNumber) {
    this.seatNumber = seatNumber;
  }

  public static com.annimon.stream.function.Predicate of(int seatNumber) {
    return new SeatNumberPredicate(seatNumber);
  }

  @Override
  public boolean test(Object object) {
    return BetHelper.seatMatchesBettingUser(this.seatNumber, (SeatUser) object);
  }
}
