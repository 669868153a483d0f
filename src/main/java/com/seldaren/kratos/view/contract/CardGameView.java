/*
 * Screen callbacks cover a whole round. restoreTable runs on re-entry, updateSeats and
 * updateScores run as players change, showCard runs per dealt card and playFrames runs animations,
 * followed by showResult, showWinner and onRoundOver.
 */
package com.seldaren.kratos.view.contract;

import android.util.SparseArray;

import com.seldaren.kratos.data.api.socket.request.BlackJackBetInfo;
import com.seldaren.kratos.data.api.socket.request.DiceBetInfo;
import com.seldaren.kratos.data.api.socket.request.RussianBetResponse;
import com.seldaren.kratos.data.api.socket.response.BettingResponse;
import com.seldaren.kratos.data.api.socket.response.BlackJackCardInfo;
import com.seldaren.kratos.data.api.socket.response.SeatUser;
import com.seldaren.kratos.game.GameType;
import com.seldaren.kratos.presenter.CardGamePresenter;
import com.seldaren.kratos.view.customview.FramesImageView;

import java.util.List;
import java.util.Map;

/**
 * Contract for card and dice tables driven by CardGamePresenter.
 */
public interface CardGameView extends BaseGameView {

    void showCard(BlackJackCardInfo cardInfo, boolean isGroup);

    /**
     * Takes one bet map per game kind, for dice, blackjack and Russian, each keyed by String, plus
     * dealt card info and the status code, so a single signature covers every table type that
     * gameType selects.
     */
    void restoreTable(List<SeatUser> seatUsers, SparseArray<BettingResponse> bets, GameType gameType, Map<String, DiceBetInfo> diceBet, Map<String, BlackJackBetInfo> blackJackBet, Map<String, BlackJackCardInfo> cardInfo, int status, Map<String, RussianBetResponse> rusBet);

    void updateSeats(List<SeatUser> players, int status, boolean showScore);

    void updateScores(Map<Integer, Integer> scoreMap, List<SeatUser> players, boolean showScore);

    void setPhase(int status);

    void showSurplusPokerView();

    void onReady();

    /**
     * Plays frames start to end of the animation that frameKey selects, and reports progress
     * through the given FramesImageView listener.
     */
    void playFrames(int start, int end, int frameKey, FramesImageView.FrameAnimationListener animationListener);

    void showResult();

    void setEnabled(boolean enableBet);

    void setTimer(int timer);

    void hideBets();

    void onRoundOver();

    CardGamePresenter getPresenter();

    void showWinner();
}
