/*
 * Behaves the same as LiveGameSeatUserFunction: one shared, stateless instance that maps a
 * SeatUser to its getUserId result, throwing ClassCastException on other input.
 */
package com.seldaren.kratos.view.fragment;

import com.seldaren.kratos.data.api.socket.response.SeatUser;

final class LiveGameSeatUserMapper implements com.annimon.stream.function.Function
{
  private static final LiveGameSeatUserMapper INSTANCE = new LiveGameSeatUserMapper();

  private LiveGameSeatUserMapper() {
  }

  public static com.annimon.stream.function.Function instance()
  {
    return INSTANCE;
  }

  @Override
  public Object apply(Object object)
  {
    return ((SeatUser)object).getUserId();
  }
}
