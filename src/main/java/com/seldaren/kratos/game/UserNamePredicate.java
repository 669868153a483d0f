package com.seldaren.kratos.game;

import com.seldaren.kratos.data.api.socket.response.SeatUser;

final class UserNamePredicate implements com.a.a.a.h {
  private final String userName;

  private UserNamePredicate(String userName) {
    this.userName = userName;
  }

  public static com.a.a.a.h of(String userName) {
    return new UserNamePredicate(userName);
  }

  @Override
  public boolean test(Object object) {
    // The name fixed at creation is compared against each SeatUser; non-SeatUser input throws.
    return BetHelper.matchesSeatUserIdObj(userName, (SeatUser) object);
  }
}
