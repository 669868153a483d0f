package com.seldaren.kratos.game;

import com.seldaren.kratos.data.api.response.User;

import java.util.Map;

/**
 * Matches a bet entry whose String key parses to the user's id. A key that is not a number throws.
 */
final class DiceEntryPredicate implements com.a.a.a.h {
  private final User user;

  private DiceEntryPredicate(User user) {
      this.user = user;
  }

  public static com.a.a.a.h forUser(User user) {
      return new DiceEntryPredicate(user);
  }

  @Override
  public boolean test(Object obj) {
      return BetHelper.userMatchesDiceEntry(this.user, (Map.Entry) obj);
  }
}
