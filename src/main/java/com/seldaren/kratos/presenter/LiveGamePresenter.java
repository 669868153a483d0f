/*
 * Tracks the game in a live room for one user and drives a SeatGameView from EventBus events.
 * loadArguments must run after attachView. It registers for events, takes the game id, bet limits
 * and owner details from either a room snapshot or an enter-game response, and sizes the screen
 * for the game. Room-info events rebuild the seat list and the bets kept in gameStateMap and
 * bettingResponses, and the bet, kick and seat handlers read that state. A game result is played
 * back in delayed steps on a main-thread handler, which end the round, reset bet state and show a
 * result dialog. detachView unregisters, resets the game and closes the dialogs.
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

import com.seldaren.kratos.KratosApplication;
import com.seldaren.kratos.R;
import com.seldaren.kratos.data.api.DataClient;
import com.seldaren.kratos.data.api.response.User;
import com.seldaren.kratos.data.api.socket.response.BettingResponse;
import com.seldaren.kratos.data.api.socket.response.BlackJackCardInfo;
import com.seldaren.kratos.data.api.socket.response.EnterGameResponse;
import com.seldaren.kratos.data.api.socket.response.GameResultResponse;
import com.seldaren.kratos.data.api.socket.response.RoomInfoResponse;
import com.seldaren.kratos.data.api.socket.response.SeatUser;
import com.seldaren.kratos.event.AddSeatEvent;
import com.seldaren.kratos.event.BetResponseEvent;
import com.seldaren.kratos.event.BettingResponseEvent;
import com.seldaren.kratos.event.GameEndEvent;
import com.seldaren.kratos.event.GameResultAnimationEndEvent;
import com.seldaren.kratos.event.GameResultEvent;
import com.seldaren.kratos.event.KickSeatUserRequestEvent;
import com.seldaren.kratos.event.OwnerStopLiveEvent;
import com.seldaren.kratos.event.PreAddSeatEvent;
import com.seldaren.kratos.event.RoomInfoEvent;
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
import com.seldaren.kratos.view.contract.SeatGameView;
import com.seldaren.kratos.view.customview.customDialog.CustomShareDialog;
import com.seldaren.kratos.view.customview.customDialog.GameResultCenterDialog;
import com.seldaren.kratos.view.customview.customDialog.HappyBullBetDialog;
import com.seldaren.kratos.view.customview.game.dice.DiceBetDialog;
import com.seldaren.kratos.view.toast.ToastHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Every subscriber here uses ThreadMode.MAIN and the handler is bound to the main looper, so all
 * fields are read and written on the main thread only.
 */
public class LiveGamePresenter extends BasePresenter<SeatGameView> {

    private String roomId;
    /**
     * Parsed from the extras by enum constant name. updateRoomInfo can later raise it to ASSIST
     * for anyone who is not a PLAYER.
     */
    private UserLiveCharacterType characterType;
    private User currentUser;

    /**
     * Bound to the main looper so the delayed result steps run on the same thread as the event
     * handlers that change the same fields.
     */
    private Handler handler = new Handler(Looper.getMainLooper());
    /**
     * These start from the extras and are overwritten by any room info that carries a non-empty
     * owner nick.
     */
    private int roomOwnerId;
    private String roomOwnerNick, roomOwnerAvatar;
    /**
     * Shared with BetHelper and passed to the view in restoreTable. It is cleared in place and
     * never reassigned in this class, so the same map instance is handed out each time.
     */
    private Map<String, Object> gameStateMap = new HashMap<>();
    /**
     * seatUsers is replaced wholesale by room info and becomes null after resetGameState.
     * seatUserHistory only grows: each non-empty seat list is appended in full, so a user seated
     * across several snapshots appears several times.
     */
    private List<SeatUser> seatUsers = new ArrayList<>(), seatUserHistory = new ArrayList<>();

    /**
     * Replaced only by a snapshot whose card map is non-empty, and set to null by clearBetState.
     */
    private Map<String, BlackJackCardInfo> cardInfoMap;
    /**
     * Keyed by the sending user's id. An entry is added on a betting event and removed on an
     * unbetting event, on that user's bet response, or when bet state is cleared.
     */
    private SparseArray<BettingResponse> bettingResponses = new SparseArray<>();
    private GameResultCenterDialog resultDialog;

    /**
     * A gameId of -1 means no game. updateRoomInfo skips the seat rebuild in that case.
     * seatViewVisibility holds the last state given to setState, so VISIBLE is sent only on a
     * change.
     */
    private int gameId = -1, betLower, betUpper, playerCoinLower, seatViewVisibility = View.GONE;
    private GameStatus gameStatus = GameStatus.NONE;

    private DiceBetDialog diceBetDialog;
    private HappyBullBetDialog betDialog;
    private boolean privateLive;

    /**
     * Only delegates to the base class. loadArguments must come after it, because loadArguments
     * reads getView().
     */
    @Override
    public void attachView(SeatGameView mvpView) {
        super.attachView(mvpView);
    }

    /**
     * The game data is cleared before registering, so events arriving right away start from an
     * empty state. The character type extra must hold an enum constant name, or valueOf throws.
     */
    public void loadArguments(final Bundle extras) {
        clearGameData();
        EventBus.getDefault().register(this);

        currentUser = KratosApplication.getCurrentUser();
        roomOwnerId = extras.getInt("roomOwnerId");
        roomOwnerNick = extras.getString("roomOwnerNick");
        roomOwnerAvatar = extras.getString("roomOwnerAvatar");
        privateLive = extras.getBoolean("isPrivateLive");
        characterType = UserLiveCharacterType.valueOf(extras.getString("userLiveCharacterType"));
        // A room snapshot takes priority. Without one, the enter-game response must be present, or
        // the getters below throw NullPointerException.
        if (extras.getSerializable("extra_key_seat_datas") != null) {
            RoomInfoResponse roomInfoResponse =
                (RoomInfoResponse) extras.getSerializable("extra_key_seat_datas");
            gameId = roomInfoResponse.getGameId();
            betLower = roomInfoResponse.getBetLower();
            betUpper = roomInfoResponse.getBetUpper();
            playerCoinLower = roomInfoResponse.getPlayerCoinLower();
            roomId = roomInfoResponse.getRoomId();
            // Called after gameId is set, so the gameId != -1 branch can rebuild the table from
            // the snapshot's seats.
            updateRoomInfo(roomInfoResponse);
        } else {
            EnterGameResponse enterGameResponse =
                    (EnterGameResponse) extras.getSerializable("extra_key_enter_game");
            // Only the enter-game path forces this status. The snapshot path takes its status from
            // updateRoomInfo.
            gameStatus = GameStatus.START_HOLD_SEAT;
            gameId = enterGameResponse.getGameId();
            betLower = enterGameResponse.getBetLower();
            betUpper = enterGameResponse.getBetUpper();
            playerCoinLower = enterGameResponse.getPlayerCoinLower();
            roomId = extras.getString("roomId");
        }
        // Needs an attached view, because it takes the context from getView().
        ScreenUtil.setGameScreen(getView().getContext(), gameId);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void bettingResponse(BettingResponseEvent event) {
        // A later betting event from the same user replaces the earlier one, since SparseArray.put
        // overwrites by key.
        bettingResponses.put(event.getBettingResponse().getFromUserId(), event.getBettingResponse());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void unbettingResponse(UnBettingResponseEvent event) {
        bettingResponses.remove(event.getBettingResponse().getFromUserId());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(RoomInfoEvent event) {
        updateRoomInfo(event.getRoomInfoResponse());
    }

    /**
     * Applies one room snapshot in order: status, owner details, assist role, then the seat table.
     * A status of NONE is read as "no status sent" and leaves the current one unchanged.
     */
    private void updateRoomInfo(RoomInfoResponse roomInfoResponse) {
        if (roomInfoResponse.getGameStatus() != GameStatus.NONE) {
            gameStatus = roomInfoResponse.getGameStatus();
            if (roomInfoResponse.getGameStatus() == GameStatus.GAME_END
                && characterType == UserLiveCharacterType.PLAYER) {
                // A PLAYER who sees GAME_END resets bet state here. endRoundIfBaijiale does
                // nothing for other game types.
                endRoundIfBaijiale();
            }
        }
        // A non-empty owner nick is taken as a full snapshot. Only then do the game id and room
        // cache follow the server, cleared first and then refreshed.
        if (!TextUtils.isEmpty(roomInfoResponse.getRoomOwnerNick())) {
            if (roomInfoResponse.getGameStatus() != GameStatus.NONE) {
                gameStatus = roomInfoResponse.getGameStatus();
                gameId = roomInfoResponse.getGameId();
                DataClient.clearRoomCache(roomId);
                DataClient.refreshRoomCache(roomId);
            }
            roomOwnerId = roomInfoResponse.getRoomOwnerId();
            roomOwnerNick = roomInfoResponse.getRoomOwnerNick();
            roomOwnerAvatar = roomInfoResponse.getRoomOwnerAvatar();
        }
        // getIsAssist is boxed, so the null check must come before the comparison unboxes it.
        if (roomInfoResponse.getIsAssist() != null && roomInfoResponse.getIsAssist() == 1 &&
                characterType != UserLiveCharacterType.PLAYER) {
            characterType = UserLiveCharacterType.ASSIST;
        }
        // With no game, only pending betting responses are dropped. Seats and the view are left as
        // they are.
        if (gameId != -1) {
            if (roomInfoResponse.getSeatUserList() != null && !roomInfoResponse.getSeatUserList().isEmpty()) {
                seatUsers = roomInfoResponse.getSeatUserList();
                seatUserHistory.addAll(roomInfoResponse.getSeatUserList());
                // Bets are synced from the snapshot's bet map when one is sent. Otherwise
                // BetHelper.pruneObjectBets is given the new seat list instead.
                if (roomInfoResponse.getBetInfoMap() != null) {
                    BetHelper.syncRoomObjectBets(roomInfoResponse, GameType.valueOfFromCode(gameId),
                            gameStateMap, seatUsers);
                } else {
                    BetHelper.pruneObjectBets(seatUsers, gameStateMap);
                }
                // The seat view is shown only while the current user is in the seat list. GONE is
                // pushed on every snapshot, but VISIBLE only when the cached state differs.
                if (com.annimon.stream.Stream.of(roomInfoResponse.getSeatUserList()).anyMatch(this::isCurrentUser)) {
                    if (seatViewVisibility != View.VISIBLE) {
                        getView().setState(View.VISIBLE);
                        seatViewVisibility = View.VISIBLE;
                    }
                } else {
                    seatViewVisibility = View.GONE;
                    getView().setState(View.GONE);
                }
                BetHelper.pruneObjectBettingUsers(seatUsers, bettingResponses, gameStateMap);
                seatUsers = roomInfoResponse.getSeatUserList();
                getView().restoreTable(seatUsers, bettingResponses, GameType.valueOfFromCode(gameId), gameStateMap);
                if (roomInfoResponse.getCardInfoMap() != null && !roomInfoResponse.getCardInfoMap().isEmpty()) {
                    cardInfoMap = roomInfoResponse.getCardInfoMap();
                }
                // isCurrentUserSeat makes the same id check as isCurrentUser, so the wait view
                // appears exactly when the seat view was just hidden.
                if (com.annimon.stream.Stream.of(roomInfoResponse.getSeatUserList()).noneMatch(this::isCurrentUserSeat)) {
                    getView().showWait();
                }
            } else {
                // An empty or missing seat list ends the table. Pending bets, seats and game data
                // are all cleared before the empty table is restored.
                seatViewVisibility = View.GONE;
                bettingResponses.clear();
                getView().showWait();
                seatUsers = new ArrayList<>();
                clearGameData();
                bettingResponses.clear();
                getView().restoreTable(seatUsers, bettingResponses, GameType.valueOfFromCode(gameId), gameStateMap);
            }
        } else {
            bettingResponses.clear();
        }
    }

    /**
     * Needs currentUser to be non-null. It is taken from KratosApplication in loadArguments.
     */
    final boolean isCurrentUser(SeatUser seatUser) {
        return seatUser.getUserId() == currentUser.getUserId();
    }

    final boolean isCurrentUserSeat(SeatUser seatUser) {
        return seatUser.getUserId() == currentUser.getUserId();
    }

    /**
     * Only BET_COIN_TOO_MUCH and BET_COIN_TOO_LITTLE count as rejections. GAME_ERROR_OUTNUMBER
     * shows a toast but the bet is still stored, and other codes store it without a toast.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void betResponse(BetResponseEvent event) {
        boolean betRejected = false;
        switch (event.getBetResponse().getCode()) {
            case BET_COIN_TOO_MUCH:
                betRejected = true;
                ToastHelper.showText(getView().getContext(),
                        getView().getContext().getResources().getText(R.string.bet_coin_too_much),
                        Toast.LENGTH_SHORT);
                break;
            case BET_COIN_TOO_LITTLE:
                betRejected = true;
                ToastHelper.showText(getView().getContext(),
                        getView().getContext().getResources().getText(R.string.bet_coin_too_little),
                        Toast.LENGTH_SHORT);
                break;
            case GAME_ERROR_OUTNUMBER:
                ToastHelper.showText(getView().getContext(),
                        getView().getContext().getResources().getText(R.string.live_game_error_outnumber),
                        Toast.LENGTH_SHORT);
                break;
        }
        // The pending entry for the sender is removed whatever the outcome, so a rejected bet does
        // not stay pending either.
        bettingResponses.remove(event.getBetResponse().getFromUserId());
        switch (characterType) {
            case VIEWER:
                // A viewer whose own bet was answered goes back to the wait view. Other roles'
                // views are not changed here.
                if (event.getBetResponse().getFromUserId() == currentUser.getUserId()) {
                    getView().showWait();
                }
                break;
        }
        if (!betRejected) {
            BetHelper.storeObjectBet(GameType.valueOfFromCode(gameId), event.getBetResponse().getFromUserId(),
                    event.getBetResponse().getBetInfo(), gameStateMap);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGameResult(GameResultEvent event) {
        // onGameResult passes a fresh empty result map, so the pair-label step in
        // showResultAnimation never runs from here.
        final GameResultResponse gameResultResponse = event.getGameResultResponse();
        // Only BAIJIALE results are shown: each seat's gain or loss, then the result dialog.
        switch (GameType.valueOfFromCode(gameId)) {
            case BAIJIALE:
                scheduleResultAnimation(event, gameResultResponse, new HashMap<>(), gameResultResponse.getCoinsMap());
                break;
        }
    }

    /**
     * Nothing is queued if the view is already gone. Otherwise the playback starts 500 ms after
     * the result arrives.
     */
    private void scheduleResultAnimation(GameResultEvent event,
                                         GameResultResponse gameResultResponse,
                                         Map<Integer, Integer> resultMap,
                                         Map<Integer, Integer> userGainMap) {
        if (getView() != null) {
            handler.postDelayed(
                    () -> showResultAnimation(resultMap, userGainMap, event, gameResultResponse),
                    500L);
        }
    }

    /**
     * Timeline from the result event with an empty resultMap: the gains appear at 500 ms and the
     * round ends at 1500 ms. With a non-empty map, the pair labels show at 500 ms, the gains at
     * 1500 ms and the round ends at 2600 ms (500 + 2100).
     */
    private void showResultAnimation(Map resultMap, Map userGainMap, GameResultEvent event,
                                     GameResultResponse gameResultResponse) {
        if (getView() != null) {
            if (!resultMap.isEmpty()) {
                getView().showSeats(resultMap, seatUsers, getView().getContext().getString(R.string.pair));
                handler.postDelayed(() -> showResultMap(userGainMap), 1000L);
            } else {
                getView().showSeats(userGainMap, seatUsers, "");
            }
            handler.postDelayed(() -> postGameResult(event, gameResultResponse, userGainMap),
                    resultMap.isEmpty() ? 1000L : 2100L);
        }
    }

    /**
     * Runs late from the handler, so it checks for a detached view before drawing.
     */
    private void showResultMap(Map map) {
        if (getView() != null) {
            getView().showSeats(map, seatUsers, "");
        }
    }

    /**
     * The delayed playback ends here, and all work is passed to finishGameRound.
     */
    final void postGameResult(GameResultEvent event, GameResultResponse gameResultResponse,
                              Map userGainMap) {
        finishGameRound(event, gameResultResponse, userGainMap);
    }

    /**
     * The animation-end event is posted even when the view is gone. The rest runs only with a view
     * attached. The order matters: bet and game data are cleared before handleGameResultCode may
     * reset the game, and bets are redrawn before the dialog opens.
     */
    private void finishGameRound(GameResultEvent event, GameResultResponse gameResultResponse,
                                 Map<Integer, Integer> userGainMap) {
        EventBus.getDefault().post(new GameResultAnimationEndEvent(gameResultResponse));
        if (getView() != null) {
            DataClient.refreshRoomCache(roomId);
            clearBetState();
            clearGameData();
            handleGameResultCode(event);
            // The status is set before refreshBetState, so a STOP_SEAT left from the round cannot
            // block showBetImage.
            gameStatus = GameStatus.START_HOLD_SEAT;
            refreshBetState();
            getView().clearBets();
            // If handleGameResultCode reset the game, seatUsers is null here. Only the self and
            // owner entries can then reach the dialog.
            showResultDialog(gameResultResponse, userGainMap);
            EventBus.getDefault().post(new ShowDiceHistoryDialogEvent(View.VISIBLE, roomId,
                    gameResultResponse.getOwnerGameCoinNum()));
        }
    }

    /**
     * Runs the same reset as finishGameRound without the cache refresh, result codes or dialog.
     * updateRoomInfo calls it when a PLAYER sees GAME_END. Other game types are ignored.
     */
    public void endRoundIfBaijiale() {
        switch (GameType.valueOfFromCode(gameId)) {
            case BAIJIALE:
                if (getView() != null) {
                    clearBetState();
                    clearGameData();
                    gameStatus = GameStatus.START_HOLD_SEAT;
                    refreshBetState();
                }
                break;
        }
    }

    /**
     * When the owner stops the live room, any open bet or result dialog is closed.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(OwnerStopLiveEvent event) {
        dismissDialogs();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(StopLiveEvent event) {
        dismissDialogs();
    }

    /**
     * A VIEWER who is not already seated (a null seat list counts as not seated) logs tracking
     * events and asks the server to prepare a seat. A PLAYER gets a share dialog built instead.
     * Other roles do nothing.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void preAddSeat(PreAddSeatEvent event) {
        switch (characterType) {
            case VIEWER:
                if (seatUsers == null || com.annimon.stream.Stream.of(seatUsers).noneMatch(this::isSelfUser)) {
                    switch (characterType) {
                        case VIEWER:
                            switch (GameType.valueOfFromCode(gameId)) {
                                case DICE:
                                    // Only DICE and BLACK_JACK have their own tracking call. The
                                    // game-entry tracking and the server call below run for every
                                    // game type.
                                    EventUtils.getInstance().trackDiceGame(getView().getContext());
                                    break;
                                case BLACK_JACK:
                                    EventUtils.getInstance().trackBlackJackGame(getView().getContext());
                                    break;
                            }
                            DataClient.notifyPreAddSeat(roomId);
                            EventUtils.getInstance().trackGameEntry(getView().getContext(), gameId);
                            break;
                    }
                }
                break;
            case PLAYER:
                new CustomShareDialog.CustomShareDialogBuilder(getView().getContext())
                        .setMessageResId(R.string.share_video_to_friends)
                        .setShareId(roomId, CustomShareDialog.Type.SHARE_LIVE)
                        .setPrivateLive(privateLive)
                        .build();
                break;
        }
    }

    private boolean isSelfUser(SeatUser seatUser) {
        return seatUser.getUserId() == currentUser.getUserId();
    }

    /**
     * Only four codes give a toast. Any other code is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void addSeatFail(AddSeatEvent event) {
        switch (event.getAddSeatResponse().getCode()) {
            case GAME_ERROR_OUTNUMBER:
                ToastHelper.showText(getView().getContext(),
                        getView().getContext().getString(R.string.live_game_error_outnumber), Toast.LENGTH_SHORT);
                break;
            case SEAT_FULL:
                ToastHelper.showText(getView().getContext(),
                        getView().getContext().getString(R.string.seat_full), Toast.LENGTH_SHORT);
                break;
            case NOT_SEAT:
                ToastHelper.showText(getView().getContext(),
                        getView().getContext().getResources().getString(R.string.add_seat_fail),
                        Toast.LENGTH_SHORT);
                break;
            case ENTER_GAME_COIN_SHOAT:
                ToastHelper.showText(getView().getContext(),
                        getView().getContext().getString(R.string.enter_game_coin_shoat), Toast.LENGTH_SHORT);
                break;
        }
    }

    /**
     * The dialog opens only when the current user has an entry in userGainMap. The user's own
     * entry becomes the headline result and is kept out of the win and lose lists.
     */
    private void showResultDialog(GameResultResponse gameResultResponse, Map<Integer, Integer> userGainMap) {
        GameResultCenterDialog.GameResultItem self = null;
        List<GameResultCenterDialog.GameResultItem> wins = new ArrayList<>(4), loses = new ArrayList<>(4);
        if (userGainMap != null && currentUser != null && userGainMap.containsKey(currentUser.getUserId())) {
            int coinInt = (int) userGainMap.get(currentUser.getUserId());
            // The sound is chosen by the sign of the user's own gain: -50 plays the lose sound,
            // while 0 or more plays the coin sound.
            SoundPlayer.getInstance().play(coinInt < 0 ? R.raw.lose : R.raw.coin_sound);
            for (Object o : userGainMap.entrySet()) {
                Map.Entry entry = (Map.Entry) o;
                // The self check comes first, so when the current user is the owner their entry is
                // never also added to the owner's list.
                if ((int) entry.getKey() == currentUser.getUserId()) {
                    self = new GameResultCenterDialog.GameResultItem((int) entry.getKey(), currentUser.getNickName(),
                            currentUser.getAvatar(), (int) entry.getValue(),
                            currentUser.getUserId() == roomOwnerId);
                    Log.d("jdoe", "avatar uri string " + currentUser.getAvatar());
                } else if ((int) entry.getKey() == roomOwnerId) {
                    GameResultCenterDialog.GameResultItem roomOwner = new GameResultCenterDialog.GameResultItem(
                            (int) entry.getKey(), roomOwnerNick, roomOwnerAvatar, (int) entry.getValue(), true);
                    // Zero counts as a win, so an owner who broke even goes in the wins list.
                    if ((int) entry.getValue() >= 0) {
                        wins.add(roomOwner);
                    } else {
                        loses.add(roomOwner);
                    }
                } else {
                    // Other users are matched against the current seat list and the first match is
                    // used. A user who is not seated is left out of the dialog.
                    if (seatUsers != null) {
                        for (SeatUser seatUser : seatUsers) {
                            if ((int) entry.getKey() == seatUser.getUserId()) {
                                GameResultCenterDialog.GameResultItem seatUserItem =
                                        new GameResultCenterDialog.GameResultItem((int) entry.getKey(),
                                        seatUser.getNickName(), seatUser.getAvatarUri(),
                                        (int) entry.getValue(),
                                        seatUser.getUserId() == roomOwnerId);
                                if ((int) entry.getValue() >= 0) {
                                    wins.add(seatUserItem);
                                } else {
                                    loses.add(seatUserItem);
                                }
                                break;
                            }
                        }
                    }
                }
            }
            // The dialog is kept in resultDialog so that dismissDialogs can close it on teardown
            // or when the live room stops.
            resultDialog = new GameResultCenterDialog.Builder(getView().getContext())
                    .setPacketKey(roomId).setResult(self).setWinResults(wins).setLoseResults(loses)
                    .setSplitThreshold(gameResultResponse.getOwnerGiftCoins())
                    .setThreshold(gameResultResponse.getUserGiftCoins())
                    .setCoins(gameResultResponse.getOwnerRoundOffCoins())
                    .setSplitCount(gameResultResponse.getSiteFees())
                    .setRewardCount(gameResultResponse.getOwnerGameCoinNum())
                    .setGiftIds(gameResultResponse.getGiftProps())
                    .show();
        }
    }

    /**
     * GAME_ERROR_OUTNUMBER and LIVE_OWNER_COIN_SHOAT_END end the game: they reset state and post
     * GameEndEvent. ENTER_GAME_COIN_SHOAT only refreshes the room, which needs the view's context
     * to be a LiveActivity, or the cast throws. Other codes do nothing.
     */
    private void handleGameResultCode(GameResultEvent event) {
        switch (event.getGameResultResponse().getCode()) {
            case GAME_ERROR_OUTNUMBER:
                ToastHelper.showText(getView().getContext(),
                        getView().getContext().getString(R.string.live_game_error_outnumber), Toast.LENGTH_SHORT);
                resetGameState();
                EventBus.getDefault().post(new GameEndEvent(event.getGameResultResponse()));
                break;
            case ENTER_GAME_COIN_SHOAT:
                ToastHelper.showText(getView().getContext(),
                        getView().getContext().getString(R.string.viewer_game_coin_shoat), Toast.LENGTH_SHORT);
                ((LiveActivity) getView().getContext()).refreshRoom();
                break;
            case LIVE_OWNER_COIN_SHOAT_END:
                // The message depends on the role: viewers and players get different texts, and
                // other roles get no toast but still have the game reset.
                switch (characterType) {
                    case VIEWER:
                        ToastHelper.showText(getView().getContext(),
                                getView().getContext().getString(R.string.live_owner_game_coin_shoat),
                                Toast.LENGTH_SHORT);
                        break;
                    case PLAYER:
                        ToastHelper.showText(getView().getContext(),
                                getView().getContext().getString(R.string.owner_game_coin_shoat),
                                Toast.LENGTH_SHORT);
                        break;
                }
                resetGameState();
                EventBus.getDefault().post(new GameEndEvent(event.getGameResultResponse()));
                break;
        }
    }

    /**
     * The bet button appears only when BetHelper judges the user eligible and seating has not
     * stopped. Otherwise, a VIEWER for whom BetHelper.isSeatedNonPlayer holds gets a hint toast.
     */
    public void refreshBetState() {
        if (BetHelper.isEligibleObjectBettor(characterType, seatUsers, currentUser, gameStateMap) &&
                gameStatus != GameStatus.STOP_SEAT) {
            getView().showBetImage();
        } else if (characterType == UserLiveCharacterType.VIEWER &&
                BetHelper.isSeatedNonPlayer(characterType, seatUsers, currentUser)) {
            ToastHelper.showText(getView().getContext(),
                    getView().getContext().getString(R.string.playing_pre_bet_des), Toast.LENGTH_SHORT);
        }
    }

    /**
     * Drops the round's cards and pending bets. The bets stored in gameStateMap are kept, and
     * clearGameData removes them.
     */
    public void clearBetState() {
        cardInfoMap = null;
        bettingResponses.clear();
    }

    /**
     * Any earlier dialog of the same kind is closed first, so at most one of each is open.
     * Cancelling either dialog shows the bet-first hint. The server is notified for every game
     * type, even one that opens no dialog here.
     */
    public void showDiceBetDialog() {
        switch (GameType.valueOfFromCode(gameId)) {
            case DICE:
                dismissDialog(diceBetDialog);
                diceBetDialog = new DiceBetDialog.DiceBetDialogBuilder(getView().getContext())
                        .setRoomId(roomId).setGameId(gameId).setBetEnabled(true)
                        .setOnCancelListener(this::showBetFirstHint).setBetLower(betLower)
                        .setBetUpper(betUpper).setPlayerCoinLower(playerCoinLower).build();
                diceBetDialog.show();
                break;
            case BAIJIALE:
                // The baccarat stake is placed in the bet dialog that BaijialeBetPresenter runs.
                dismissDialog(betDialog);
                betDialog = new HappyBullBetDialog.Builder(getView().getContext())
                        .setTitle(roomId).setMinBet(gameId).setCancelable(true)
                        .setOnCancelListener(this::showBetFirstHint).setDefaultBet(betLower)
                        .setStep(playerCoinLower).build();
                betDialog.show();
                break;
        }
        DataClient.notifyDiceDialog(roomId);
    }

    /**
     * Runs when a bet dialog is cancelled, which can happen after detach, so it checks for a view
     * first.
     */
    private void showBetFirstHint(DialogInterface dialog) {
        if (getView() != null) {
            ToastHelper.showRes(getView().getContext(), R.string.bet_first, Toast.LENGTH_SHORT);
        }
    }

    /**
     * seatUsers is set to null rather than emptied; preAddSeat and showResultDialog check for
     * null. This needs an attached view because it calls setLoading.
     */
    private void resetGameState() {
        gameId = -1;
        seatUsers = null;
        if (gameStateMap != null) {
            gameStateMap.clear();
        }
        if (cardInfoMap != null) {
            cardInfoMap.clear();
        }
        EventBus.getDefault().post(new ShowDiceHistoryDialogEvent(View.GONE, roomId));
        getView().setLoading(characterType == UserLiveCharacterType.PLAYER);
    }

    /**
     * Unregistering first stops new events arriving mid-teardown. resetGameState runs before
     * super.detachView because it calls into the view. Delayed result steps still queued on the
     * handler check getView() for null before touching the view.
     */
    @Override
    public void detachView() {
        EventBus.getDefault().unregister(this);
        resetGameState();
        super.detachView();
        // The dialogs are reached through the fields, not the view, so they can still be closed
        // after super.detachView.
        dismissDialogs();
    }

    /**
     * A user who has a stored bet or a pending betting response cannot be kicked: a toast explains
     * why and no request is sent.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onKickSeatUserClick(KickSeatUserRequestEvent event) {
        if (BetHelper.hasObjectBet(event.getUserId(), gameStateMap) ||
                bettingResponses.get(event.getUserId()) != null) {
            ToastHelper.showText(getView().getContext(),
                    getView().getContext().getResources().getString(R.string.kick_bet_user_des),
                    Toast.LENGTH_SHORT);
        } else {
            DataClient.kickSeatUser(event.getUserId(), roomId);
        }
    }

    private void dismissDialogs() {
        dismissDialog(diceBetDialog);
        dismissDialog(betDialog);
        dismissDialog(resultDialog);
    }

    /**
     * Accepts a null dialog or one that is already closed, so callers need no checks of their own.
     */
    private void dismissDialog(Dialog dialog) {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    /**
     * Clears only gameStateMap. Seats, cards and pending bets are handled by clearBetState and
     * resetGameState.
     */
    private void clearGameData() {
        if (gameStateMap != null) {
            gameStateMap.clear();
        }
    }
}
