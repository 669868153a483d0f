/*
 * View contract for the TenFlight game screen, extending BaseGameView. It exposes its
 * TenFlightPresenter and takes responses for entering the game, new rounds, bets, deals, room info
 * and the gold pool. It also returns betting, dealing and game-over state, remaining time and coin
 * to the caller.
 */
package com.seldaren.kratos.view.contract;

import android.view.View;

import com.seldaren.kratos.data.api.response.EnterGameTenFightResponse;
import com.seldaren.kratos.data.api.response.GameNewHundredResponse;
import com.seldaren.kratos.data.api.response.TenFlightBetInfoResponse;
import com.seldaren.kratos.data.api.socket.response.DealTenFlightPokerReturnResponse;
import com.seldaren.kratos.data.api.socket.response.GoldPoolInfoResponse;
import com.seldaren.kratos.data.api.socket.response.RoomInfoResponse;
import com.seldaren.kratos.game.tenflight.TenFlightPresenter;

import java.util.HashMap;

public interface TenFlightGameView extends BaseGameView {
  TenFlightPresenter getGame();

  void setBalance(long balance);

  /**
   * updateBalance takes coin and amount as two separate longs, unlike setBalance's single value.
   */
  void updateBalance(long coin, long amount);

  /**
   * The gold pool arrives as a total plus a HashMap of GoldPoolInfoResponse keyed by string.
   */
  void showGoldPool(long pool, HashMap<String, GoldPoolInfoResponse> map);

  void showBetAt(View view, int position);

  void onEnterGame(EnterGameTenFightResponse data);

  void showNewHundred(GameNewHundredResponse data);

  void showBetInfo(TenFlightBetInfoResponse data);

  void showDealResult(DealTenFlightPokerReturnResponse data);

  void showRoomInfo(RoomInfoResponse data);

  void showCountdown(int status);

  void showRoundState(int status);

  void hideLoading();

  /**
   * These accessors return state held by the implementation, so callers read round state through
   * the view.
   */
  boolean isBetting();

  long getRemainingTime();

  boolean isGameOver();

  boolean isDealing();

  long getCoin();
}
