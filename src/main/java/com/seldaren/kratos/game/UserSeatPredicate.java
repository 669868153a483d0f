/*
 * Predicate bound to one User, used for the seat step of isEligibleBettor; test casts each element
 * to SeatUser and passes when its user id equals the user's id.
 */
package com.seldaren.kratos.game;

import com.seldaren.kratos.data.api.response.User;
import com.seldaren.kratos.data.api.socket.response.SeatUser;

final class UserSeatPredicate implements com.annimon.stream.function.Predicate {
  private final User user;

  private UserSeatPredicate(User user) {
      this.user = user;
  }

  public static com.annimon.stream.function.Predicate forUser(User user) {
      return new UserSeatPredicate(user);
  }

  @Override
  public boolean test(Object obj) {
      return BetHelper.userMatchesSeat(this.user, (SeatUser) obj);
  }
}
