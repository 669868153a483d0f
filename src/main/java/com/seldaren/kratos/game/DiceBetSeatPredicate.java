/*
 * Binds one String userId into an annimon-stream Predicate over SeatUser objects, delegating each
 * test to BetHelper.seatMatchesDiceBetKey. Instances come only from of, because the constructor is
 * private.
 */
package com.seldaren.kratos.game;

import com.seldaren.kratos.data.api.socket.response.SeatUser;

final class DiceBetSeatPredicate implements com.annimon.stream.function.Predicate {
  private final String userId;

  private DiceBetSeatPredicate(String userId) {
    this.userId = userId;
  }

  public static com.annimon.stream.function.Predicate of(String userId) {
    return new DiceBetSeatPredicate(userId);
  }

  @Override
  public boolean test(Object object) {
    // Each tested element must be a SeatUser; any other type throws ClassCastException before the
    // comparison.
    return BetHelper.seatMatchesDiceBetKey(userId, (SeatUser) object);
  }
}
