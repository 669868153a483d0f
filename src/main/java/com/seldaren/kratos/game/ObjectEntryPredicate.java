/*
 * Predicate bound to one User, used by isEligibleObjectBettor on the object bet map; test casts
 * the element to Map.Entry and passes when its parsed key equals the user's id.
 */
package com.seldaren.kratos.game;

import com.seldaren.kratos.data.api.response.User;

import java.util.Map;

final class ObjectEntryPredicate implements com.annimon.stream.function.Predicate {
  private final User user;

  private ObjectEntryPredicate(User user) {
      this.user = user;
  }

  public static com.annimon.stream.function.Predicate forUser(User user) {
      return new ObjectEntryPredicate(user);
  }

  @Override
  public boolean test(Object obj) {
      return BetHelper.userMatchesObjectEntry(this.user, (Map.Entry) obj);
  }
}
