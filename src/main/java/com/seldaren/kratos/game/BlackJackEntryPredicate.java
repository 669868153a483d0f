package com.seldaren.kratos.game;

import com.seldaren.kratos.data.api.response.User;

import java.util.Map;

/**
 * Parses a blackjack entry's String key as an int and compares it with the user's id. A key that
 * is not a number throws.
 */
final class BlackJackEntryPredicate implements com.a.a.a.h {
  private final User user;

  private BlackJackEntryPredicate(User user) {
      this.user = user;
  }

  public static com.a.a.a.h forUser(User user) {
      return new BlackJackEntryPredicate(user);
  }

  @Override
  public boolean test(Object obj) {
      return BetHelper.userMatchesBlackJackEntry(this.user, (Map.Entry) obj);
  }
}
