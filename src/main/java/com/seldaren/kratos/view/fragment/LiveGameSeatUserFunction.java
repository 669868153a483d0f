/*
 * A single shared, stateless function that maps a SeatUser to the value of its getUserId. Input
 * that is not a SeatUser throws ClassCastException.
 */
package com.seldaren.kratos.view.fragment;

import com.seldaren.kratos.data.api.socket.response.SeatUser;

final class LiveGameSeatUserFunction implements com.annimon.stream.function.Function
{
  private static final LiveGameSeatUserFunction INSTANCE = new LiveGameSeatUserFunction();

  private LiveGameSeatUserFunction() {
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
