/*
 * Presenter for the happy-bull table in a live room. It registers on EventBus, reads starting room
 * and game state from a Bundle, then keeps seats, bets, dealt cards, raise multiples and round
 * results in sync with socket events, redrawing the table through BullGameView.restoreTable. Those
 * events share state in seatUsers, betInfoMap, bettingResponses, cardInfoMap, raiseResponse,
 * bankerUserId and gameStatus. initData needs an attached view and ends by using getView(). The
 * result path runs through chained mainHandler delays: showFirstCard reveals one seat's cards
 * every 2.5 seconds, then showOwnerResult, then finishGameRound resets the round and opens the
 * result dialog.
 */
package com.seldaren.kratos.game.happyBull;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.View;

import com.google.gson.Gson;
import com.seldaren.kratos.KratosApplication;
import com.seldaren.kratos.R;
import com.seldaren.kratos.data.BullResultItem;
import com.seldaren.kratos.data.api.DataClient;
import com.seldaren.kratos.data.api.response.User;
import com.seldaren.kratos.data.api.socket.request.HappyBullBetInfo;
import com.seldaren.kratos.data.api.socket.response.BeginRaiseResponse;
import com.seldaren.kratos.data.api.socket.response.BettingResponse;
import com.seldaren.kratos.data.api.socket.response.EnterGameResponse;
import com.seldaren.kratos.data.api.socket.response.GameResultResponse;
import com.seldaren.kratos.data.api.socket.response.HappyBullBeginDealResponse;
import com.seldaren.kratos.data.api.socket.response.ResponseCode;
import com.seldaren.kratos.data.api.socket.response.RoomInfoResponse;
import com.seldaren.kratos.data.api.socket.response.SeatUser;
import com.seldaren.kratos.event.AddSeatEvent;
import com.seldaren.kratos.event.BankerResponseEvent;
import com.seldaren.kratos.event.BeginDealResponseEvent;
import com.seldaren.kratos.event.BeginRaiseEvent;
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
import com.seldaren.kratos.util.LogUtil;
import com.seldaren.kratos.util.ScreenUtil;
import com.seldaren.kratos.util.SoundPlayer;
import com.seldaren.kratos.util.UserManager;
import com.seldaren.kratos.view.contract.BullGameView;
import com.seldaren.kratos.view.activity.LiveActivity;
import com.seldaren.kratos.view.customview.customDialog.CustomShareDialog;
import com.seldaren.kratos.view.customview.customDialog.GameResultCenterDialog;
import com.seldaren.kratos.view.customview.customDialog.HappyBullBetDialog;
import com.seldaren.kratos.view.toast.ToastHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class HappyBullPresenter extends BasePresenter<BullGameView> {
    /**
     * Runs the timed deal and result steps on the main looper. The delayed steps check getView()
     * again before they draw, because the view may have been detached in the meantime.
     */
    private Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * Bet info keyed by the user id as a String. For HAPPY_BULL the values are cast to
     * HappyBullBetInfo. BetHelper fills it from room syncs and bet responses, and clearBetInfo,
     * resetBetState and resetGameState clear it.
     */
    private Map<String, Object> betInfoMap = new HashMap<>();
    /**
     * Latest seat list from the server, stored by reference from the room info. resetGameState
     * sets it to null, and an empty room update clears it.
     */
    private List<SeatUser> seatUsers = new ArrayList<>();
    private List<SeatUser> allSeatUsers = new ArrayList<>();
    /**
     * Betting notices still in progress, keyed by fromUserId, so each user has at most one. An
     * unbetting event or the matching bet response removes a user's entry.
     */
    private SparseArray<BettingResponse> bettingResponses = new SparseArray<>();
    /**
     * Per-uid results for the round being revealed. It is rebuilt by handleGameResult, and its
     * show and showed flags drive the step-by-step card reveal.
     */
    private SparseArray<BullResultItem> resultItems;
    private int roomOwnerId;
    private String roomOwnerNick;
    private String roomOwnerAvatar;
    private boolean privateLive;
    private UserLiveCharacterType characterType;
    /**
     * -1 means no game is active. updateRoomInfo stops early in that state, and resetGameState
     * sets this value.
     */
    private int gameId = -1;
    /**
     * Remembers whether the countdown is shown, so setCountdown(VISIBLE) is sent only when the
     * visibility actually changes.
     */
    private int seatVisibility = View.GONE;
    /**
     * Base stake, 100 until initData copies the room's limit. It is the dialog's default bet and
     * the unit in computeRaiseLimit.
     */
    private int betLower = 100;
    private int betUpper;
    private int playerCoinLower;
    private User currentUser;
    private String roomId;
    private HappyBullBetDialog betDialog;
    /**
     * Card strings keyed by user id. It stays null until a deal or a STOP_SEAT room update creates
     * it, and resetBetState and resetGameState set it back to null.
     */
    private SparseArray<String> cardInfoMap;

    private GameStatus gameStatus = GameStatus.NONE;
    /**
     * Last raise announcement and its banker. restoreTable receives both on every redraw, and
     * resetBetState drops the response but keeps bankerUserId.
     */
    private BeginRaiseResponse raiseResponse;
    private int bankerUserId;
    /**
     * Banker's raise multiple from the last BeginRaise event, starting at 1. computeRaiseLimit
     * multiplies it with betLower.
     */
    private int raiseMul=1;

    private GameResultCenterDialog resultDialog;

    @Override
    public void attachView(BullGameView view) {
        super.attachView(view);
    }

    /**
     * Must run after attachView, because the last step reads getView().getContext().
     * UserLiveCharacterType.valueOf throws if the bundle string names no enum constant.
     */
    public void initData(Bundle bundle) {
        clearBetInfo();
        EventBus.getDefault().register(this);
        currentUser = KratosApplication.getCurrentUser();
        roomOwnerId = bundle.getInt("roomOwnerId");
        roomOwnerNick = bundle.getString("roomOwnerNick");
        roomOwnerAvatar = bundle.getString("roomOwnerAvatar");
        privateLive = bundle.getBoolean("isPrivateLive");
        characterType = UserLiveCharacterType.valueOf(bundle.getString("userLiveCharacterType"));
        // Joining a room with a snapshot: the limits are copied first, so that updateRoomInfo
        // replays the seats and bets against the correct gameId.
        if (bundle.getSerializable("extra_key_seat_datas") != null) {
            RoomInfoResponse roomInfoResponse = (RoomInfoResponse) bundle.getSerializable("extra_key_seat_datas");
            gameId = roomInfoResponse.getGameId();
            betLower = roomInfoResponse.getBetLower();
            betUpper = roomInfoResponse.getBetUpper();
            playerCoinLower = roomInfoResponse.getPlayerCoinLower();
            roomId = roomInfoResponse.getRoomId();
            updateRoomInfo(roomInfoResponse);
        } else {
            // Fresh entry without a snapshot: the game starts in START_HOLD_SEAT and the table is
            // drawn with no bets, results or cards.
            EnterGameResponse enterGameResponse = (EnterGameResponse) bundle.getSerializable("extra_key_enter_game");
            gameStatus = GameStatus.START_HOLD_SEAT;
            gameId = enterGameResponse.getGameId();
            betLower = enterGameResponse.getBetLower();
            betUpper = enterGameResponse.getBetUpper();
            playerCoinLower = enterGameResponse.getPlayerCoinLower();
            roomId = bundle.getString("roomId");
            refreshView(null, null, null, null);
        }
        ScreenUtil.applyGameScreen(getView().getContext(), gameId);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void bettingResponse(BettingResponseEvent bettingResponseEvent) {
        bettingResponses.put(bettingResponseEvent.getBettingResponse().getFromUserId(),
                bettingResponseEvent.getBettingResponse());
        refreshView(bettingResponses, betInfoMap, null, cardInfoMap);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void unbettingResponse(UnBettingResponseEvent unBettingResponseEvent) {
        // Removing a user who has no pending notice does nothing, but the table is still redrawn.
        bettingResponses.remove(unBettingResponseEvent.getBettingResponse().getFromUserId());
        refreshView(bettingResponses, betInfoMap, null, cardInfoMap);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(RoomInfoEvent roomInfoEvent) {
        updateRoomInfo(roomInfoEvent.getRoomInfoResponse());
    }

    /**
     * Applies a room update in a fixed order: status, owner details, assist role, then seats and
     * bets. A gameId of -1 ends processing before any seat work, and an empty or null seat list
     * resets the whole table.
     */
    private void updateRoomInfo(RoomInfoResponse roomInfoResponse) {
        // A NONE status from the server leaves the local status unchanged. GAME_END seen by a
        // PLAYER resets the round through onGameEnd.
        if (roomInfoResponse.getGameStatus() != GameStatus.NONE){
            gameStatus = roomInfoResponse.getGameStatus();
            if (roomInfoResponse.getGameStatus() == GameStatus.GAME_END && characterType == UserLiveCharacterType.PLAYER) {
                onGameEnd();
            }
        }

        // A non-empty owner nick marks a full room record. With a real status it also adopts the
        // gameId and asks the server to sync state and refresh game info.
        if (!TextUtils.isEmpty(roomInfoResponse.getRoomOwnerNick())) {
            if (roomInfoResponse.getGameStatus() != GameStatus.NONE){
                gameStatus = roomInfoResponse.getGameStatus();
                gameId = roomInfoResponse.getGameId();
                DataClient.syncGameState(roomId);
                DataClient.refreshGameInfo(roomId);
            }
            roomOwnerId = roomInfoResponse.getRoomOwnerId();
            roomOwnerNick = roomInfoResponse.getRoomOwnerNick();
            roomOwnerAvatar = roomInfoResponse.getRoomOwnerAvatar();
        }
        // isAssist is nullable. A value of 1 promotes any role except PLAYER to ASSIST, and other
        // values leave the role as it is.
        if (roomInfoResponse.getIsAssist() != null) {
            if (roomInfoResponse.getIsAssist() == 1) {
                if (characterType != UserLiveCharacterType.PLAYER) {
                    characterType = UserLiveCharacterType.ASSIST;
                }
            }
        }
        // With no game, only the pending betting notices are dropped. Seats and stored bets stay
        // until a later update.
        if (gameId == -1) {
            bettingResponses.clear();
            return;
        }
        if (roomInfoResponse.getSeatUserList() != null && !roomInfoResponse.getSeatUserList().isEmpty()) {
            seatUsers = roomInfoResponse.getSeatUserList();
            allSeatUsers.addAll(roomInfoResponse.getSeatUserList());
            if (roomInfoResponse.getBetInfoMap() != null) {
                // When the server sends a bet map, BetHelper merges it for this game type.
                // Otherwise the stored bets are pruned to the users who are still seated.
                BetHelper.syncRoomObjectBets(roomInfoResponse, GameType.valueOfFromCode(gameId), betInfoMap, seatUsers);
            } else {
                BetHelper.pruneObjectBets(seatUsers, betInfoMap);
            }
            // The countdown follows whether the current user holds a seat. VISIBLE is sent only on
            // a change, and GONE is sent every time.
            if (com.annimon.stream.Stream.of(roomInfoResponse.getSeatUserList()).anyMatch(this::isOwnSeat)) {
                if (seatVisibility != View.VISIBLE) {
                    getView().setCountdown(View.VISIBLE);
                    seatVisibility = View.VISIBLE;
                }

            } else {
                seatVisibility = View.GONE;
                getView().setCountdown(View.GONE);
            }
            //更新BettingResponse
            BetHelper.pruneObjectBettingUsers(seatUsers, bettingResponses, betInfoMap);
            seatUsers = roomInfoResponse.getSeatUserList();
            // For the owner's bet the shown multiple is raiseMul if set, else baseBankerMul. For
            // example, raiseMul null and baseBankerMul 3 give setRaiseState(false, 3), and the
            // first argument is true only when baseBankerMul is null.
            if (betInfoMap!=null&&betInfoMap.get(String.valueOf(roomOwnerId))!=null) {
                if (gameId == GameType.HAPPY_BULL.getCode()) {
                    HappyBullBetInfo betInfo = (HappyBullBetInfo) betInfoMap.get(String.valueOf(roomOwnerId));
                    if (betInfo!=null){
                        Integer mul = betInfo.getRaiseMul()==null?betInfo.getBaseBankerMul():betInfo.getRaiseMul();
                        if (getView()!=null) {
                            getView().setRaiseState(betInfo.getBaseBankerMul() == null,mul);
                            // During STOP_SEAT the banker area is reset with an empty card string.
                            // The second flag tells the view whether the current user is the
                            // owner.
                            if (gameStatus==GameStatus.STOP_SEAT)
                            getView().setBanker("",currentUser.getUserId() == roomOwnerId);
                        }
                    }
                }
            }
            // In STOP_SEAT every seated user gets an empty card entry, which overwrites any card
            // string already stored for that id.
            if (gameStatus==GameStatus.STOP_SEAT){
                if (cardInfoMap==null)
                    cardInfoMap = new SparseArray<>();
                for (SeatUser user:roomInfoResponse.getSeatUserList()){
                    cardInfoMap.put(user.getUserId(),"");
                }
            }
            refreshView(bettingResponses, betInfoMap, null, cardInfoMap);

            // The table is cleared if the current user is not among the seats.
            if (com.annimon.stream.Stream.of(roomInfoResponse.getSeatUserList()).noneMatch(this::isSelfSeat)) {
                getView().onClear();
            }
        } else {
            // Empty or missing seat list: every seat, bet and notice is dropped and the table is
            // drawn bare.
            seatVisibility = View.GONE;
            bettingResponses.clear();
            refreshView(null, null, null, null);
            getView().onClear();
            seatUsers.clear();
            clearBetInfo();
            bettingResponses.clear();
        }
    }

    /**
     * True when the seat belongs to the logged-in user. isSelfSeat and isCurrentUserSeat below
     * compare the same ids and serve as method references in stream matches.
     */
    final boolean isOwnSeat(SeatUser user) {
        return user.getUserId() == currentUser.getUserId();
    }

    boolean isSelfSeat(SeatUser seatUser) {
        return seatUser.getUserId() == currentUser.getUserId();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void betResponse(BetResponseEvent betResponseEvent) {
        // Rejection codes raise a toast. A stake that was too much or too little is not stored
        // below.
        boolean betRejected = false;
        // GAME_ERROR_OUTNUMBER only shows a toast, so unlike the two coin-limit codes its bet is
        // still stored.
        switch (betResponseEvent.getBetResponse().getCode()) {
            case BET_COIN_TOO_MUCH:
                betRejected = true;
                ToastHelper.showText(getView().getContext(), getView().getContext().getResources().getText(R.string.bet_coin_too_much), 0);
                break;
            case BET_COIN_TOO_LITTLE:
                betRejected = true;
                ToastHelper.showText(getView().getContext(), getView().getContext().getResources().getText(R.string.bet_coin_too_little), 0);
                break;
            case GAME_ERROR_OUTNUMBER: {
                ToastHelper.showText(getView().getContext(), getView().getContext().getResources().getText(R.string.live_game_error_outnumber), 0);
            }
            break;
            default:
                break;
        }
        // A bet response ends the user's pending betting notice whatever its code.
        bettingResponses.remove(betResponseEvent.getBetResponse().getFromUserId());
        switch (characterType) {
            case VIEWER:
                // A viewer whose own bet came back gets the view cleared.
                if (betResponseEvent.getBetResponse().getFromUserId() == currentUser.getUserId()) {
                    getView().onClear();
                }
                break;
            case PLAYER:
                break;
        }
        GameType gameType = GameType.valueOfFromCode(gameId);
        // Only HAPPY_BULL stores the bet and redraws. Other game types stop after the notice is
        // removed.
        if (gameType == GameType.HAPPY_BULL) {
            if (!betRejected) {
                BetHelper.storeObjectBet(gameType, betResponseEvent.getBetResponse().getFromUserId(),
                        betResponseEvent.getBetResponse().getBetInfo(), betInfoMap);
            }
            refreshView(bettingResponses, betInfoMap, null, cardInfoMap);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(OwnerStopLiveEvent event) {
        // The owner ending the stream closes any open result and bet dialogs.
        closeDialogs();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(StopLiveEvent event) {
        // Ending the stream locally closes the same dialogs.
        closeDialogs();
    }

    /**
     * 坐下按钮
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void preAddSeat(PreAddSeatEvent preAddSeatEvent) {
        // A viewer who is not seated, or who sees no seat list, requests a seat. The inner switch
        // on characterType can only reach VIEWER here.
        if (characterType == UserLiveCharacterType.VIEWER) {
            if (seatUsers == null || com.annimon.stream.Stream.of(seatUsers).noneMatch(this::isCurrentUserSeat)) {
                switch (characterType) {
                    case VIEWER:
                        // DICE and BLACK_JACK send their own event first. Every game type then
                        // sends the seat request and a general game event.
                        switch (GameType.valueOfFromCode(gameId)) {
                            case DICE:
                                EventUtils.getInstance().sendDiceEvent(getView().getContext());
                                break;
                            case BLACK_JACK:
                                EventUtils.getInstance().sendBlackJackEvent(getView().getContext());
                                break;
                        }
                        DataClient.requestAddSeat(roomId);
                        EventUtils.getInstance().sendGameEvent(getView().getContext(), gameId);
                        break;
                    case PLAYER:
                        break;
                }
                return;
            }
        }
        // A PLAYER gets a share dialog built for the room and its private flag. An already seated
        // viewer gets nothing.
        switch (characterType) {
            case PLAYER:
                new CustomShareDialog.CustomShareDialogBuilder(getView().getContext())
                        .setMessageResId(R.string.share_video_to_friends)
                        .setShareId(roomId, CustomShareDialog.Type.SHARE_LIVE)
                        .setPrivateLive(privateLive)
                        .build();
                break;
            case VIEWER:
                break;
        }
    }

    boolean isCurrentUserSeat(SeatUser seatUser) {
        return seatUser.getUserId() == currentUser.getUserId();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void addSeatFail(AddSeatEvent addSeatEvent) {
        // Maps a failed seat request to a toast. Codes without a case are ignored.
        switch (addSeatEvent.getAddSeatResponse().getCode()) {
            case GAME_ERROR_OUTNUMBER:
                ToastHelper.showText(getView().getContext(), getView().getContext().getString(R.string.live_game_error_outnumber), 0);
                break;
            case SEAT_FULL: {
                ToastHelper.showText(getView().getContext(), getView().getContext().getString(R.string.seat_full), 0);
            }
            break;
            case NOT_SEAT: {
                ToastHelper.showText(getView().getContext(), getView().getContext().getResources().getString(R.string.add_seat_fail), 0);
            }
            break;
            case ENTER_GAME_COIN_SHOAT: {
                ToastHelper.showText(getView().getContext(), getView().getContext().getString(R.string.enter_game_coin_shoat), 0);
            }
            break;
        }
    }


    /**
     * Runs from finishGameRound after the round state has been cleared. Outnumber and owner coin
     * shortage also wipe the game via resetGameState and post GameEndEvent, while a viewer coin
     * shortage refreshes the room instead.
     */
    private void handleGameResultError(GameResultEvent gameResultEvent) {
        switch (gameResultEvent.getGameResultResponse().getCode()) {
            case GAME_ERROR_OUTNUMBER: {
                ToastHelper.showText(getView().getContext(), getView().getContext().getString(R.string.live_game_error_outnumber), 0);
                resetGameState();
                EventBus.getDefault().post(new GameEndEvent(gameResultEvent.getGameResultResponse()));
            }
            break;
            case ENTER_GAME_COIN_SHOAT: {
                ToastHelper.showText(getView().getContext(), getView().getContext().getString(R.string.viewer_game_coin_shoat), 0);
                ((LiveActivity) getView().getContext()).refreshRoom();
            }
            break;
            case LIVE_OWNER_COIN_SHOAT_END:
                switch (characterType) {
                    case VIEWER:
                        ToastHelper.showText(getView().getContext(), getView().getContext().getString(R.string.live_owner_game_coin_shoat), 0);
                        break;
                    case PLAYER:
                        ToastHelper.showText(getView().getContext(), getView().getContext().getString(R.string.owner_game_coin_shoat), 0);
                        break;
                }
                resetGameState();
                EventBus.getDefault().post(new GameEndEvent(gameResultEvent.getGameResultResponse()));
                break;
        }
    }

    public void refreshBetButtons() {
        // Bet buttons open only for an eligible bettor and never during STOP_SEAT. A seated viewer
        // who is not eligible gets a pre-bet hint instead.
        if (BetHelper.isEligibleObjectBettor(characterType, seatUsers, currentUser, betInfoMap)
                && gameStatus!=GameStatus.STOP_SEAT) {
            getView().onEnd();
        } else if (characterType == UserLiveCharacterType.VIEWER) {
            if (BetHelper.isSeatedNonPlayer(characterType, seatUsers, currentUser)) {
                ToastHelper.showText(getView().getContext(), getView().getContext().getString(R.string.playing_pre_bet_des), 0);
            }
        }
    }

    /**
     * The seats, raise response and banker id always come from the fields, and only the four
     * layers passed in vary. A null argument draws the table without that layer.
     */
    void refreshView(SparseArray<BettingResponse> bettingResponses,
                     Map<String, Object> betInfoMap,
                     SparseArray<BullResultItem> resultItems,
                     SparseArray<String> cardInfoMap) {
        ((BullGameView) getView()).restoreTable(seatUsers, bettingResponses, betInfoMap, resultItems, cardInfoMap, raiseResponse, bankerUserId);
    }

    /**
     * Clears one round's bets, cards and raise but keeps seats, gameId and bankerUserId, then
     * redraws.
     */
    public void resetBetState() {
        cardInfoMap = null;
        bettingResponses.clear();
        raiseResponse = null;
        if (betInfoMap != null) {
            betInfoMap.clear();
        }
        refreshView(bettingResponses, betInfoMap, null, null);
    }

    /**
     * Any open bet dialog is dismissed before a new one is built, so at most one is tracked in
     * betDialog. notifyBetting is sent for every game type, but only HAPPY_BULL opens a dialog.
     */
    public void showBetDialog() {
        switch (GameType.valueOfFromCode(gameId)) {
            case HAPPY_BULL:
                dismissDialog(betDialog);
                betDialog = new HappyBullBetDialog.Builder(getView().getContext())
                        .setTitle(roomId)
                        .setMinBet(gameId)
                        .setCancelable(true)
                        .setOnDismissListener(this::onBetDialogDismiss)
                        .setOnCancelListener(this::onBetFirstPrompt)
                        .setDefaultBet(betLower)
                        .setStep(playerCoinLower)
                        .build();
                betDialog.show();
                break;
        }
        DataClient.notifyBetting(roomId);
    }

    void onBetDialogDismiss(DialogInterface dialog) {
        // Dismiss also fires after a cancel, so the confirmed flag decides whether the table is
        // cleared.
        if (betDialog != null && betDialog.isConfirmed()) {
            getView().onClear();
        }
    }

    void onBetFirstPrompt(DialogInterface dialog) {
        if (getView() != null) {
            ToastHelper.showRes(getView().getContext(), R.string.bet_first, 0);
        }
    }

    /**
     * After this, gameId is -1, so later room updates stop early. seatUsers is null until a room
     * update with seats arrives, and a PLAYER is shown the loading state.
     */
    private void resetGameState() {
        gameId = -1;
        seatUsers = null;
        if (betInfoMap != null)
            betInfoMap.clear();
        if (cardInfoMap != null) {
            cardInfoMap = null;
        }
        EventBus.getDefault().post(new ShowDiceHistoryDialogEvent(View.GONE, roomId));
        getView().setLoading(characterType == UserLiveCharacterType.PLAYER);
    }

    @Override
    public void detachView() {
        // Unregistering first stops events arriving mid-teardown. resetGameState still needs the
        // view, so it runs before super.detachView.
        EventBus.getDefault().unregister(this);
        resetGameState();
        super.detachView();
        closeDialogs();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onKickSeatUserClick(KickSeatUserRequestEvent event) {
        // A seated user can only be kicked with no stored bet and no pending betting notice.
        // Otherwise a toast explains why the kick is refused.
        if (!BetHelper.hasObjectBet(event.getUserId(), betInfoMap) && bettingResponses.get(event.getUserId()) == null) {
            DataClient.kickSeatUser(event.getUserId(), roomId);
        } else {
            ToastHelper.showText(getView().getContext(), getView().getContext().getResources().getString(R.string.kick_bet_user_des), 0);
        }
    }

    private void closeDialogs() {
        dismissDialog(resultDialog);
        dismissDialog(betDialog);
    }

    private void dismissDialog(Dialog dialog) {
        // Safe to call with a dialog that was never built or is already hidden.
        if (dialog != null && dialog.isShowing())
            dialog.dismiss();
    }

    private void clearBetInfo() {
        if (betInfoMap != null)
            betInfoMap.clear();
        // onReady is sent only while a view is attached.
        if (getView() != null)
            getView().onReady();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onbeginBlackJackDealResponse(BeginDealResponseEvent dealResponseEvent) {
        // The deal payload arrives as JSON and is parsed with Gson. Only the current user's card
        // string is stored, under their own id, and the status moves to STOP_SEAT.
        gameStatus = GameStatus.STOP_SEAT;
        Gson gson = new Gson();
        HappyBullBeginDealResponse dealResponse = gson.fromJson(dealResponseEvent.getBeginDealResponse(), HappyBullBeginDealResponse.class);
        if (cardInfoMap == null) {
            cardInfoMap = new SparseArray<>();
        }
        cardInfoMap.put(currentUser.getUserId(), dealResponse.getCardInfoMap());
        startDealAnimation();
    }

    private void startDealAnimation() {
        getView().hideBets();
        updateUserRole();
        // The own card string is read before the redraw, and a missing one becomes "" before it
        // goes to setBanker.
        String card = cardInfoMap.get(currentUser.getUserId());
        refreshView(bettingResponses, betInfoMap, null, cardInfoMap);
        card = card == null ? "" : card;
        getView().setBanker(card,characterType==UserLiveCharacterType.PLAYER);

        // Banker timers start two seconds after the deal is shown.
        mainHandler.postDelayed(this::refreshBankerStateIfReady, 2000);
    }

    final void refreshBankerStateIfReady() {
        // The view may have been detached during the two-second delay.
        if (getView() == null) {
            return;
        } else {
            refreshBankerState();
        }
    }

    /**
     * With no seats the role is left unchanged. Otherwise the owner is PLAYER, a seated user is
     * VIEWER and anyone else becomes NONE, which also replaces ASSIST.
     */
    private void updateUserRole() {
        if (seatUsers == null || seatUsers.isEmpty()) return;
        if (currentUser.getUserId() == roomOwnerId) {
            characterType = UserLiveCharacterType.PLAYER;
        } else {
            for (SeatUser seatUser : seatUsers) {
                if (currentUser.getUserId() == seatUser.getUserId()) {
                    characterType = UserLiveCharacterType.VIEWER;
                    return;
                }
            }
            characterType = UserLiveCharacterType.NONE;
        }
    }

    private void refreshBankerState() {
        // This local holds the current user's id and hides the bankerUserId field. The owner's
        // state call also passes true and 25.
        int bankerUserId = currentUser.getUserId();
        updateUserRole();
        getView().setBetState(characterType==UserLiveCharacterType.PLAYER,
                bankerUserId, true, 25);
        // The index i is the seat position in seatUsers. A timer starts only for seats whose user
        // has a stored bet.
        for (int i = 0; i < seatUsers.size(); i++) {
            SeatUser seatUserInfo = seatUsers.get(i);
            if (betInfoMap.get(String.valueOf(seatUserInfo.getUserId()))!=null) {
                LogUtil.debug("showBanker  setBankerState playerUserTurn");
                getView().setTimers(seatUserInfo.getUserId() == currentUser.getUserId(),
                        i, seatUserInfo.getUserId(), true, 25);
            }
        }
    }

    public void requestBet(int bet) {
        DataClient.placeBet(roomId, bet);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBanker(BankerResponseEvent event) {
        if (event == null || event.getResponse() == null) return;
        if (!checkResponseCode(event.getResponse().getCode())) return;
        if (getView() != null) {
            if (event.getResponse().getUserId() == roomOwnerId) {
                getView().onStart();
            } else {
                getView().setPhase(event.getResponse().getUserId());
            }
        }
    }

    public boolean checkResponseCode(ResponseCode code) {
        // On a viewer coin shortage it shows a toast and refreshes the room, and returning false
        // tells the event handlers to stop.
        if (code == ResponseCode.ENTER_GAME_COIN_SHOAT) {
            ToastHelper.showText(getView().getContext(), getView().getContext().getString(R.string.viewer_game_coin_shoat), 0);
            ((LiveActivity) getView().getContext()).refreshRoom();
            return false;
        }
        return true;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBeginRainse(BeginRaiseEvent event) {
        if (event == null || event.getResponse() == null) return;
        if (!checkResponseCode(event.getResponse().getCode())) return;
        updateUserRole();
        raiseResponse = event.getResponse();
        if (getView() != null) {
            if (raiseResponse != null) {
                bankerUserId = raiseResponse.getUserId();
                if (raiseResponse.getMul() != null) {
                    if (raiseResponse.getMul().get(String.valueOf(roomOwnerId)) != null) {
                        getView().setRaiseState(bankerUserId == roomOwnerId, ((Integer) raiseResponse.getMul().get(String.valueOf(roomOwnerId))).intValue());
                    }
                    Integer bankerMul = (Integer) raiseResponse.getMul().get(String.valueOf(raiseResponse.getUserId()));
                    if (bankerMul != null) {
                        raiseMul = bankerMul;
                    }
                }
            }
            ((BullGameView) getView()).restoreTable(seatUsers, bettingResponses, betInfoMap, null, cardInfoMap, raiseResponse, bankerUserId);
        }
        showUserRaises();
    }

    /**
     * Starts a raise timer for every seated bettor except the banker, capped by computeRaiseLimit.
     * The owner gets a bet state only when not the banker.
     */
    public void showUserRaises() {
        if (getView() != null) {
            for (int i = 0; i < seatUsers.size(); i++) {
                SeatUser seatUserInfo = seatUsers.get(i);
                if (betInfoMap.get(String.valueOf(seatUserInfo.getUserId())) != null
                        && seatUserInfo.getUserId() != bankerUserId) {
                    LogUtil.debug("showBanker  showUserRaise bankerUserId=" + bankerUserId);
                    getView().setTimers(seatUserInfo.getUserId() == currentUser.getUserId(),
                            i, seatUserInfo.getUserId(), false, computeRaiseLimit());
                }
            }
            LogUtil.debug("showBanker  showUserRaise ownerUserTurn bankerUserId=" + bankerUserId);
            if (roomOwnerId != bankerUserId) {
                getView().setBetState(this.characterType == UserLiveCharacterType.PLAYER,
                        roomOwnerId, false, computeRaiseLimit());
            }
        }
    }

    // Largest raise multiple the current diamond balance can cover
    private int computeRaiseLimit() {
        // Worked example with raiseMul 2, betLower 100 and a balance of 1500: 200 and 1000 do not
        // exceed it but 2000 does, so the limit is 5. Without a logged-in user the limit is 25.
        int defaultMul = 25;
        if (UserManager.getInstance().getCurrentUser() != null) {
            long user_coins = UserManager.getInstance().getCurrentUser().getUserAccount().getDiamondCurrNum();
            if (raiseMul * betLower > user_coins) {
                return 0;
            } else if (raiseMul * betLower * 5 > user_coins) {
                return 1;
            } else if (raiseMul * betLower * 10 > user_coins) {
                return 5;
            } else if (raiseMul * betLower * 25 > user_coins) {
                return 10;
            } else if (raiseMul * betLower * 25 <= user_coins) {
                return defaultMul;
            } else {
                return defaultMul;
            }
        } else {
            return defaultMul;
        }
    }

    public void requestRaise(int multiple) {
        DataClient.raiseBet(roomId, multiple);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGameResult(GameResultEvent event) {
        GameResultResponse response = event.getGameResultResponse();
        switch (GameType.valueOfFromCode(gameId)) {
            case HAPPY_BULL:
                handleGameResult(event, response);
                break;
        }
    }

    private void handleGameResult(GameResultEvent event, GameResultResponse response) {
        // With per-user results the reveal sequence starts. Without them the round finishes at
        // once with no coin map, so no result dialog appears.
        if (response == null) return;
        if (response.getBullDefalts() != null) {
            getView().hideBets();
            resultItems = new SparseArray<>();
            Map<Integer, Integer> bullResultItems = new HashMap<>();
            Map<Integer, Integer> resultCoins = new HashMap<>();
            // Each result item fills both maps, and the card map is emptied so cards reappear one
            // seat at a time.
            com.annimon.stream.Stream.of(response.getBullDefalts()).forEach(item -> collectResultItem(bullResultItems, resultCoins, item));
            cardInfoMap.clear();
            showFirstCard(event, resultItems, bullResultItems, resultCoins);
        } else {
            finishGameRound(event, response, null);
        }
    }

    /**
     * Every item goes into resultItems and into idList, which holds all coins. bullResultItems
     * gets only non-zero coins, so uid 7 with 0 coins appears in the first two maps only.
     */
    void collectResultItem(Map bullResultItems, Map idList, BullResultItem item) {
        resultItems.put(item.getUid(), item);
        if (item.getCoins() != 0) {
            bullResultItems.put(item.getUid(), item.getCoins());
        }
        idList.put(item.getUid(), item.getCoins());
    }

    private void showFirstCard(GameResultEvent event, SparseArray<BullResultItem> resultItems, Map<Integer, Integer> bullResultItems, Map<Integer, Integer> resultCoins) {
        // Picks the first seat, in seat order, whose result has not yet been shown. It marks that
        // result shown, adds its cards, and keeps only that item's show flag set.
        int showId = 0;
        if (seatUsers != null) {
            for (SeatUser seatUser : seatUsers) {
                BullResultItem bullResultItem = resultItems.get(seatUser.getUserId());
                if (bullResultItem != null) {
                    if (!bullResultItem.isShowed()) {
                        bullResultItem.setShow(true);
                        bullResultItem.setShowed(true);
                        showId = bullResultItem.getUid();
                        cardInfoMap.put(bullResultItem.getUid(), bullResultItem.getCardList());
                        break;
                    }
                }
            }
        }
        if (getView() != null) {
            if (showId != 0) {
                for (int i = 0; i < resultItems.size(); i++) {
                    int value = resultItems.keyAt(i);
                    if (value != showId)
                        resultItems.get(value).setShow(false);
                }
                refreshView(bettingResponses, betInfoMap, resultItems, cardInfoMap);
                // Each step waits 2.5 seconds and repeats through showFirstCardDelayed until every
                // seated result has been shown.
                mainHandler.postDelayed(() -> showFirstCardDelayed(event, resultItems, bullResultItems,
                        resultCoins), 2500);
            } else {
                //如果showId为空则主动结束游戏
                showOwnerResult(event, event.getGameResultResponse(), bullResultItems, resultCoins);
            }
        }
    }

    void showFirstCardDelayed(GameResultEvent event, SparseArray resultItems, Map bullResultItems, Map resultCoins) {
        // resultItems is the same SparseArray each time, so the showed flags carry over from step
        // to step.
        showFirstCard(event, resultItems, bullResultItems, resultCoins);
    }

    /**
     * The caller passes the non-zero map first and the full coin map second. The next call swaps
     * them back, so showResultDelayed receives each map under its matching name.
     */
    private void showOwnerResult(GameResultEvent event, GameResultResponse response, Map<Integer, Integer> resultCoins, Map<Integer, Integer> bullResultItems) {
        if (getView() != null) {
            // The owner's cards and result are shown only if the owner has a result item. The next
            // step follows 500 ms later.
            if (resultItems != null && resultItems.get(roomOwnerId) != null) {
                LogUtil.debug("showOwnerGameResultDataChange s=" + resultItems.get(roomOwnerId).getCardList());
                getView().setBanker(resultItems.get(roomOwnerId).getCardList(), true);
                getView().showResult(resultItems.get(roomOwnerId));
            }
            mainHandler.postDelayed(() -> showResultDelayed(event, response, bullResultItems, resultCoins), 500);
        }
    }

    void showResultDelayed(GameResultEvent event, GameResultResponse response, Map resultCoins, Map bullResultItems) {
        // The wait is 3000 ms if anyone won or lost coins, otherwise 2000 ms, on top of the
        // earlier 500 ms.
        long delay = bullResultItems.isEmpty() ? 2000 : 3000;
        if (getView() != null) {
            mainHandler.postDelayed(() -> showResultAfterDelay(event, response, resultCoins), delay);
        }
    }

    final void showResultAfterDelay(GameResultEvent event, GameResultResponse response, Map resultCoins) {
        finishGameRound(event, response, resultCoins);
    }

    private void finishGameRound(GameResultEvent event, GameResultResponse response, Map<Integer, Integer> resultCoins) {
        // The animation-end event is posted even when the view is already gone. The rest of the
        // wrap-up needs the view.
        EventBus.getDefault().post(new GameResultAnimationEndEvent(response));
        if (getView() != null) {
            DataClient.refreshGameInfo(roomId);
            resetBetState();
            clearBetInfo();
            // Error codes are handled after the bet state is reset, so outnumber or owner coin
            // shortage can still wipe the whole game state.
            handleGameResultError(event);
            gameStatus = GameStatus.START_HOLD_SEAT;
            refreshBetButtons();
            getView().onRoundOver();
            showResultDialog(response, resultCoins);
            // The history panel is shown again with the owner's coin count from this result.
            EventBus.getDefault().post(new ShowDiceHistoryDialogEvent(View.VISIBLE,
                    roomId, response.getOwnerGameCoinNum()));
        }
    }

    private void showResultDialog(GameResultResponse response, Map<Integer, Integer> resultCoins) {
        GameResultCenterDialog.GameResultItem selfResultItem = null;
        List<GameResultCenterDialog.GameResultItem> player = new ArrayList<>(4);
        List<GameResultCenterDialog.GameResultItem> result = new ArrayList<>(4);

        // A dialog appears only when the current user has an entry in the coin map. A negative
        // amount plays the losing sound.
        if (resultCoins != null && currentUser != null && resultCoins.containsKey(currentUser.getUserId())) {
            int sound;
            sound = resultCoins.get(currentUser.getUserId()) < 0 ? R.raw.lose : R.raw.coin_sound;
            SoundPlayer.getInstance().play(sound);//播放音效

            for (Map.Entry<Integer, Integer> enc : resultCoins.entrySet()) {

                // -2 marks that the user has no result item, in which case no bull type is set.
                int ownerBullType = -2;
                if (resultItems != null && resultItems.get(enc.getKey()) != null)
                    ownerBullType = resultItems.get(enc.getKey()).getCardType();
                // The current user always gets the single self entry, even as owner. The owner and
                // seated users are split into wins (zero or more) and losses.
                if (enc.getKey() == currentUser.getUserId()) {
                    selfResultItem = new GameResultCenterDialog.GameResultItem(enc.getKey(), currentUser.getNickName(),
                            currentUser.getAvatar(), enc.getValue(), currentUser.getUserId() == roomOwnerId);
                    if (ownerBullType != -2) {
                        selfResultItem.setBullType(ownerBullType);
                    }
                } else if (enc.getKey() == roomOwnerId) {
                    GameResultCenterDialog.GameResultItem item = new GameResultCenterDialog.GameResultItem(enc.getKey(),
                            roomOwnerNick, roomOwnerAvatar, enc.getValue(), true);
                    if (ownerBullType != -2 ) {
                        item.setBullType(ownerBullType);
                    }
                    // For example, owner -300 goes to the losses and a seated user with 0 goes to
                    // the wins.
                    if (enc.getValue()>=0)
                        player.add(item);
                    else
                        result.add(item);
                } else if (seatUsers != null) {
                    // Users who are neither the owner nor in seatUsers are left out of the dialog.
                    for (SeatUser user : seatUsers) {
                        if (enc.getKey() == user.getUserId()) {
                            GameResultCenterDialog.GameResultItem item =
                                    new GameResultCenterDialog.GameResultItem(enc.getKey(), user.getNickName(),
                                            user.getAvatarUri(), enc.getValue(), user.getUserId() == roomOwnerId);
                            if (ownerBullType != -2) {
                                item.setBullType(ownerBullType);
                            }
                            if (enc.getValue()>=0)
                                player.add(item);
                            else
                                result.add(item);
                            break;
                        }
                    }
                }
            }
            resultDialog = new GameResultCenterDialog.Builder(getView().getContext())
                    .setPacketKey(roomId)
                    .setResult(selfResultItem)
                    .setWinResults(player)
                    .setLoseResults(result)
                    .setSplitThreshold(response.getOwnerGiftCoins())
                    .setThreshold(response.getUserGiftCoins())
                    .setCoins(response.getOwnerRoundOffCoins())
                    .setSplitCount(response.getSiteFees())
                    .setRewardCount(response.getOwnerGameCoinNum())
                    .setGiftIds(response.getGiftProps())
                    .show();
        }
    }

    /**
     * For HAPPY_BULL with a view attached, it clears bets and banker cards and returns to
     * START_HOLD_SEAT before the bet buttons are refreshed.
     */
    public void onGameEnd() {
        switch (GameType.valueOfFromCode(gameId)) {
            case HAPPY_BULL:
                if (getView() != null) {
                    resetBetState();
                    getView().setBanker(null, characterType == UserLiveCharacterType.PLAYER);
                    clearBetInfo();
                    gameStatus = GameStatus.START_HOLD_SEAT;
                    refreshBetButtons();
                }
                break;
        }
    }
}
