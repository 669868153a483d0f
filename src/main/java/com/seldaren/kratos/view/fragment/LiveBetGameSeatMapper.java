/*
 * One shared, stateless function that casts each element to SeatUser and returns
 * LiveBetGamePluginFragment.seatUserId of it; other element types throw ClassCastException.
 */
package com.seldaren.kratos.view.fragment;

import com.seldaren.kratos.data.api.socket.response.SeatUser;

final class LiveBetGameSeatMapper implements com.annimon.stream.function.Function {
  private static final LiveBetGameSeatMapper INSTANCE = new LiveBetGameSeatMapper();

  private LiveBetGameSeatMapper() {
  }

  public static com.annimon.stream.function.Function instance() {
    return INSTANCE;
  }

  @Override
  public Object apply(Object arg0) {
    return LiveBetGamePluginFragment.seatUserId((SeatUser) arg0);
  }
}
