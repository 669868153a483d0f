/*
 * Predicate bound to one User, used by isEligibleBettor for BAIJIALE over diceBetInfoMap; test
 * casts the element to Map.Entry and passes when its key, parsed as an int, equals the user's id.
 */
package com.seldaren.kratos.game;

import com.seldaren.kratos.data.api.response.User;

import java.util.Map;

final class BaijialeEntryPredicate implements com.annimon.stream.function.Predicate {
  private final User user;

  private BaijialeEntryPredicate(User user) {
      this.user = user;
  }

  public static com.annimon.stream.function.Predicate forUser(User user) {
      return new BaijialeEntryPredicate(user);
  }

  @Override
  public boolean test(Object obj) {
      return BetHelper.userMatchesBaijialeEntry(this.user, (Map.Entry) obj);
  }
}
