package com.seldaren.kratos.game;

import com.seldaren.kratos.data.api.socket.response.SeatUser;

final class UserTokenPredicate implements com.a.a.a.h {
  private final String userToken;

  private UserTokenPredicate(String userToken) {
    this.userToken = userToken;
  }

  public static com.a.a.a.h of(String userToken) {
    return new UserTokenPredicate(userToken);
  }

  @Override
  public boolean test(Object object) {
    // The token is captured once in the constructor; every tested element must be a SeatUser.
    return BetHelper.matchesSeatUserId(userToken, (SeatUser) object);
  }
}
