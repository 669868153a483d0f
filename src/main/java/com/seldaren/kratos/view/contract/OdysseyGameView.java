/*
 * Contract for the odyssey game screen, whose OdysseyPresenter comes from getPresenter. It takes
 * the same room messages as the hundred bull and baccarat contracts (onEnterGame, onNewGame,
 * onBetInfo, onDeal and onRoomInfo), adds onReset and has no bank state. Setters push balance, bet
 * amount with limit and countdown, while isBetting, isWaiting and isDealing report the phase.
 */
package com.seldaren.kratos.view.contract;

import android.view.View;

import com.seldaren.kratos.data.api.response.EnterGameOdysseyResponse;
import com.seldaren.kratos.data.api.response.GameNewHundredResponse;
import com.seldaren.kratos.data.api.response.OdysseyBetInfoResponse;
import com.seldaren.kratos.data.api.socket.response.DealOdysseyPokerReturnResponse;
import com.seldaren.kratos.data.api.socket.response.RoomInfoResponse;
import com.seldaren.kratos.game.odyssey.OdysseyPresenter;

public interface OdysseyGameView extends BaseGameView {

    void setBetAmount(long amount, long betLimit);

    void setBalance(long balance);

    void setCountdown(int countdown);

    void showWinner(int winType);

    void showBetChip(View v, int lastSelectIndex);

    void onDeal(final DealOdysseyPokerReturnResponse response);

    void onNewGame(GameNewHundredResponse response);

    void onBetInfo(OdysseyBetInfoResponse response);

    void onRoomInfo(RoomInfoResponse info);

    void onEnterGame(EnterGameOdysseyResponse message);

    OdysseyPresenter getPresenter();

    void onReset();

    boolean isBetting();

    long getBalance();

    boolean isWaiting();

    boolean isDealing();

    long getBetLimit();
}
