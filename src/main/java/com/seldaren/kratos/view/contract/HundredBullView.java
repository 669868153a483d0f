/*
 * Contract for the hundred bull room screen, whose HundredBullRoomPresenter comes from
 * getPresenter. Game messages arrive through onEnterGame, onNewGame, onBetInfo, onDeal and
 * onRoomInfo, and setters update balance, bet amount with its limit, countdown and bank state.
 * isBetting, isWaiting and isDealing report the phase back, and getBalance and getBetLimit report
 * the money values.
 */
package com.seldaren.kratos.view.contract;

import android.view.View;

import com.seldaren.kratos.data.api.response.EnterGameHundredResponse;
import com.seldaren.kratos.data.api.response.GameNewHundredResponse;
import com.seldaren.kratos.data.api.response.HundredBullBetInfoResponse;
import com.seldaren.kratos.data.api.socket.response.DealPokerReturnResponse;
import com.seldaren.kratos.data.api.socket.response.RoomInfoResponse;
import com.seldaren.kratos.game.UserBankState;
import com.seldaren.kratos.game.hundredBull.HundredBullRoomPresenter;

public interface HundredBullView extends BaseGameView {

    void setBankState(UserBankState bankState);

    void onNewGame(GameNewHundredResponse message);

    void showBetChip(View v, int lastSelectIndex);

    void onBetInfo(HundredBullBetInfoResponse message);

    void onDeal(final DealPokerReturnResponse response);

    void onRoomInfo(RoomInfoResponse info);

    void setBetAmount(long mBetAmount, long betLimit);

    void setCountdown(int countdown);

    void showWinner(int resId);

    void onEnterGame(EnterGameHundredResponse enterGame);

    void setBalance(long balance);

    boolean isBetting();

    long getBalance();

    boolean isWaiting();

    boolean isDealing();

    long getBetLimit();

    HundredBullRoomPresenter getPresenter();
}
