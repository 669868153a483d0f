/*
 * Turns game socket events into table state and redraws. Room-info payloads set the game id,
 * owner, seats, mic holder and bets. Deal, turn, call and double events edit the hands in
 * cardInfoMap, and bet and betting events edit the bet maps and pending markers. A result event
 * closes the round with an animation or delay, scores, a result dialog and a history query. Almost
 * every change ends in refreshSeatView or resetRoundState, which both push the fields to the
 * view's restoreTable; attachView must come before initFromArguments.
 */
package com.seldaren.kratos.presenter;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;
import android.util.SparseArray;
import android.view.View;
import android.widget.Toast;

import com.google.gson.Gson;
import com.seldaren.kratos.KratosApplication;
import com.seldaren.kratos.R;
import com.seldaren.kratos.data.api.DataClient;
import com.seldaren.kratos.data.api.SocketManager;
import com.seldaren.kratos.data.api.response.User;
import com.seldaren.kratos.data.api.socket.request.BlackJackBetInfo;
import com.seldaren.kratos.data.api.socket.request.DiceBetInfo;
import com.seldaren.kratos.data.api.socket.request.RussianBetResponse;
import com.seldaren.kratos.data.api.socket.response.BettingResponse;
import com.seldaren.kratos.data.api.socket.response.BlackJackAutoCardResponse;
import com.seldaren.kratos.data.api.socket.response.BlackJackBeginDealResponse;
import com.seldaren.kratos.data.api.socket.response.BlackJackCardInfo;
import com.seldaren.kratos.data.api.socket.response.BlackJackUserDoubleResponse;
import com.seldaren.kratos.data.api.socket.response.EnterGameResponse;
import com.seldaren.kratos.data.api.socket.response.GameResultResponse;
import com.seldaren.kratos.data.api.socket.response.GameTurnResponse;
import com.seldaren.kratos.data.api.socket.response.GameUserCallResponse;
import com.seldaren.kratos.data.api.socket.response.RoomInfoResponse;
import com.seldaren.kratos.data.api.socket.response.SeatUser;
import com.seldaren.kratos.event.AddSeatEvent;
import com.seldaren.kratos.event.BeginDealResponseEvent;
import com.seldaren.kratos.event.BetResponseEvent;
import com.seldaren.kratos.event.BettingResponseEvent;
import com.seldaren.kratos.event.BlackJackAutoCardEvent;
import com.seldaren.kratos.event.BlackJackUserDoubleEvent;
import com.seldaren.kratos.event.DiceBetHisResponseEvent;
import com.seldaren.kratos.event.GameCallEvent;
import com.seldaren.kratos.event.GameEndEvent;
import com.seldaren.kratos.event.GameResultAnimationEndEvent;
import com.seldaren.kratos.event.GameResultEvent;
import com.seldaren.kratos.event.GameTurnEvent;
import com.seldaren.kratos.event.KickSeatUserRequestEvent;
import com.seldaren.kratos.event.OwnerStopLiveEvent;
import com.seldaren.kratos.event.PreAddSeatEvent;
import com.seldaren.kratos.event.QueryLiveAccountResponseEvent;
import com.seldaren.kratos.event.RoomInfoEvent;
import com.seldaren.kratos.event.RussianEndEvent;
import com.seldaren.kratos.event.RussianStartEvent;
import com.seldaren.kratos.event.ShowDiceHistoryDialogEvent;
import com.seldaren.kratos.event.StopLiveEvent;
import com.seldaren.kratos.event.UnBettingResponseEvent;
import com.seldaren.kratos.game.BetHelper;
import com.seldaren.kratos.game.GameStatus;
import com.seldaren.kratos.game.GameType;
import com.seldaren.kratos.live.UserLiveCharacterType;
import com.seldaren.kratos.presenter.impl.BasePresenter;
import com.seldaren.kratos.util.EventUtils;
import com.seldaren.kratos.util.ScreenUtil;
import com.seldaren.kratos.util.SoundPlayer;
import com.seldaren.kratos.view.activity.LiveActivity;
import com.seldaren.kratos.view.contract.CardGameView;
import com.seldaren.kratos.view.customview.FramesImageView;
import com.seldaren.kratos.view.customview.customDialog.CustomShareDialog;
import com.seldaren.kratos.view.customview.customDialog.GameResultCenterDialog;
import com.seldaren.kratos.view.customview.game.dice.DiceBetDialog;
import com.seldaren.kratos.view.customview.game.dice.RussianBetDialog;
import com.seldaren.kratos.view.toast.ToastHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import static com.seldaren.kratos.game.GameStatus.START_HOLD_SEAT;
import static com.seldaren.kratos.game.GameStatus.STOP_SEAT;
import static com.seldaren.kratos.game.GameType.BLACK_JACK;
import static com.seldaren.kratos.game.GameType.valueOfFromCode;
import static com.seldaren.kratos.live.UserLiveCharacterType.ASSIST;
import static com.seldaren.kratos.live.UserLiveCharacterType.PLAYER;
import static com.seldaren.kratos.live.UserLiveCharacterType.VIEWER;

/**
 * Presenter for the DICE, BLACK_JACK and RUSSIAN_ROULETTE games of a live room. It handles
 * EventBus events on the main thread and keeps seats, bets, hands and round status in fields that
 * every redraw reads. initFromArguments registers it on the bus, and detachView unregisters it.
 */
public class CardGamePresenter extends BasePresenter<CardGameView> {
    /**
     * The current user's coin change; -1 after clearGameState until the next account response.
     */
    private long gameCoinChanged;
    /**
     * Total coins from the last account response; clearGameState sets it to -1 and
     * onLiveAccountChanged overwrites it.
     */
    private long totalCoins;

    /**
     * The three per-game bet maps are created here and never reassigned in this class. BetHelper
     * stores, syncs and prunes their entries, and every reset clears them in place, so references
     * handed to the view or to syncBetsToCache always name the same objects.
     */
    private Map<String, DiceBetInfo> diceBets = new HashMap<>();
    private Map<String, RussianBetResponse> russianBets = new HashMap<>();
    private Map<String, BlackJackBetInfo> blackJackBets = new HashMap<>();
    /**
     * Hands keyed by String.valueOf(userId). Null until a begin-deal or room-info payload supplies
     * cards, and set back to null at each round reset.
     */
    private Map<String, BlackJackCardInfo> cardInfoMap;
    /**
     * Snapshots of the live dice and blackjack bets. syncBetsToCache replaces their contents
     * unless isCacheFrozen is set, and clearCachedBets empties them.
     */
    private Map<String, DiceBetInfo> cachedDiceBets = new HashMap<>();
    private Map<String, BlackJackBetInfo> cachedBlackJackBets = new HashMap<>();
    /**
     * Replaced by the list object of each room-info payload that has seats, emptied by an
     * empty-seat payload and set to null by clearGameState. Code reading it must allow for null,
     * as showGameResultDialog and preAddSeat do.
     */
    private List<SeatUser> seatUsers = new ArrayList<>();
    private List<SeatUser> seatUserHistory = new ArrayList<>();
    /**
     * In-progress bets keyed by user id; cleared at every round reset.
     */
    private SparseArray<BettingResponse> bettingResponses = new SparseArray<>();

    /**
     * -1 means nobody holds the mic.
     */
    private int holdMicUserId = -1;
    /**
     * The owner's user id, from the "roomOwnerId" argument and from any room-info payload that
     * names the owner. It selects the owner's hand for showCard, the owner flag in updateSeats and
     * the owner line in the result dialog.
     */
    private int roomOwnerId;
    /**
     * -1 means no game is known, and applyRoomInfo ignores seat data while it holds.
     */
    private int gameId = -1;

    /**
     * Taken from KratosApplication in initFromArguments. Turn, call, bet and seat handlers compare
     * its user id with each event's sender to decide whose controls, seats and coins are meant.
     */
    private User currentUser;
    /**
     * Set only in initFromArguments, from the payload's room id or else the "roomId" argument;
     * every request, query and history event sent from here carries it.
     */
    private String roomId;
    /**
     * Owner nick and avatar for the owner's line in the result dialog; a payload that names the
     * owner replaces both.
     */
    private String roomOwnerNick;
    private String roomOwnerAvatar;
    /**
     * Set from the "userLiveCharacterType" argument and only ever raised to ASSIST by a room-info
     * payload. It picks the toasts, analytics events, seat action and the PLAYER flag passed to
     * showCard.
     */
    private UserLiveCharacterType userLiveCharacter;
    private GameResultCenterDialog gameResultDialog;
    /**
     * Read only when a PLAYER opens the share dialog in preAddSeat.
     */
    private boolean isPrivateLive;
    private RussianBetDialog russianBetDialog;
    /**
     * Bet limits from the initial payload or entry response, passed unchanged to both bet dialog
     * builders.
     */
    private int betLower;
    private int betUpper;
    private int playerCoinLower;
    private boolean isCacheFrozen;
    /**
     * Kept, like russianBetDialog, so showBetDialog can close the previous dialog before building
     * a new one, and dismissDialogs can close both when the live stops or the view detaches.
     */
    private DiceBetDialog diceBetDialog;
    /**
     * The last timer visibility sent to the view.
     */
    private int seatButtonVisibility = View.GONE;
    /**
     * Starts as NONE. A deal sets STOP_SEAT, a closed round or fresh entry sets START_HOLD_SEAT,
     * and any non-NONE room-info status is copied in. updateActionButtons skips hideBets while it
     * is STOP_SEAT.
     */
    private GameStatus gameStatus = GameStatus.NONE;
    /**
     * The latest result, read again by the delayed BLACK_JACK callbacks and by onRussianAnimEnd.
     */
    private GameResultResponse gameResultResponse;

    @Override
    public void attachView(CardGameView view) {
        super.attachView(view);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onbeginBlackJackDealResponse(BeginDealResponseEvent event) {
        // This is set before parsing so that updateActionButtons, which only hides bets outside
        // STOP_SEAT, treats the deal as under way.
        gameStatus = GameStatus.STOP_SEAT;
        // Each event is parsed with a new Gson instance, and the parsed card map replaces
        // cardInfoMap outright, so hands from an earlier deal are dropped rather than merged.
        BlackJackBeginDealResponse blackJackBeginDealResponse = new Gson().fromJson(event
                .getBeginDealResponse(), BlackJackBeginDealResponse.class);
        cardInfoMap = blackJackBeginDealResponse.getCardInfoMap();
        // The field's map itself is passed. A turn or call event that edits a hand in it before
        // the 2000 ms redraw is therefore reflected in that redraw.
        showBlackJackCards(cardInfoMap, blackJackBeginDealResponse.getCoinsMap());
    }

    /**
     * showSurplusPokerView fires at once. The table is redrawn 2000 ms later on the main thread with the maps
     * captured now, not whatever the fields hold by then. A null coinsMap skips the score update.
     */
    private void showBlackJackCards(Map<String, BlackJackCardInfo>
                                            cardInfoMap, final Map<Integer, Integer> coinsMap) {
        Log.d("sl", "initBlackJackCardData");
        // getView is used without a null check, so the view must be attached when a deal or a
        // card-bearing room-info payload arrives; only the delayed part checks.
        getView().showSurplusPokerView();
        // Each call creates its own Handler and keeps no token, so repeated calls each schedule
        // their own redraw and nothing here removes a pending one.
        Handler mHandler = new Handler(Looper.getMainLooper());
        mHandler.postDelayed(() -> refreshBlackJackTable(cardInfoMap, coinsMap), 2000);
    }

    /**
     * Raw Map types: values are cast to BlackJackCardInfo and looked up by String.valueOf(userId).
     * Nothing happens once the view is detached, which the 2000 ms delay makes possible.
     */
    final void refreshBlackJackTable(Map cardInfoMap, Map cardCoinMap) {
        if (getView() != null) {
            // Seats, betting markers and dice bets are read from the fields when the redraw runs.
            // The hands and coins are the maps captured when it was scheduled.
            refreshSeatView(seatUsers, bettingResponses, GameType.valueOfFromCode(gameId), diceBets, blackJackBets,
                    cardInfoMap, holdMicUserId, russianBets);
            if (cardInfoMap != null) {
                // Only the owner's hand goes to the main card area, looked up with the owner id as
                // a String key. The second argument is true only for the PLAYER.
                getView().showCard((BlackJackCardInfo) cardInfoMap
                        .get(String.valueOf(roomOwnerId)), userLiveCharacter == PLAYER);
            }
            // An empty coins map is skipped just like a null one, so a deal without coin data
            // changes no scores.
            if (cardCoinMap != null && !cardCoinMap.isEmpty()) {
                getView()
                        .updateScores(cardCoinMap, seatUsers, true);
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBlackJackTurnResponse(GameTurnEvent event) {
        // A response with none of the three flags means the user drew and stays in the turn. In
        // that case only the owner's hand can change, and the phase does not move.
        GameTurnResponse gameTurnResponse = event.getGameTurnResponse();
        // A flag of 1 for blackjack, bust or suspend ends that user's turn. The phase moves on,
        // and the hand is replaced by the full card list from the server. cardInfoMap must already
        // hold an entry for fromUserId, set by a begin-deal or room-info payload, or this throws.
        if (gameTurnResponse.getBlackJack() == 1 || gameTurnResponse.getBust() == 1 ||
                gameTurnResponse.getSuspend() == 1) {
            getView().setPhase(gameTurnResponse.getFromUserId());
            BlackJackCardInfo blackJackCardInfo = (cardInfoMap.get(String.valueOf(gameTurnResponse
                    .getFromUserId())));
            // The hand object already in the map is edited in place, so any delayed redraw still
            // holding this map shows the new cards. The put stores the same object back under the
            // same key.
            blackJackCardInfo.setCardList(gameTurnResponse.getCardList());
            cardInfoMap.put(String.valueOf(gameTurnResponse.getFromUserId()), blackJackCardInfo);
            refreshSeatView(seatUsers, bettingResponses, valueOfFromCode(gameId), diceBets, blackJackBets, cardInfoMap,
                    holdMicUserId, russianBets);
            if (gameTurnResponse.getBust() == 1) {
                /*如果输了 只需要更新脚注可以*/
                getView().updateSeats(seatUsers, gameTurnResponse.getFromUserId(), gameTurnResponse
                        .getFromUserId() == roomOwnerId);
            } else if (gameTurnResponse.getSuspend() == 1) {
                /*可以暂停*/
                getView().setEnabled(gameTurnResponse.getFromUserId() == currentUser.getUserId());
            }
            // The owner's card area is redrawn whenever the owner's turn ends, whether by
            // blackjack, bust or suspend.
            if (gameTurnResponse.getFromUserId() == roomOwnerId) {
                getView().showCard((cardInfoMap.get(String.valueOf(roomOwnerId))), userLiveCharacter == PLAYER);
            }
        } else {
            /*继续要牌*/
            if (gameTurnResponse.getFromUserId() == roomOwnerId) {
                // Only the owner's hand is replaced here. For other users the local hand is left
                // unchanged.
                BlackJackCardInfo blackJackCardInfo = (cardInfoMap.get(String.valueOf(gameTurnResponse
                        .getFromUserId())));
                blackJackCardInfo.setCardList(gameTurnResponse.getCardList());
                cardInfoMap.put(String.valueOf(gameTurnResponse.getFromUserId()), blackJackCardInfo);
                getView().showCard((cardInfoMap.get(String.valueOf(roomOwnerId))), userLiveCharacter == PLAYER);
            } else {
                checkSelfCardInfo(gameTurnResponse.getFromUserId());
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBlackJackUserCallResponse(GameCallEvent event) {
        GameUserCallResponse gameUserCallResponse = event.getGameUserCallResponse();
        // cardInfoMap is dereferenced without a null check, so a call event must follow a deal or
        // a card-bearing room-info payload in the same round.
        BlackJackCardInfo blackJackCardInfo = (cardInfoMap.get(String.valueOf(gameUserCallResponse
                .getFromUserId())));
        // New cards are appended to the comma-separated list: "10,3" plus card "7" becomes
        // "10,3,7". The user's entry must already exist in cardInfoMap.
        blackJackCardInfo.setCardList(blackJackCardInfo.getCardList() + "," +
                gameUserCallResponse.getNewCard());
        cardInfoMap.put(String.valueOf(gameUserCallResponse.getFromUserId()), blackJackCardInfo);
        refreshSeatView(seatUsers, bettingResponses, valueOfFromCode(gameId), diceBets, blackJackBets, cardInfoMap,
                holdMicUserId, russianBets);
        // Bust and suspend both move the phase. A bust also marks the seat through updateSeats,
        // and a suspend enables the controls only when the caller is the current user.
        if (gameUserCallResponse.getBust() == 1) {
            getView().setPhase(gameUserCallResponse.getFromUserId());
            getView().updateSeats(seatUsers, gameUserCallResponse.getFromUserId(), gameUserCallResponse
                    .getFromUserId() == roomOwnerId);
        } else if (gameUserCallResponse.getSuspend() == 1) {
            getView().setPhase(gameUserCallResponse.getFromUserId());
            getView().setEnabled(gameUserCallResponse.getFromUserId() == currentUser.getUserId());
        } else {
            checkSelfCardInfo(gameUserCallResponse.getFromUserId());
        }
    }

    private void checkSelfCardInfo(int key) {
        if (key != roomOwnerId && key == currentUser.getUserId()) {
            BlackJackCardInfo blackJackCardInfo = cardInfoMap
                    .get(String.valueOf(key));
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBlackJackUserDoubleResponse(BlackJackUserDoubleEvent event) {
        BlackJackUserDoubleResponse blackJackUserDoubleResponse = event
                .getBlackJackUserDoubleResponse();
        BlackJackCardInfo blackJackCardInfo = (cardInfoMap
                .get(String.valueOf(blackJackUserDoubleResponse.getFromUserId())));
        // This follows the same append rule as a call. A bust or suspend after doubling moves the
        // phase; otherwise nothing further is shown.
        blackJackCardInfo.setCardList(blackJackCardInfo.getCardList() + "," +
                blackJackUserDoubleResponse.getNewCard());
        cardInfoMap.put(String.valueOf(blackJackUserDoubleResponse.getFromUserId()), blackJackCardInfo);
        refreshSeatView(seatUsers, bettingResponses, valueOfFromCode(gameId), diceBets, blackJackBets,
                cardInfoMap, holdMicUserId, russianBets);
        if (blackJackUserDoubleResponse.getBust() == 1) {
            getView().setPhase(blackJackUserDoubleResponse.getFromUserId());
            getView().updateSeats(seatUsers, blackJackUserDoubleResponse.getFromUserId(),
                    blackJackUserDoubleResponse.getFromUserId() == roomOwnerId);
        } else if (blackJackUserDoubleResponse.getSuspend() == 1) {
            getView().setPhase(blackJackUserDoubleResponse.getFromUserId());
            getView()
                    .setEnabled(blackJackUserDoubleResponse.getFromUserId() == currentUser.getUserId());
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBlackJackAutoCardResponse(BlackJackAutoCardEvent event) {
        // Auto-dealt cards carry no card list here. Only the phase and whose controls are enabled
        // change.
        getView()
                .setPhase(event.getBlackJackAutoCardResponse().getFromUserId());
        BlackJackAutoCardResponse blackJackAutoCardResponse = event
                .getBlackJackAutoCardResponse();
        getView()
                .setEnabled(blackJackAutoCardResponse.getFromUserId() == currentUser.getUserId());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void bettingResponse(BettingResponseEvent event) {
        // Entries are keyed by user id, so a second betting response from the same user replaces
        // the first.
        bettingResponses.put(event.getBettingResponse()
                .getFromUserId(), event.getBettingResponse());
        refreshSeatView(seatUsers, bettingResponses, valueOfFromCode(gameId), diceBets, blackJackBets,
                cardInfoMap, holdMicUserId, russianBets);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void unbettingResponse(UnBettingResponseEvent event) {
        // Removing a user with no pending entry is a no-op.
        bettingResponses.remove(event.getBettingResponse().getFromUserId());
        refreshSeatView(seatUsers, bettingResponses, valueOfFromCode(gameId), diceBets, blackJackBets,
                cardInfoMap, holdMicUserId, russianBets);
    }

    /**
     * Three handlers share the name onEventMainThread; EventBus tells them apart by the event
     * parameter type, not by the name.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(RoomInfoEvent event) {
        applyRoomInfo(event.getRoomInfoResponse());
    }

    /**
     * Steps run in a fixed order: status, owner and game id, assist role, then seats, bets, mic
     * holder, timer, hands and the winner display. Each early return below skips every step after
     * it, including the card map and timer updates.
     */
    private void applyRoomInfo(RoomInfoResponse roommInfo) {
        // The payload is logged through toString first, so a null payload throws before any field
        // changes.
        Log.d("roomInfoResponse", "roomInfoResponse:" + roommInfo.toString());

        // GameStatus.NONE leaves the previous status untouched. onRoundEnd runs with the gameId
        // held before this payload, because gameId is only reassigned further down.
        if (roommInfo.getGameStatus() != GameStatus.NONE) {
            gameStatus = roommInfo.getGameStatus();
            if (roommInfo.getGameStatus() == GameStatus.GAME_END) {
                if (userLiveCharacter == PLAYER) {
                    onRoundEnd();
                }
            }
        }

        // Only a payload that names the owner can set gameId and trigger the account and
        // bet-history queries. Other payloads update seats and bets against the gameId already
        // held.
        if (!TextUtils.isEmpty(roommInfo.getRoomOwnerNick())) {
            if (roommInfo.getGameStatus() != GameStatus.NONE) {
                gameStatus = roommInfo.getGameStatus();
                // gameId is -1 only before the first game is known or after clearGameState.
                // showSurplusPokerView therefore runs only for such a first BLACK_JACK payload that arrives in
                // GAME_END.
                if (gameId == -1) {
                    if (valueOfFromCode(roommInfo.getGameId()) == BLACK_JACK) {
                        if (roommInfo.getGameStatus() == GameStatus.GAME_END) {
                            getView().showSurplusPokerView();
                        }
                    }
                }
                gameId = roommInfo.getGameId();
                // Both queries are sent for every such payload, even when the game id is the same
                // as the one already held.
                DataClient.queryLiveAccount(roomId);
                DataClient.queryBetHistory(roomId);
            }
            // Owner id, nick and avatar are refreshed whenever the nick is non-empty, even when
            // the status is NONE.
            roomOwnerId = roommInfo.getRoomOwnerId();
            roomOwnerNick = roommInfo.getRoomOwnerNick();
            roomOwnerAvatar = roommInfo.getRoomOwnerAvatar();
        }

        // Assist is only granted here, never withdrawn, and never overrides PLAYER.
        if (roommInfo.getIsAssist() != null && roommInfo.getIsAssist() == 1) {
            if (userLiveCharacter != PLAYER) {
                userLiveCharacter = ASSIST;
            }
        }

        // With no known game, the seat and bet data in this payload is ignored. Only the pending
        // betting markers are dropped.
        if (gameId == -1) {
            bettingResponses.clear();
            return;
        }

        // With no seated users, the timer state, betting markers and mic holder are reset and the
        // table is redrawn. refreshSeatView reads the seat field, so that redraw gets the list
        // held before this payload, which is only cleared afterwards.
        if (roommInfo.getSeatUserList() == null || roommInfo.getSeatUserList()
                .isEmpty()) {
            seatButtonVisibility = View.GONE;
            bettingResponses.clear();
            holdMicUserId = -1;
            // With null arguments, the view gets the field seats and dice bets plus the mic holder
            // just reset to -1. Betting markers, blackjack bets, hands and Russian bets go as
            // null.
            refreshSeatView(null, null,
                    valueOfFromCode(gameId), null, null, null, holdMicUserId, null);
            getView().showWinner();
            if (seatUsers != null) {
                seatUsers.clear();
            }
            clearBetMaps();
            bettingResponses.clear();
            return;
        }

        // The payload's own list becomes the field, not a copy, so BetHelper and later redraws
        // share it with the payload.
        seatUsers = roommInfo.getSeatUserList();
        // Entries are appended on every payload, so the same user can occur here many times.
        seatUserHistory.addAll(roommInfo.getSeatUserList());

        if (roommInfo.getBetInfoMap() != null) {
            // A payload with a bet map resyncs the stored bets through syncRoomBets. One without
            // goes through pruneBets with the new seat list and keeps whatever bets that leaves.
            BetHelper.syncRoomBets(roommInfo, valueOfFromCode(gameId), diceBets, blackJackBets, seatUsers, russianBets);
        } else {
            BetHelper.pruneBets(seatUsers, diceBets, blackJackBets);
        }

        // An empty or missing holder string means nobody holds the mic (-1). Any other value must
        // be a decimal integer, or parseInt throws.
        holdMicUserId = (TextUtils.isEmpty(roommInfo.getHoldMicUser())) ? -1 : Integer.parseInt(roommInfo.getHoldMicUser());

        boolean isSelfInSeatList = com.annimon.stream.Stream.of(roommInfo.getSeatUserList())
                .anyMatch(this::isSeatOwnedByUser);

        // setTimer(VISIBLE) is only sent on the transition into a seat. GONE is sent on every
        // payload where the user is not seated.
        if (isSelfInSeatList) {
            // Two seated payloads in a row send setTimer(VISIBLE) once. An unseated payload in
            // between sets the field back to GONE, so the next seated payload sends VISIBLE again.
            if (seatButtonVisibility != View.VISIBLE) {
                seatButtonVisibility = View.VISIBLE;
                getView().setTimer(View.VISIBLE);
            }
        } else {
            seatButtonVisibility = View.GONE;
            getView().setTimer(View.GONE);
        }

        // Betting markers and bets go through pruneBettingUsers against the new seat list just
        // before the redraw.
        BetHelper.pruneBettingUsers(seatUsers, bettingResponses, diceBets, blackJackBets, valueOfFromCode(gameId));
        seatUsers = roommInfo.getSeatUserList();
        refreshSeatView(seatUsers, bettingResponses, valueOfFromCode(gameId), diceBets,
                blackJackBets, cardInfoMap, holdMicUserId, russianBets);

        // An absent or empty card map keeps the hands already held, so a seat-only update does not
        // wipe the table.
        if (roommInfo.getCardInfoMap() != null && !roommInfo.getCardInfoMap()
                .isEmpty()) {
            // A non-empty card map replaces the held hands and goes through the 2000 ms delayed
            // redraw with a null coins map, so room info never updates scores.
            cardInfoMap = roommInfo.getCardInfoMap();
            showBlackJackCards(cardInfoMap, null);
        }

        if (com.annimon.stream.Stream.of(roommInfo.getSeatUserList())
                .noneMatch(this::isSeatOfCurrentUser)) {
            getView().showWinner();
        }
    }

    /**
     * Used by applyRoomInfo's timer decision; currentUser must be set, or this throws
     * NullPointerException.
     */
    final boolean isSeatOwnedByUser(SeatUser seatUser) {
        return seatUser.getUserId() == currentUser.getUserId();
    }

    /**
     * The same id comparison, used for the final showWinner check in applyRoomInfo.
     */
    boolean isSeatOfCurrentUser(SeatUser seatUser) {
        return seatUser.getUserId() == currentUser.getUserId();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void betResponse(BetResponseEvent betResponseEvent) {
        // Only the two stake-size codes set this. GAME_ERROR_OUTNUMBER shows its toast but leaves
        // it false, so that bet is still stored.
        boolean betRejected = false;
        switch (betResponseEvent.getBetResponse().getCode()) {
            case BET_COIN_TOO_MUCH:
                betRejected = true;
                // Every toast branch reads getView without a null check, so the view must be
                // attached when a bet response arrives.
                ToastHelper.showText(getView().getContext(), getView().getContext()
                        .getResources().getText(R.string.bet_coin_too_much), Toast.LENGTH_SHORT);
                break;
            case BET_COIN_TOO_LITTLE:
                betRejected = true;
                ToastHelper.showText(getView().getContext(), getView().getContext()
                        .getResources().getText(R.string.bet_coin_too_little), Toast.LENGTH_SHORT);
                break;
            case GAME_ERROR_OUTNUMBER:
                ToastHelper.showText(getView().getContext(), getView().getContext()
                        .getResources().getText(R.string.live_game_error_outnumber),
                        Toast.LENGTH_SHORT);
                break;
            default:
                break;
        }

        // The in-progress marker is dropped whatever the result code, so failed bets also leave
        // the betting state. storeBet below is skipped when the stake was too much or too little.
        bettingResponses.remove(betResponseEvent.getBetResponse().getFromUserId());

        // Switching on a null role throws, so userLiveCharacter must already be set by
        // initFromArguments.
        switch (userLiveCharacter) {
            case VIEWER:
                // A VIEWER whose own bet came back calls showWinner; other roles and other users'
                // bets do not.
                if (betResponseEvent.getBetResponse().getFromUserId() == currentUser.getUserId()) {
                    getView().showWinner();
                }
                break;
            default:
                break;
        }

        GameType gameType = valueOfFromCode(gameId);
        if (!betRejected) {
            BetHelper.storeBet(gameType, betResponseEvent.getBetResponse().getFromUserId(),
                    betResponseEvent.getBetResponse()
                            .getBetInfo(), diceBets, blackJackBets, russianBets);
        }

        // Game types outside these three store the bet but do not redraw.
        switch (gameType) {
            case DICE:
                refreshSeatView(seatUsers, bettingResponses, valueOfFromCode(gameId), diceBets,
                        blackJackBets, cardInfoMap, holdMicUserId, russianBets);
                break;
            case BLACK_JACK:
                refreshSeatView(seatUsers, bettingResponses, valueOfFromCode(gameId), diceBets,
                        blackJackBets, cardInfoMap, holdMicUserId, russianBets);
                break;
            case RUSSIAN_ROULETTE:
                refreshSeatView(seatUsers, bettingResponses, valueOfFromCode(gameId), diceBets,
                        blackJackBets, cardInfoMap, holdMicUserId, russianBets);
                break;
            default:
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGameResult(final GameResultEvent event) {
        gameResultResponse = event.getGameResultResponse();
        // This combination ends the round through onRoundOver only. No animation, score update,
        // dialog or status change follows.
        if (gameResultResponse.getCode().getCode() == 15 &&
                gameResultResponse.getFirstCoinsNotEnough() == 1) {
            getView().onRoundOver();
        } else {
            // Game types other than these three do nothing here, so their status, bets and hands
            // stay as they were until another event changes them.
            switch (GameType.valueOfFromCode(gameId)) {
                case DICE:
                    // The desc must be exactly three characters, and each becomes one int for
                    // playFrames, so "346" gives 3, 4 and 6. A non-digit character makes parseInt
                    // throw NumberFormatException before the animation starts.
                    if (!TextUtils.isEmpty(gameResultResponse
                            .getDesc()) && gameResultResponse.getDesc().length() == 3) {
                        getView().playFrames(Integer.parseInt(gameResultResponse
                                .getDesc().substring(0, 1)), Integer.parseInt(gameResultResponse
                                .getDesc().substring(1, 2)), Integer.parseInt(gameResultResponse
                                .getDesc().substring(2, 3)), new FramesImageView.FrameAnimationListener() {
                            @Override
                            public void onAnimationStart() {
                                SoundPlayer.getInstance()
                                        .play(R.raw.dice);
                            }

                            @Override
                            public void onAnimationStop() {

                            }

                            @Override
                            public void onAnimationEnd() {
                                try {
                                    if (getView() != null) {
                                        // This reads the field at animation end, so a newer result
                                        // that arrived during the animation supplies these scores
                                        // and the dialog below.
                                        Map<Integer, Integer> coinsMap = gameResultResponse.getCoinsMap();
                                        getView().updateScores(coinsMap, seatUsers,
                                                false);
                                        EventBus.getDefault().post(new GameResultAnimationEndEvent(gameResultResponse));
                                        // resetRoundState empties bets, hands and betting markers
                                        // and redraws before the dialog opens, so the table is
                                        // already bare behind the result.
                                        resetRoundState();
                                        showGameResultDialog(gameResultResponse, gameResultResponse
                                                .getCoinsMap());
                                        EventBus.getDefault().post(new
                                                ShowDiceHistoryDialogEvent(0, roomId));
                                        // After clearGameState left gameCoinChanged at -1 and no
                                        // account response followed, a win of 100 for the current
                                        // user makes it 99.
                                        if (event.getGameResultResponse().getCoinsMap() != null &&
                                                event.getGameResultResponse()
                                                        .getCoinsMap()
                                                        .containsKey(currentUser.getUserId())) {
                                            // Adds the current user's win or loss to the figure
                                            // from the last account query. onLiveAccountChanged
                                            // overwrites it again.
                                            gameCoinChanged += event.getGameResultResponse()
                                                    .getCoinsMap()
                                                    .get(currentUser.getUserId());
                                        }
                                        DataClient.queryBetHistory(roomId);
                                        // On LIVE_OWNER_COIN_SHOAT_END this clears the whole game
                                        // state and posts GameEndEvent, after the history query
                                        // above has been sent.
                                        handleGameEndCode(event.getGameResultResponse());
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                                // This is set outside the try, so the status returns to
                                // START_HOLD_SEAT even if the view is gone or a step above throws.
                                gameStatus = GameStatus.START_HOLD_SEAT;
                            }
                        });
                    } else {
                        // Without a valid desc there is no animation. The round resets, the end
                        // code is handled and the status returns at once, with no scores or
                        // dialog.
                        resetRoundState();
                        handleGameEndCode(event.getGameResultResponse());
                        gameStatus = GameStatus.START_HOLD_SEAT;
                    }
                    // This runs synchronously, before the dice animation ends, so the bet maps are
                    // already empty when onAnimationEnd resets the round.
                    clearBetMaps();
                    if (userLiveCharacter == PLAYER) {
                        // The analytics calls read getView without a check and fire when the
                        // result arrives, not when the animation ends.
                        EventUtils.getInstance().onDiceResultForPlayer(getView()
                                .getContext());
                    } else if (userLiveCharacter == VIEWER) {
                        EventUtils.getInstance().onDiceResultForViewer(getView()
                                .getContext());
                    }
                    break;
                case BLACK_JACK:
                    // Each result schedules its own pair of delayed steps. Two results within
                    // about 3950 ms run both pairs, and both read the newest stored result.
                    Handler mHandler = new Handler(Looper.getMainLooper());
                    // The hands stay on the table for 3000 ms before the scores update.
                    mHandler.postDelayed(() -> showRoundResultDelayed(event), 3000);
                    if (userLiveCharacter == PLAYER) {
                        EventUtils.getInstance().onBlackJackResultForPlayer(getView()
                                .getContext());
                    } else if (userLiveCharacter == VIEWER) {
                        EventUtils.getInstance().onBlackJackResultForViewer(getView()
                                .getContext());
                    }
                    break;
                // Scores, the dialog and the history for this game wait for RussianEndEvent,
                // handled in onRussianAnimEnd.
                case RUSSIAN_ROULETTE:
                    // gameStatus is not touched on this path until onRussianAnimEnd runs.
                    EventBus.getDefault().post(new
                            RussianStartEvent(true, gameResultResponse.getDesc()));
                    break;
            }
        }
    }

    /**
     * Reads the gameResultResponse field rather than the event, so a newer result arriving within
     * the delay is the one whose scores are shown. With the 3000 ms delay in onGameResult and the
     * 950 ms below, the round closes about 3950 ms after the result arrives.
     */
    void showRoundResultDelayed(final GameResultEvent event) {
        // If the view detached during the 3000 ms wait, nothing more runs: finishRoundWithEvent is
        // never scheduled and gameStatus keeps its value.
        if (getView() != null) {
            Map<Integer, Integer> coinsMap = gameResultResponse.getCoinsMap();
            getView().updateScores(coinsMap, seatUsers, false);
            Handler mHandler = new Handler(Looper.getMainLooper());
            // The 950 ms step still runs if the view detaches meanwhile, because the event posts
            // at the start of finishRoundWithEvent do not need it.
            mHandler.postDelayed(() -> finishRoundWithEvent(event), 950);
        }
    }

    void finishRoundWithEvent(final GameResultEvent event) {
        // The result and history events are posted even when the view has already detached. Only
        // the table reset and the dialog need the view.
        EventBus.getDefault().post(new GameResultAnimationEndEvent(gameResultResponse));
        EventBus.getDefault().post(new
                ShowDiceHistoryDialogEvent(0, roomId, gameResultResponse.getOwnerGameCoinNum()));
        if (getView() != null) {
            DataClient.queryBetHistory(roomId);
            resetRoundState();
            // The end code comes from the event, while the dialog below uses the field. The two
            // can therefore describe different results when a newer one has arrived.
            handleGameEndCode(event.getGameResultResponse());
            // A null card clears the owner's card area.
            getView().showCard(null, userLiveCharacter == PLAYER);
            clearBetMaps();
            getView().showResult();
            gameStatus = GameStatus.START_HOLD_SEAT;
            // By now the status is START_HOLD_SEAT and the bet maps are empty, which is what the
            // eligibility check in updateActionButtons sees.
            updateActionButtons();
            showGameResultDialog(gameResultResponse, gameResultResponse.getCoinsMap());
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRussianAnimEnd(RussianEndEvent onAnimEndEvent) {
        // An end event before any result has arrived does nothing. After that, the last stored
        // result is applied again even for a repeated end event.
        if (onAnimEndEvent != null && gameResultResponse != null) {
            // The status is reset even if the view has been detached.
            gameStatus = GameStatus.START_HOLD_SEAT;
            if (getView() != null) {
                // updateActionButtons runs here before resetRoundState empties the bet maps,
                // whereas the blackjack path calls it after clearing them.
                updateActionButtons();
                Map<Integer, Integer> coinsMap = gameResultResponse.getCoinsMap();
                getView().updateScores(coinsMap, seatUsers, false);
                EventBus.getDefault().post(new GameResultAnimationEndEvent(gameResultResponse));
                resetRoundState();
                showGameResultDialog(gameResultResponse, gameResultResponse.getCoinsMap());
                EventBus.getDefault().post(new
                        ShowDiceHistoryDialogEvent(0, roomId, gameResultResponse.getOwnerGameCoinNum()));

                // Unlike the dice path, coinsMap is read here without a null check, so a Russian
                // roulette result must carry one.
                if (gameResultResponse.getCoinsMap().containsKey(currentUser.getUserId())) {
                    // If the last account response left gameCoinChanged at 200, a loss of -80
                    // leaves 120 until the next response.
                    gameCoinChanged += gameResultResponse.getCoinsMap().get(currentUser.getUserId());
                }

                DataClient.queryBetHistory(roomId);
                handleGameEndCode(gameResultResponse);
            }
        }
    }

    /**
     * applyRoomInfo calls this when a payload reports GAME_END to the PLAYER. Only BLACK_JACK
     * resets gameStatus and the action buttons here.
     */
    public void onRoundEnd() {
        // Only DICE and RUSSIAN_ROULETTE post the history event and query. BLACK_JACK instead
        // clears the owner's card area, empties the bets and shows the result. Other game types do
        // nothing.
        switch (GameType.valueOfFromCode(gameId)) {
            case DICE:
                if (getView() != null) {
                    resetRoundState();
                    EventBus.getDefault().post(new ShowDiceHistoryDialogEvent
                            (0, roomId));
                    DataClient.queryBetHistory(roomId);
                }
                break;
            case BLACK_JACK:
                if (getView() != null) {
                    resetRoundState();
                    getView().showCard(null, userLiveCharacter == PLAYER);
                    clearBetMaps();
                    getView().showResult();
                    gameStatus = GameStatus.START_HOLD_SEAT;
                    updateActionButtons();
                }
                break;
            case RUSSIAN_ROULETTE:
                if (getView() != null) {
                    resetRoundState();
                    EventBus.getDefault().post(new ShowDiceHistoryDialogEvent(0, roomId));
                    DataClient.queryBetHistory(roomId);
                }
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(OwnerStopLiveEvent event) {
        // Both stop events only close dialogs; game state and the bus subscription remain until
        // detachView.
        dismissDialogs();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(StopLiveEvent event) {
        dismissDialogs();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void preAddSeat(PreAddSeatEvent event) {
        // The PLAYER shares the room instead of taking a seat. ASSIST gets no action.
        switch (userLiveCharacter) {
            case PLAYER:
                new CustomShareDialog.CustomShareDialogBuilder(getView().getContext())
                        .setMessageResId(R.string.share_video_to_friends)
                        .setShareId(roomId, CustomShareDialog.Type.SHARE_LIVE).setPrivateLive(isPrivateLive).build();
                break;
            case VIEWER:
                // The seat request goes out only when the seat list is null or the check over it
                // holds. The analytics event is sent only for DICE and BLACK_JACK, but the request
                // is sent for any game.
                if (seatUsers == null || com.annimon.stream.Stream.of(seatUsers).noneMatch(this::isCurrentUserSeat)) {
                    switch (userLiveCharacter) {
                        case VIEWER:
                            switch (GameType.valueOfFromCode(gameId)) {
                                case DICE:
                                    EventUtils.getInstance().onDiceSeatRequest(getView().getContext());
                                    break;
                                case BLACK_JACK:
                                    EventUtils.getInstance().onBlackJackSeatRequest(getView().getContext());
                                    break;
                            }
                            DataClient.requestAddSeat(roomId);
                            break;
                    }
                }
                break;
        }
    }

    boolean isCurrentUserSeat(SeatUser seatUser) {
        return seatUser.getUserId() == currentUser.getUserId();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void addSeatFail(AddSeatEvent event) {
        // Failure codes only show a toast and no field changes here. Any other code, including
        // success, does nothing.
        switch (event.getAddSeatResponse().getCode()) {
            case ENTER_GAME_COIN_SHOAT:
                ToastHelper.showText(getView().getContext(), getView().getContext()
                        .getString(R.string.enter_game_coin_shoat), Toast.LENGTH_SHORT);
                break;
            case GAME_ERROR_OUTNUMBER:
                ToastHelper.showText(getView().getContext(), getView().getContext()
                        .getString(R.string.live_game_error_outnumber), Toast.LENGTH_SHORT);
                break;
            case SEAT_FULL:
                ToastHelper.showText(getView().getContext(), getView().getContext()
                        .getString(R.string.seat_full), Toast.LENGTH_SHORT);
                break;
            case NOT_SEAT:
                ToastHelper.showText(getView().getContext(), getView().getContext()
                        .getResources().getString(R.string.add_seat_fail), Toast.LENGTH_SHORT);
                break;
            default:
                break;
        }
    }

    private void showGameResultDialog(GameResultResponse gameResultResponse, Map<Integer, Integer> coinsMap) {
        // Capacity 4 is only an initial size; the lists grow as needed.
        List<GameResultCenterDialog.GameResultItem> winResults = new ArrayList<>(4);
        List<GameResultCenterDialog.GameResultItem> loseResults = new ArrayList<>(4);
        GameResultCenterDialog.GameResultItem result = null;
        // The dialog and sound appear only when the current user has an entry in coinsMap. A
        // negative amount plays the lose sound. Zero or more plays the coin sound and counts as a
        // win below.
        if (coinsMap != null && currentUser != null &&
                coinsMap.containsKey(currentUser.getUserId())) {
            GameResultCenterDialog.GameResultItem item;
            SoundPlayer.getInstance()
                    .play(((Integer) coinsMap.get(currentUser.getUserId())) < 0 ?
                            R.raw.lose : R.raw.coin_sound);
            for (Map.Entry<Integer, Integer> entry : coinsMap.entrySet()) {
                // The current user's own line becomes the headline result and is kept out of the
                // win and lose lists.
                if (((Integer) entry.getKey()) == currentUser.getUserId()) {
                    item = new GameResultCenterDialog.GameResultItem(
                            ((Integer) entry.getKey()),
                            currentUser.getNickName(),
                            currentUser.getAvatar(),
                            ((Integer) entry.getValue()),
                            currentUser.getUserId() == roomOwnerId);
                    result = item;
                    Log.d("jdoe", "avatar uri string " + currentUser.getAvatar());
                } else if (((Integer) entry.getKey()) == roomOwnerId) {
                    item = new GameResultCenterDialog.GameResultItem(
                            ((Integer) entry.getKey()), roomOwnerNick,
                            roomOwnerAvatar, ((Integer) entry.getValue()), true);
                    if (((Integer) entry.getValue()) >= 0) {
                        winResults.add(item);
                    } else {
                        loseResults.add(item);
                    }
                } else if (seatUsers != null) {
                    for (SeatUser user : seatUsers) {
                        if (((Integer) entry.getKey()) == user.getUserId()) {
                            item = new GameResultCenterDialog.GameResultItem(
                                    ((Integer) entry.getKey()), user
                                    .getNickName(), user.getAvatarUri(), ((Integer) entry.getValue()),
                                    user.getUserId() == roomOwnerId);
                            // Zero counts as a win, so a user who broke even is listed with the
                            // winners.
                            if (((Integer) entry.getValue()) >= 0) {
                                winResults.add(item);
                            } else {
                                loseResults.add(item);
                            }
                            break;
                        }
                    }
                }
            }
            // The analytics event fires only when the dialog is built, that is, when the current
            // user has a coins entry.
            EventUtils.getInstance().onGameResultShown(getView()
                    .getContext(), gameId);
            // Kept in a field so dismissDialogs can close it when the live stops or the view
            // detaches.
            gameResultDialog = new GameResultCenterDialog.Builder(getView().getContext())
                    .setPacketKey(roomId)
                    .setResult(result)
                    .setWinResults(winResults)
                    .setLoseResults(loseResults)
                    .setSplitThreshold(gameResultResponse.getOwnerGiftCoins())
                    .setThreshold(gameResultResponse.getUserGiftCoins())
                    .setGiftIds(gameResultResponse.getGiftProps())
                    .setSplitCount(gameResultResponse.getSiteFees())
                    .setRewardCount(gameResultResponse.getOwnerGameCoinNum()).setCoins
                    (gameResultResponse.getOwnerRoundOffCoins())
                    .show();
            Log.e("myMessage", "SiteFees " + gameResultResponse.getSiteFees());
        }
    }

    private void handleGameEndCode(GameResultResponse gameResultResponse) {
        // Only these two codes act; every other code leaves state and view untouched.
        switch (gameResultResponse.getCode()) {
            case ENTER_GAME_COIN_SHOAT:
                // The view's context must be a LiveActivity for the refreshRoom cast below.
                ToastHelper.showText(getView().getContext(),
                        getView().getContext().getString(R.string.viewer_game_coin_shoat), Toast
                                .LENGTH_SHORT);
                ((LiveActivity) getView().getContext()).refreshRoom();
                break;
            // The owner running out of coins ends the game for everyone in the room. A
            // role-specific toast is shown (ASSIST gets none), then all game state is dropped and
            // GameEndEvent is posted.
            case LIVE_OWNER_COIN_SHOAT_END:
                switch (userLiveCharacter) {
                    case VIEWER:
                        ToastHelper.showText(getView().getContext(), getView()
                                .getContext().getString(R.string.live_owner_game_coin_shoat),
                                Toast.LENGTH_SHORT);
                        break;
                    case PLAYER:
                        ToastHelper.showText(getView().getContext(), getView()
                                .getContext().getString(R.string.owner_game_coin_shoat),
                                Toast.LENGTH_SHORT);
                        break;
                    default:
                        break;
                }
                clearGameState();
                // GameEndEvent carries the same response that ended the game.
                EventBus.getDefault().post(new GameEndEvent
                        (gameResultResponse));
                break;
            default:
                break;
        }
    }

    /**
     * The bet button shows (hideBets) only for an eligible bettor outside STOP_SEAT. A seated viewer
     * who is not eligible gets a hint toast instead.
     */
    public void updateActionButtons() {
        // The eligibility check is given the dice and blackjack maps, not russianBets.
        if (BetHelper.isEligibleBettor(valueOfFromCode(gameId), userLiveCharacter, seatUsers, currentUser, diceBets, blackJackBets)
                && gameStatus != STOP_SEAT) {
            getView().hideBets();
        } else if (userLiveCharacter == VIEWER && BetHelper.isSeatedNonPlayer(userLiveCharacter, seatUsers, currentUser)) {
            ToastHelper.showText(getView().getContext(),
                    getView().getContext().getString(R.string.playing_pre_bet_des), Toast.LENGTH_SHORT);
        }

    }

    /**
     * Only the bettingResponses, blackJackBets, cardInfoMap and russianBets arguments reach the
     * view. The seat list, game type, dice bets and mic holder are always read from the fields, so
     * callers that pass null for those still send the current field values.
     */
    void refreshSeatView(List<SeatUser> seatUsers, SparseArray<BettingResponse>
            bettingResponses, GameType gameType, Map<String, DiceBetInfo> diceBets, Map<String,
            BlackJackBetInfo> blackJackBets, Map<String,
            BlackJackCardInfo> cardInfoMap, int holdMicUserId, Map<String, RussianBetResponse>
                                 russianBets) {
        // getView is not null-checked, so callers need an attached view; the delayed blackjack
        // redraw checks before calling.
        getView().restoreTable(this.seatUsers, bettingResponses, valueOfFromCode(gameId),
                this.diceBets, blackJackBets, cardInfoMap, this.holdMicUserId, russianBets);
    }

    public void requestDealCards() {
        DataClient.requestDealCards(roomId);
    }

    /**
     * The current user's blackjack move on their turn: 0 hits, 1 doubles the stake for one last
     * card, anything else stands.
     */
    public void playTurn(int move) {
        switch (move) {
            case 0:
                SocketManager.getInstance().blackJackUserCall(roomId);
                break;
            case 1:
                SocketManager.getInstance().blackJackUserDouble(roomId);
                break;
            default:
                SocketManager.getInstance().blackJackUserSuspend(roomId);
                break;
        }
    }

    public void requestSeatUpdate() {
        DataClient.requestSeatUpdate(roomId);
    }

    public void requestSeatStatus() {
        DataClient.requestSeatStatus(roomId);
    }

    /**
     * cardInfoMap is set to null rather than cleared, so a map already captured by a pending
     * delayed redraw keeps its hands.
     */
    public void resetRoundState() {

        // Bets are cleared before the hand map is dropped, so restoreTable then receives empty
        // maps and a null hand map. getView is read here without a check.
        clearBetMaps();

        cardInfoMap = null;

        bettingResponses.clear();

        getView().restoreTable(seatUsers, bettingResponses, valueOfFromCode(gameId), diceBets,
                blackJackBets, cardInfoMap, holdMicUserId, russianBets);
    }

    /**
     * Requires "userLiveCharacterType" to name a UserLiveCharacterType constant. It also needs
     * either a RoomInfoResponse under "extra_key_seat_datas" or an EnterGameResponse under
     * "extra_key_enter_game"; otherwise valueOf or the cast result throws. A missing "roomOwnerId"
     * reads as 0.
     */
    public void initFromArguments(Bundle savedInstanceState) {
        // The bet maps are emptied before the room info below can store new bets into them.
        clearBetMaps();
        // Registered before the room info is applied, so events posted while it is being applied
        // already find this subscriber.
        EventBus.getDefault().register(this);

        // currentUser is set after registration but before applyRoomInfo, which compares seats
        // with its id.
        currentUser = KratosApplication.getCurrentUser();
        roomOwnerId = savedInstanceState.getInt("roomOwnerId");
        roomOwnerNick = savedInstanceState.getString("roomOwnerNick");
        roomOwnerAvatar = savedInstanceState.getString("roomOwnerAvatar");
        isPrivateLive = savedInstanceState.getBoolean("isPrivateLive");
        // valueOf throws IllegalArgumentException for an unknown name and NullPointerException
        // when the argument is missing.
        userLiveCharacter = UserLiveCharacterType.valueOf(savedInstanceState
                .getString("userLiveCharacterType"));

        // The room-info path takes the room id from the payload; the entry path takes it from the
        // "roomId" argument.
        if (savedInstanceState.getSerializable("extra_key_seat_datas") != null) {
            RoomInfoResponse roomInfoResponse = (RoomInfoResponse) savedInstanceState
                    .getSerializable("extra_key_seat_datas");
            gameId = roomInfoResponse.getGameId();
            betLower = roomInfoResponse.getBetLower();
            betUpper = roomInfoResponse.getBetUpper();
            playerCoinLower = roomInfoResponse.getPlayerCoinLower();
            roomId = roomInfoResponse.getRoomId();
            // gameId and roomId must be set before this call. applyRoomInfo returns early while
            // gameId is -1, and its history and account queries use roomId. Because gameId is
            // already set here, the first-payload BLACK_JACK showSurplusPokerView branch inside it does not
            // fire from this path.
            applyRoomInfo(roomInfoResponse);
        } else {
            EnterGameResponse enterGameResponse = (EnterGameResponse) savedInstanceState
                    .getSerializable("extra_key_enter_game");
            // A fresh entry starts in the seat-holding phase with no seats or bets. holdMicUserId
            // is still -1 here.
            gameStatus = START_HOLD_SEAT;
            gameId = enterGameResponse.getGameId();
            betLower = enterGameResponse.getBetLower();
            betUpper = enterGameResponse.getBetUpper();
            playerCoinLower = enterGameResponse.getPlayerCoinLower();
            roomId = savedInstanceState.getString("roomId");
            // This redraw sends the field seat list and the -1 mic holder, and nulls for betting
            // markers, blackjack bets, hands and Russian bets.
            refreshSeatView(null, null,
                    valueOfFromCode(gameId), null, null, null, holdMicUserId, null);
        }
        // Game settings follow the gameId chosen by either path, and the view must be attached
        // here.
        ScreenUtil.applyGameSettings(getView().getContext(), gameId);
    }

    /**
     * Only RUSSIAN_ROULETTE and DICE have a bet dialog, BLACK_JACK asks for the deal, and
     * startBetting is sent for every game type. Any previous dialog is dismissed before its
     * reference is replaced.
     */
    public void showBetDialog() {
        switch (GameType.valueOfFromCode(gameId)) {
            case RUSSIAN_ROULETTE:
                dismissDialog((Dialog) russianBetDialog);
                // The Russian dialog's dismiss listener is onBetDialogCancel and the dice dialog's
                // is onBetDialogDismiss; both show the same bet_first toast.
                russianBetDialog = new RussianBetDialog.
                        RussianBetDialogBuilder(getView().getContext())
                        .setRoomId(roomId)
                        .setGameId(gameId)
                        .setCancelable(true)
                        .setOnDismissListener(this::onBetDialogCancel)
                        .setBetLower(betLower)
                        .setBetUpper(betUpper)
                        .setPlayerCoinLower(playerCoinLower)
                        .build();
                russianBetDialog.show();
                break;
            case DICE:
                dismissDialog((Dialog) diceBetDialog);
                diceBetDialog = new DiceBetDialog.DiceBetDialogBuilder(getView().getContext())
                        .setRoomId(roomId).
                                setGameId(gameId)
                        .setCancelable(true)
                        .setOnDismissListener(this::onBetDialogDismiss)
                        .setBetLower(betLower).setBetUpper(betUpper).setPlayerCoinLower(playerCoinLower)
                        .build();
                diceBetDialog.show();
                break;
            case BLACK_JACK:
                // A seated player's stake is the table's: asking for cards places it.
                requestDealCards();
                break;
        }
        DataClient.startBetting(roomId);
    }

    /**
     * Runs on every dismissal of the dice dialog, however it was closed.
     */
    void onBetDialogDismiss(DialogInterface dialogInterface) {
        if (getView() != null) {
            ToastHelper.showRes(getView().getContext(), R.string.bet_first, Toast.LENGTH_SHORT);
        }
    }

    /**
     * Same toast as onBetDialogDismiss. As the Russian dialog's dismiss listener, it runs on every
     * dismissal of that dialog.
     */
    void onBetDialogCancel(DialogInterface dialogInterface) {
        if (getView() != null) {
            ToastHelper.showRes(getView().getContext(), R.string.bet_first, Toast.LENGTH_SHORT);
        }
    }

    /**
     * With gameId at -1, later room-info payloads return early until one that names the owner and
     * a status sets it again. seatUsers becomes null, not empty. The -1 coin figures stand until
     * the next account response. cardInfoMap is cleared in place, unlike the null assignment in
     * resetRoundState.
     */
    private void clearGameState() {
        gameId = -1;
        // seatUsers becomes null, which preAddSeat and showGameResultDialog handle explicitly.
        seatUsers = null;
        holdMicUserId = -1;
        if (diceBets != null) {
            diceBets.clear();
        }
        if (blackJackBets != null) {
            blackJackBets.clear();
        }
        if (cardInfoMap != null) {
            cardInfoMap.clear();
        }
        if (russianBets != null) {
            russianBets.clear();
        }
        gameCoinChanged = -1;
        totalCoins = -1;
        // The first argument is a visibility: View.GONE here, and 0, which is View.VISIBLE, at the
        // other call sites.
        EventBus.getDefault().post(new
                ShowDiceHistoryDialogEvent(View.GONE, roomId));
        // setLoading is passed true only for the PLAYER.
        getView().setLoading(userLiveCharacter == PLAYER);
    }

    @Override
    public void detachView() {
        // clearGameState needs the view for setLoading, so it must run before super.detachView.
        clearGameState();
        super.detachView();
        // dismissDialogs uses only the dialog fields, so it can run after the view is released.
        dismissDialogs();
        // After unregistering, no further bus events reach this presenter. Handler callbacks
        // already posted still run and check getView themselves.
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLiveAccountChanged(QueryLiveAccountResponseEvent onLiveAccountEventChanged) {
        // Replaces any locally accumulated change with the server's figures.
        gameCoinChanged = onLiveAccountEventChanged
                .getLiveAccountResponse().getGameCoinChanged();
        totalCoins = onLiveAccountEventChanged
                .getLiveAccountResponse().getTotalCoins();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDiceBetHis(DiceBetHisResponseEvent event) {
        // An empty history hides the panel, except in BLACK_JACK and BAIJIALE.
        if (event.getDiceBetHisResponse().getDescList() == null || event.getDiceBetHisResponse
                ().getDescList().size() <= 0) {
            if (gameId != GameType.BLACK_JACK.getCode() && gameId != GameType.BAIJIALE
                    .getCode()) {
                EventBus.getDefault().post(new ShowDiceHistoryDialogEvent
                        (View.GONE, roomId));
            }
        } else {
            if (gameId == GameType.RUSSIAN_ROULETTE.getCode()) {
            }
            // A non-empty history always sends 0 with the owner's coin figure from the history
            // response.
            EventBus.getDefault().post(new ShowDiceHistoryDialogEvent(0, roomId,
                    event.getDiceBetHisResponse().getOwnerGameCoinNum()));
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onKickSeatUserClick(KickSeatUserRequestEvent event) {
        // A user with a stored bet or a betting response still pending cannot be kicked; only the
        // toast is shown.
        if (BetHelper.hasBetForUser(valueOfFromCode(gameId), event.getUserId(), diceBets, blackJackBets) ||
                bettingResponses.get(event.getUserId()) != null) {
            ToastHelper.showText(getView().getContext(), getView().getContext()
                    .getResources().getString(R.string.kick_bet_user_des), Toast.LENGTH_SHORT);
        } else {
            DataClient.kickSeatUser(event.getUserId(), roomId);
        }
    }

    private void dismissDialogs() {
        dismissDialog((Dialog) diceBetDialog);
        dismissDialog((Dialog) gameResultDialog);
        dismissDialog((Dialog) russianBetDialog);
    }

    /**
     * Null-safe; it only dismisses a dialog that is showing.
     */
    private void dismissDialog(Dialog dialog) {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    /**
     * While isCacheFrozen is set, the cache keeps its last copy. Otherwise it is replaced
     * wholesale by the live bets.
     */
    private void syncBetsToCache() {
        if (!isCacheFrozen) {
            if (cachedDiceBets != null) {
                cachedDiceBets.clear();
                // putAll copies the entries, so the cache holds the same bet objects as the live
                // maps, not copies of them.
                cachedDiceBets.putAll(diceBets);
            }
            if (cachedBlackJackBets != null) {
                cachedBlackJackBets.clear();
                cachedBlackJackBets.putAll(blackJackBets);
            }
        }
    }

    /**
     * Clears both the live bet maps and their cached copies.
     */
    private void clearAllBets() {
        clearBetMaps();
        clearCachedBets();
    }

    /**
     * Clears only the three bet maps. Card hands and pending betting responses are left to the
     * callers.
     */
    private void clearBetMaps() {
        if (diceBets != null) {
            diceBets.clear();
        }
        if (blackJackBets != null) {
            blackJackBets.clear();
        }
        if (russianBets != null) {
            russianBets.clear();
        }
    }

    private void clearCachedBets() {
        // Touches only the cached copies; the live bet maps stay as they are.
        if (cachedDiceBets != null) {
            cachedDiceBets.clear();
        }
        if (cachedBlackJackBets != null) {
            cachedBlackJackBets.clear();
        }
    }

}
