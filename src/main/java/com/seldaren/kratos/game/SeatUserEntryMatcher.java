package com.seldaren.kratos.game;

import com.seldaren.kratos.data.api.socket.response.SeatUser;

import java.util.Map;

final class SeatUserEntryMatcher implements com.annimon.stream.function.Predicate {
  private final SeatUser seatUser;

  private SeatUserEntryMatcher(SeatUser seatUser) {
    this.seatUser = seatUser;
  }

  public static com.annimon.stream.function.Predicate of(SeatUser seatUser) {
    return new SeatUserEntryMatcher(seatUser);
  }

  @Override
  public boolean test(Object object) {
    // The same seat user is reused for every entry tested; a non-entry argument throws
    // ClassCastException.
    return BetHelper.seatMatchesObjectEntry(seatUser, (Map.Entry) object);
  }
}
