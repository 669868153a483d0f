/*
 * Binds one String userName into an annimon-stream Predicate over SeatUser objects, delegating
 * each test to BetHelper.seatMatchesBlackJackBetKey. Instances come only from of, because the
 * constructor is private.
 */
package com.seldaren.kratos.game;

import com.seldaren.kratos.data.api.socket.response.SeatUser;

final class BlackJackBetSeatPredicate implements com.annimon.stream.function.Predicate {
  private final String userName;

  private BlackJackBetSeatPredicate(String userName) {
    this.userName = userName;
  }

  public static com.annimon.stream.function.Predicate of(String userName) {
    return new BlackJackBetSeatPredicate(userName);
  }

  @Override
  public boolean test(Object object) {
    // The name fixed at creation is compared against each SeatUser; non-SeatUser input throws.
    return BetHelper.seatMatchesBlackJackBetKey(userName, (SeatUser) object);
  }
}
