/*
 * Binds one String userToken into an annimon-stream Predicate over SeatUser objects, delegating
 * each test to BetHelper.seatMatchesObjectBetKey. Instances come only from of, because the
 * constructor is private.
 */
package com.seldaren.kratos.game;

import com.seldaren.kratos.data.api.socket.response.SeatUser;

final class ObjectBetSeatPredicate implements com.annimon.stream.function.Predicate {
  private final String userToken;

  private ObjectBetSeatPredicate(String userToken) {
    this.userToken = userToken;
  }

  public static com.annimon.stream.function.Predicate of(String userToken) {
    return new ObjectBetSeatPredicate(userToken);
  }

  @Override
  public boolean test(Object object) {
    // The token is captured once in the constructor; every tested element must be a SeatUser.
    return BetHelper.seatMatchesObjectBetKey(userToken, (SeatUser) object);
  }
}
