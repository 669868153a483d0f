/*
 * Predicate bound to one User, used by isEligibleBettor for DICE and RUSSIAN_ROULETTE; test casts
 * the element to Map.Entry and passes when its parsed key equals the user's id.
 */
package com.seldaren.kratos.game;

import com.seldaren.kratos.data.api.response.User;

import java.util.Map;

final class DiceEntryPredicate implements com.annimon.stream.function.Predicate {
  private final User user;

  private DiceEntryPredicate(User user) {
      this.user = user;
  }

  public static com.annimon.stream.function.Predicate forUser(User user) {
      return new DiceEntryPredicate(user);
  }

  @Override
  public boolean test(Object obj) {
      return BetHelper.userMatchesDiceEntry(this.user, (Map.Entry) obj);
  }
}
