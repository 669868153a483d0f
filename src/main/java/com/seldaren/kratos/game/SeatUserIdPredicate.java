package com.seldaren.kratos.game;

import com.seldaren.kratos.data.api.socket.response.SeatUser;

final class SeatUserIdPredicate implements com.a.a.a.h {
  private final int seatId;

  private SeatUserIdPredicate(int seatId) {
    this.seatId = seatId;
  }

  public static com.a.a.a.h of(int seatId) {
    return new SeatUserIdPredicate(seatId);
  }

  @Override
  public boolean test(Object object) {
    // Compares a fixed int seat id with each element; non-SeatUser input throws
    // ClassCastException.
    return BetHelper.hasObjectUserId(this.seatId, (SeatUser) object);
  }
}
