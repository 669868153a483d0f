package com.seldaren.kratos.view.contract;

import android.util.SparseArray;

import com.seldaren.kratos.data.api.socket.response.BettingResponse;
import com.seldaren.kratos.data.api.socket.response.SeatUser;
import com.seldaren.kratos.game.GameType;
import com.seldaren.kratos.presenter.LiveGamePresenter;

import java.util.List;
import java.util.Map;

/**
 * Seat-based game table driven by the LiveGamePresenter returned from getPresenter.
 */
public interface SeatGameView extends BaseGameView {

    void showWait();

    void showResult();

    void clearBets();

    void clearTable();

    void showBetImage();

    void setState(int state);

    /**
     * scores holds Integer to Integer pairs next to the seated players.
     */
    void showSeats(Map<Integer, Integer> scores, List<SeatUser> players, String name);

    /**
     * The seat row of the game: who sits, who is betting, and the bets keyed by user id.
     */
    void restoreTable(List<SeatUser> players, SparseArray<BettingResponse> bettings, GameType gameType,
                      Map<String, Object> bets);

    LiveGamePresenter getPresenter();
}
