package com.seldaren.kratos.view.fragment;

import com.seldaren.kratos.data.api.socket.response.SeatUser;

/**
 * Stateless shared instance. apply() casts to SeatUser, so any other argument throws
 * ClassCastException.
 */
final class LiveBetGameSeatMapper implements com.a.a.a.e {
  private static final LiveBetGameSeatMapper INSTANCE = new LiveBetGameSeatMapper();

  private LiveBetGameSeatMapper() {
  }

  public static com.a.a.a.e instance() {
    return INSTANCE;
  }

  @Override
  public Object apply(Object arg0) {
    return LiveBetGamePluginFragment.seatUserId((SeatUser) arg0);
  }
}
