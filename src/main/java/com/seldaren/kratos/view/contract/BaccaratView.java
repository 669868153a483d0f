/*
 * Contract that a baccarat game screen implements, with its BaccaratPresenter returned by
 * getBetTable. Server messages arrive through onEnterGame, onNewGame, onBetInfo, onDeal and
 * onRoomInfo, while setters push balance, bet amount with limit, countdown and bank state onto the
 * screen. isBetting, isWaiting and isDealing report the current phase back, and getBalance and
 * getBetLimit report the money values.
 */
package com.seldaren.kratos.view.contract;

import android.view.View;

import com.seldaren.kratos.data.api.response.EnterGameBaccaratResponse;
import com.seldaren.kratos.data.api.response.GameNewHundredResponse;
import com.seldaren.kratos.data.api.response.HundredBullBetInfoResponse;
import com.seldaren.kratos.data.api.socket.response.DealBaccaratPokerReturnResponse;
import com.seldaren.kratos.data.api.socket.response.RoomInfoResponse;
import com.seldaren.kratos.game.UserBankState;
import com.seldaren.kratos.game.baccarat.BaccaratPresenter;

public interface BaccaratView extends BaseGameView {

    BaccaratPresenter getBetTable();

    void setBetAmount(long amount, long betLimit);

    void setBankState(UserBankState bankState);

    void showWinner(int winType);

    void showBetChip(View v, int lastSelectIndex);

    void onDeal(final DealBaccaratPokerReturnResponse response);

    void onNewGame(GameNewHundredResponse response);

    void onBetInfo(HundredBullBetInfoResponse response);

    void onRoomInfo(RoomInfoResponse info);

    void setCountdown(int countdown);

    void onEnterGame(EnterGameBaccaratResponse message);

    void setBalance(long balance);

    boolean isBetting();

    long getBalance();

    long getBetLimit();

    boolean isWaiting();

    boolean isDealing();
}
