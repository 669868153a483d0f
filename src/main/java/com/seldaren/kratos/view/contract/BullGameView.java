/*
 * Contract for the happy bull table view, whose HappyBullPresenter comes from getGameState,
 * covering phases, seats, banker, bets, raises, results and timers.
 */
package com.seldaren.kratos.view.contract;

import android.util.SparseArray;

import com.seldaren.kratos.data.BullResultItem;
import com.seldaren.kratos.data.api.socket.response.BeginRaiseResponse;
import com.seldaren.kratos.data.api.socket.response.BettingResponse;
import com.seldaren.kratos.data.api.socket.response.SeatUser;
import com.seldaren.kratos.game.happyBull.HappyBullPresenter;

import java.util.List;
import java.util.Map;

public interface BullGameView extends BaseGameView {


    void showResult(BullResultItem bullSeatInfo);

    /**
     * Rebuilds the whole table in one call: seated users, bets per seat, result and prompt arrays
     * keyed by int, the raise in progress and the status code.
     */
    void restoreTable(List<SeatUser> seatUsers, SparseArray<BettingResponse> bets, Map<String, Object> statusProbability, SparseArray<BullResultItem> gameResultByBetTypes, SparseArray<String> resultPromptsByRaiseSeat, BeginRaiseResponse beginRaise, int status);

    void updateScores(Map<Integer, Integer> scoreMap, List<SeatUser> players, String myHeadUrl);

    void setBanker(String nickName, boolean byUser);

    /**
     * Overload of the BaseGameView setBetState that adds raise permission and a countdown time.
     */
    void setBetState(boolean cleared, int bullPlaying, boolean raiseEnable, int countDownTime);

    void setTimers(boolean bettingTimerStart, int bettingCountdownTime, int odds, boolean clear, int timer);

    void setPhase(int gameState);

    void onEnd();

    void setRaiseState(boolean bullRaiseEnable, int bankerSeatNo);

    void setCountdown(int i);

    void onClear();

    void onStart();

    void hideBets();

    void onRoundOver();

    void onReady();

    void showWinners();

    HappyBullPresenter getGameState();
}
