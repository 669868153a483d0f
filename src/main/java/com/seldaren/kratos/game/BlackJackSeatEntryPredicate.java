/*
 * Binds one SeatUser into an annimon-stream Predicate over Map entries, delegating each test to
 * BetHelper.seatMatchesBlackJackEntry with the seat first and the entry second. Instances come
 * only from of, since the constructor is private.
 */
package com.seldaren.kratos.game;

import com.seldaren.kratos.data.api.socket.response.SeatUser;

import java.util.Map;

final class BlackJackSeatEntryPredicate implements com.annimon.stream.function.Predicate {
  private final SeatUser seatUser;

  private BlackJackSeatEntryPredicate(SeatUser seatUser) {
    this.seatUser = seatUser;
  }

  public static com.annimon.stream.function.Predicate of(SeatUser seatUser) {
    return new BlackJackSeatEntryPredicate(seatUser);
  }

  @Override
  public boolean test(Object object) {
    // The same seat user is reused for every entry tested; a non-entry argument throws
    // ClassCastException.
    return BetHelper.seatMatchesBlackJackEntry(seatUser, (Map.Entry) object);
  }
}
