package com.seldaren.kratos.game;

import com.seldaren.kratos.data.api.socket.response.SeatUser;

final class UserNamePredicate implements com.annimon.stream.function.Predicate {
  private final String userName;

  private UserNamePredicate(String userName) {
    this.userName = userName;
  }

  public static com.annimon.stream.function.Predicate of(String userName) {
    return new UserNamePredicate(userName);
  }

  @Override
  public boolean test(Object object) {
    // The name fixed at creation is compared against each SeatUser; non-SeatUser input throws.
    return BetHelper.matchesSeatUserIdObj(userName, (SeatUser) object);
  }
}
