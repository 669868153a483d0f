package com.seldaren.kratos.game;

import com.seldaren.kratos.data.api.socket.response.SeatUser;

final class UserTokenPredicate implements com.annimon.stream.function.Predicate {
  private final String userToken;

  private UserTokenPredicate(String userToken) {
    this.userToken = userToken;
  }

  public static com.annimon.stream.function.Predicate of(String userToken) {
    return new UserTokenPredicate(userToken);
  }

  @Override
  public boolean test(Object object) {
    // The token is captured once in the constructor; every tested element must be a SeatUser.
    return BetHelper.matchesSeatUserId(userToken, (SeatUser) object);
  }
}
