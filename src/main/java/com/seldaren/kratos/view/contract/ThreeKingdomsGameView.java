/*
 * View contract for the ThreeKingdoms game screen, extending BaseGameView and shaped like
 * TenFlightGameView but without the gold pool. It exposes a ThreeKingdomsPresenter and reuses
 * TenFlightBetInfoResponse for bet info.
 */
package com.seldaren.kratos.view.contract;

import android.view.View;

import com.seldaren.kratos.data.api.response.EnterGameThreeKingdomsResponse;
import com.seldaren.kratos.data.api.response.GameNewHundredResponse;
import com.seldaren.kratos.data.api.response.TenFlightBetInfoResponse;
import com.seldaren.kratos.data.api.socket.response.DealThreeKingdomsPokerReturnResponse;
import com.seldaren.kratos.data.api.socket.response.RoomInfoResponse;
import com.seldaren.kratos.game.threekingdoms.ThreeKingdomsPresenter;

public interface ThreeKingdomsGameView extends BaseGameView {
  ThreeKingdomsPresenter getGame();

  void setBalance(long balance);

  void updateBalance(long coin, long amount);

  /**
   * showBetAt takes an anchor View and a betType int, where TenFlightGameView names the same
   * parameters view and position.
   */
  void showBetAt(View anchor, int betType);

  void onEnterGame(EnterGameThreeKingdomsResponse data);

  void showNewHundred(GameNewHundredResponse data);

  void showBetInfo(TenFlightBetInfoResponse data);

  void showDealResult(DealThreeKingdomsPokerReturnResponse data);

  void showRoomInfo(RoomInfoResponse data);

  void showCountdown(int status);

  void showRoundState(int status);

  void hideLoading();

  boolean isBetting();

  long getRemainingTime();

  boolean isGameOver();

  boolean isDealing();

  long getCoin();
}
