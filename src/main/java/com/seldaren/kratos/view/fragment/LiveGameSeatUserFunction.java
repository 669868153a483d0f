package com.seldaren.kratos.view.fragment;

import com.seldaren.kratos.data.api.socket.response.SeatUser;

/**
 * Holds no state, so one shared instance is reused. An argument that is not a SeatUser throws
 * ClassCastException here.
 */
final class LiveGameSeatUserFunction implements com.a.a.a.e
{
  private static final LiveGameSeatUserFunction INSTANCE = new LiveGameSeatUserFunction();

  private LiveGameSeatUserFunction() {
  }

  public static com.a.a.a.e instance()
  {
    return INSTANCE;
  }

  @Override
  public Object apply(Object object)
  {
    return LiveGameFragment.access$3200((SeatUser)object);
  }
}
