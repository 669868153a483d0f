/*
 * Predicate bound to one User, used by isSeatedNonPlayer; test casts each element to SeatUser and
 * passes when the seat's user id equals the user's id.
 */
package com.seldaren.kratos.game;

import com.seldaren.kratos.data.api.response.User;
import com.seldaren.kratos.data.api.socket.response.SeatUser;

final class SeatedUserPredicate implements com.annimon.stream.function.Predicate {
  private final User user;

  private SeatedUserPredicate(User user) {
      this.user = user;
  }

  public static com.annimon.stream.function.Predicate forUser(User user) {
      return new SeatedUserPredicate(user);
  }

  @Override
  public boolean test(Object obj) {
      return BetHelper.userMatchesSeatedUser(this.user, (SeatUser) obj);
  }
}
