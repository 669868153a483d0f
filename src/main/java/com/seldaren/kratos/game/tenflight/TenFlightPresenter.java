/*
 * Presenter for a ten-point betting game shown inside a live room. It reads the starting room
 * state from a Bundle and updates the attached view, then reacts to EventBus events for bets,
 * balances, history, room state, deal results and new rounds. It tracks the current round number
 * in `bout`, which decides whether deal results are shown and how much history to request. Bets,
 * room info and history go out through DataClient. Most view calls use getView() without a null
 * check, so `attachView` must run before `initFromBundle`. `detachView` is the teardown call: it
 * unregisters from EventBus, dismisses dialogs and clears pending delayed work.
 */
package com.seldaren.kratos.game.tenflight;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewTreeObserver;

import com.seldaren.kratos.KratosApplication;
import com.seldaren.kratos.R;
import com.seldaren.kratos.data.api.DataClient;
import com.seldaren.kratos.data.api.request.UploadTenFlightUserBetInfoRequest;
import com.seldaren.kratos.data.api.response.EnterGameTenFightResponse;
import com.seldaren.kratos.data.api.response.GameNewHundredResponse;
import com.seldaren.kratos.data.api.response.GiftNow;
import com.seldaren.kratos.data.api.response.HundredBullHistoryResponse;
import com.seldaren.kratos.data.api.response.Prop;
import com.seldaren.kratos.data.api.response.TenFlightBetInfoResponse;
import com.seldaren.kratos.data.api.response.User;
import com.seldaren.kratos.data.api.response.realm.RealmRewardProp;
import com.seldaren.kratos.data.api.socket.response.GoldPoolInfoResponse;
import com.seldaren.kratos.data.api.socket.response.RoomInfoResponse;
import com.seldaren.kratos.event.HomeKeyEvent;
import com.seldaren.kratos.event.HundredBullChipClickEvent;
import com.seldaren.kratos.event.HundredHistoryEvent;
import com.seldaren.kratos.event.HundredNewGameEvent;
import com.seldaren.kratos.event.LayoutWideHeightEvent;
import com.seldaren.kratos.event.LiveIsNoneManChangeEvent;
import com.seldaren.kratos.event.LiveUserCoinChangeEvent;
import com.seldaren.kratos.event.QueryLiveAccountResponseEvent;
import com.seldaren.kratos.event.RoomInfoEvent;
import com.seldaren.kratos.event.SendGiftEvent;
import com.seldaren.kratos.event.TenFlightBetInfoEvent;
import com.seldaren.kratos.event.TenFlightDealPokerReturnEvent;
import com.seldaren.kratos.game.GameStatus;
import com.seldaren.kratos.game.hundredBull.BetStatus;
import com.seldaren.kratos.presenter.impl.BasePresenter;
import com.seldaren.kratos.view.contract.TenFlightGameView;
import com.seldaren.kratos.view.customview.customDialog.TenFlightGoldPoolDialog;
import com.seldaren.kratos.view.customview.customDialog.TenFlightBoutHistoryDialog;
import com.seldaren.kratos.view.customview.customDialog.TenFlightJackpotInfoDialog;
import com.seldaren.kratos.view.customview.customDialog.TenFlightWinRewardDialog;
import com.seldaren.kratos.view.toast.ToastHelper;

import io.realm.Realm;
import io.realm.RealmResults;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Generic on TenFlightGameView, so the view returned by getView() supplies the Context for toasts
 * and dialogs and receives every display call.
 */
public class TenFlightPresenter extends BasePresenter<TenFlightGameView> {

    private boolean isPrivateLive;
    /**
     * Coin threshold taken from the room or owner payload; the first account response compares the
     * total coins with it to choose between maxChipId and minChipId.
     */
    private long defaultChipParam;
    private int minChipId;
    private int maxChipId;
    private long goldPool;
    private HashMap<String, GoldPoolInfoResponse> goldPoolInfo;
    /**
     * Round number of the game. The value -1 means "accept any round", so deal results are shown
     * whatever bout they carry.
     */
    private int bout;
    private List<GiftNow> gifts;
    private String roomId;
    private int roomOwnerId;
    public boolean isOwner;
    private User currentUser;
    /**
     * Sent with each uploaded bet; it comes from the bundle, defaults to -1 when absent, and is
     * reset to -1 in syncOwnerState during detach.
     */
    private int gameId = -1;
    private GameNewHundredResponse newGameResponse;
    private RoomInfoResponse roomInfo;
    private EnterGameTenFightResponse ownerInfo;
    private GameStatus gameStatus = GameStatus.NONE;
    /**
     * True until the first QueryLiveAccountResponseEvent with a body arrives; only that first
     * response picks the initial chip.
     */
    private boolean firstAccountCheck = true;
    private TenFlightWinRewardDialog winRewardDialog;
    private TenFlightBoutHistoryDialog historyDialog;
    private TenFlightGoldPoolDialog goldPoolDialog;
    private TenFlightJackpotInfoDialog poolInfoDialog;
    /**
     * Static and bound to the main looper, so every instance shares it and all delayed runnables
     * run on the UI thread. `removeCallbacksAndMessages(null)` in detachView clears everything
     * queued on it.
     */
    private static Handler mainHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
        }
    };

    /**
     * Set when a newer round arrives while the view is not betting, and cleared only when a round
     * is shown while the view is betting; the view reads it through the getter below.
     */
    private boolean pendingNewRound;
    public boolean isPendingNewRound() {
        return pendingNewRound;
    }
    /**
     * Result of the last bet reply: each handled error code sets BET_ERROR, and OK or a newly
     * shown round sets BET_OK.
     */
    private BetStatus betStatus = BetStatus.BET_OK;
    /**
     * Wall-clock time of the last HomeKeyEvent; syncOwnerState compares the view's getCoin() value
     * against it.
     */
    private long lastHomeKeyTime;

    @Override
    public void attachView(TenFlightGameView view) {
        super.attachView(view);
    }


    /**
     * Registers for events first, so replies to the room query at the end are received. It reads
     * room id, game id and owner id from the bundle, seeds chip and pool fields from one of two
     * payloads, pushes them to the view, sets isOwner, then queries the room.
     */
    public void initFromBundle(Bundle bundle) {
        EventBus.getDefault().register(this);
        currentUser = KratosApplication.getCurrentUser();
        isPrivateLive = bundle.getBoolean("isPrivateLive");
        roomId = bundle.getString("roomId");
        gameId = bundle.getInt("currentGameId");
        roomOwnerId = bundle.getInt("roomOwnerId");

        // The seat-data payload takes priority. The owner-info payload is read only when no seat
        // data is present, so at most one branch fills the chip and pool fields.
        Object seatDatas = bundle.getSerializable("extra_key_seat_datas");
        if (seatDatas != null) {
            roomInfo = (RoomInfoResponse) seatDatas;
            if (roomInfo != null) {
                // If a getter throws partway, the stack trace is printed and the fields not yet
                // assigned keep their defaults (0 or null). Execution still goes on to the bout
                // and view calls.
                try {
                    defaultChipParam = roomInfo.getUserChipDefaultParam();
                    minChipId = roomInfo.getUserParamMinChipId();
                    maxChipId = roomInfo.getUseParamMaxChipId();
                    goldPool = roomInfo.getGoldPool();
                    if (roomInfo.getGoldPoolInfo() != null) {
                        goldPoolInfo = roomInfo.getGoldPoolInfo();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

                // A bout of zero or less becomes -1, for example 0 gives -1, which makes the
                // deal-result handler accept results of any round.
                int bout = roomInfo.getBout();
                if (bout > 0) this.bout = roomInfo.getBout();
                else {
                    this.bout = -1;
                }

                getView().showRoomInfo(roomInfo);
                getView().showRoundState(roomInfo.getGameTimeOutStart());
                getView().showGoldPool(goldPool, roomInfo.getGoldPoolInfo());

                //显示个人账户
                if (roomInfo.getDealStatus() == 1 && roomInfo.getGameTimeOutStart() == 0) {
                    getView().updateBalance(roomInfo.getPlayerAccount(), roomInfo.getBankerAccount());
                }
            }
        } else {
            ownerInfo = (EnterGameTenFightResponse) bundle.getSerializable("extra_key_owner_info");
            if (ownerInfo != null) {
                try {
                    defaultChipParam = ownerInfo.getUserChipDefaultParam();
                    minChipId = ownerInfo.getUserParamMinChipId();
                    maxChipId = ownerInfo.getUseParamMaxChipId();
                    goldPool = ownerInfo.getGoldPool();
                    if (ownerInfo.getGoldPoolInfo() != null) {
                        goldPoolInfo = ownerInfo.getGoldPoolInfo();
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Unlike the seat-data branch, the owner bout is copied as is, so a 0 here stays 0
                // and does not switch on the accept-any-round behaviour.
                bout = ownerInfo.getBout();
                getView().onEnterGame(ownerInfo);
                getView().showRoundState(ownerInfo.getGameTimeOutStart());
                getView().showGoldPool(goldPool, ownerInfo.getGoldPoolInfo());
            }
        }

        // Ownership is a plain id comparison with the current user; showWinReward relies on it to
        // skip the reward dialog for the owner.
        if (KratosApplication.getCurrentUser().getUserId() == roomOwnerId) {
            isOwner = true;
        } else {
            isOwner = false;
        }

        loadRoomData();
    }

    /**
     * Waits for a global layout so getHeight() returns the laid-out size. A null view registers
     * nothing.
     */
    public void postLayoutWideHeight(View layoutView) {
        if (layoutView != null) {
            layoutView.getViewTreeObserver()
                    .addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                        @Override
                        public void onGlobalLayout() {
                            int height = layoutView.getHeight();
                            // The listener removes itself on its first call, so the height event
                            // is posted once per call of this method, with its first argument
                            // fixed at 0.
                            layoutView.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                            EventBus.getDefault().post(new LayoutWideHeightEvent(0, height));
                        }
                    });
        }
    }

    /**
     * Only non-owners get the reward dialog. The dialog is built with the given coin and gift
     * values, and a dismissal is scheduled straight after.
     */
    public void showWinReward(long totalRewardCoins, long totalStreamCoins, List<GiftNow> gifts) {
        if (!isOwner) {
            TenFlightWinRewardDialog.Builder builder = new TenFlightWinRewardDialog.Builder(getView().getContext());
            winRewardDialog = builder.withSelfBunkoNum(totalRewardCoins)
                    .withBonusNum(totalStreamCoins)
                    .withGifts(gifts)
                    .withRewardListener(new TenFlightWinRewardDialog.OnGiftSelectListener() {
                        @Override
                        public void onSendGift(GiftNow gift) {
                            sendGift(gift);
                        }
                    }).build();
            // Dismissal runs 7000 ms later unless detachView clears the shared handler first.
            dismissWinReward();
        }
    }

    /**
     * The runnable reads the field when it runs, not when it was posted, so if a newer dialog has
     * replaced it by then, the newer one is the one closed.
     */
    private void dismissWinReward() {
        mainHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (winRewardDialog != null) {
                    if (winRewardDialog.isShowing()) {
                        winRewardDialog.dismiss();
                    }
                }
            }
        }, 7000);
    }

    /**
     * Posts the chosen gift with the current user's VIP level for another subscriber to send, then
     * closes the reward dialog at once instead of waiting for the timed dismissal.
     */
    private void sendGift(GiftNow gift) {
        EventBus.getDefault().post(new SendGiftEvent(gift, KratosApplication.getCurrentUser().getVip()));
        winRewardDialog.dismiss();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBullChipClick(HundredBullChipClickEvent event) {
        getView().showBetAt(event.getView(), event.getPosition());
    }

    /**
     * Each listed error code sets BET_ERROR and shows its own toast; OK sets BET_OK and passes the
     * response to the view. A code not listed leaves betStatus unchanged and shows nothing.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onTenFlightBetInfoResponse(TenFlightBetInfoEvent event) {
        TenFlightBetInfoResponse response = event.getBetInfoResponse();
        switch (response.getCode()) {
            case BANKER_NO_BET:
                betStatus = BetStatus.BET_ERROR;
                // The error branches call getView() without a null check, unlike the OK branch, so
                // they assume the view is still attached.
                ToastHelper.showShort(getView().getContext().getString(R.string.code_banker_no_bet));
                break;
            case RESULT_CAN_NOT_BET:
                betStatus = BetStatus.BET_ERROR;
                ToastHelper.showShort(getView().getContext().getString(R.string.code_result_bet_over_amount));
                break;
            case BET_NO_PERMISSION:
                betStatus = BetStatus.BET_ERROR;
                ToastHelper.showShort(getView().getContext().getString(R.string.code_bet_no_permission));
                break;
            case BANKER_NO_PERMISSION:
                betStatus = BetStatus.BET_ERROR;
                ToastHelper.showShort(getView().getContext().getString(R.string.code_banker_no_permission));
                break;
            case BET_ERROR:
                betStatus = BetStatus.BET_ERROR;
                ToastHelper.showShort(getView().getContext().getString(R.string.code_bet_error));
                break;
            case BET_USER_STATUS_ERROR:
                betStatus = BetStatus.BET_ERROR;
                ToastHelper.showShort(getView().getContext().getString(R.string.code_bet_user_status_error));
                break;
            case BET_GAME_NO_EXIST:
                betStatus = BetStatus.BET_ERROR;
                ToastHelper.showShort(getView().getContext().getString(R.string.code_bet_game_no_exist));
                break;
            case BET_COIN_SHORT:
                betStatus = BetStatus.BET_ERROR;
                ToastHelper.showShort(getView().getContext().getString(R.string.code_bet_coin_short));
                break;
            case CAN_NOT_DEAL_ACTION:
                betStatus = BetStatus.BET_ERROR;
                ToastHelper.showShort(getView().getContext().getString(R.string.code_banker_up_115));
                break;
            case CAN_NOT_DEAL_PLAYER:
                betStatus = BetStatus.BET_ERROR;
                ToastHelper.showShort(getView().getContext().getString(R.string.code_result_can_not_bet_player));
                break;
            case BET_TIME_PASS:
                betStatus = BetStatus.BET_ERROR;
                ToastHelper.showShort(getView().getContext().getString(R.string.code_result_bet_time_pass));
                break;
            case GAME_COIN_SHORT:
                betStatus = BetStatus.BET_ERROR;
                ToastHelper.showShort(getView().getContext().getString(R.string.code_result_game_coin_short));
                break;
            case OK:
                betStatus = BetStatus.BET_OK;
                if (getView() != null) {
                    getView().showBetInfo(response);
                }
                break;
        }
    }

    /**
     * Asks DataClient for the current state of this room using the id read from the bundle.
     */
    public void loadRoomData() {
        DataClient.queryRoomInfo(roomId);
    }

    /**
     * 根据礼物fid本地查询礼物信息
     */
    public List<GiftNow> findGiftsByIds(List<String> fids) {
        if (fids != null && fids.size() == 3) {
            try {
                // The catalog is loaded from Realm only while the cache is null or empty; it
                // collects the `props` lists of every stored RealmRewardProp.
                if (gifts == null || gifts.size() <= 0) {
                    gifts = new ArrayList<>();
                    RealmResults<RealmRewardProp> all = Realm.getDefaultInstance().where(RealmRewardProp.class).findAll();
                    List<Prop> props = new ArrayList<>();
                    for (RealmRewardProp rewardProp : all) {
                        props.add(rewardProp.getProp());
                    }
                    for (int i = 0; i < props.size(); i++) {
                        Prop prop = props.get(i);
                        if (prop != null) {
                            gifts.addAll(prop.props);
                        }
                    }
                }
                // A catalog with fewer than three gifts falls through to the null return, as does
                // any exception, such as a non-numeric id failing Integer.valueOf.
                if (gifts != null && gifts.size() >= 3) {
                    List<GiftNow> giftNowList = new ArrayList<>();
                    for (int i = 0; i < fids.size(); i++) {
                        String fid = fids.get(i);
                        if (TextUtils.isEmpty(fid)) {
                            return giftNowList;
                        }
                        for (int j = 0; j < gifts.size(); j++) {
                            if (gifts.get(j).getId() == Integer.valueOf(fid)) {
                                giftNowList.add(gifts.get(j));
                                break;
                            }
                        }
                    }
                    return giftNowList;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return null;
    }

    /**
     * On the first account reply, a total above defaultChipParam selects maxChipId, otherwise
     * minChipId. With a threshold of 1000, a total of 1500 picks the max and a total of exactly
     * 1000 picks the min. Every reply then updates the balance.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUserAccountChanged(QueryLiveAccountResponseEvent event) {
        if (event.getLiveAccountResponse() != null) {
            if (firstAccountCheck) {
                if (event.getLiveAccountResponse().getTotalCoins() > defaultChipParam) {
                    getView().showCountdown(maxChipId);
                } else {
                    getView().showCountdown(minChipId);
                }
                firstAccountCheck = false;
            }

            getView().setBalance(event.getLiveAccountResponse().getTotalCoins());
        }
    }

    /**
     * Negative coin counts are ignored, while zero is still shown.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLiveUserCoinChanged(LiveUserCoinChangeEvent event) {
        if (event.getUserCoinNum() >= 0) {
            getView().setBalance(event.getUserCoinNum());
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(HundredHistoryEvent event) {
        loadHistory();
    }

    /**
     * Does nothing without a room id. The request size is the current bout, or 10 when bout is
     * zero or less: bout 25 asks for 25, while bout -1 asks for 10. A non-numeric room id makes
     * Integer.valueOf throw here, and nothing catches it.
     */
    public void loadHistory() {
        if (!TextUtils.isEmpty(roomId)) {
            int bout5 = getBout5();
            if (bout5 <= 0) bout5 = 10;
            DataClient.getPinshiHistory(Integer.valueOf(roomId),
                    bout5,
                    this::showHistoryDialog,
                    this::showHistoryDialogOnError);
        }
    }

    /**
     * A new dialog is built only when none is showing, so a reply that arrives while the history
     * dialog is open is dropped.
     */
    void showHistoryDialog(HundredBullHistoryResponse response) {
        if (historyDialog == null || !historyDialog.isShowing()) {
            historyDialog = new TenFlightBoutHistoryDialog.Builder(getView().getContext())
                    .setResponse(response)
                    .build();
        }
    }

    /**
     * The error path builds a dialog with a null response whether or not one is already showing;
     * the code and message are not used.
     */
    void showHistoryDialogOnError(DataClient.Code code, String msg, HundredBullHistoryResponse response) {
        historyDialog = new TenFlightBoutHistoryDialog.Builder(getView().getContext())
                .setResponse(null)
                .build();
    }

    /**
     * Room state is pushed to the view only while a countdown is running (timeout start above 0),
     * or after it ends once card info is present. In either case bout becomes -1 so the next deal
     * result is accepted.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(RoomInfoEvent event) {
        RoomInfoResponse roomStateResponse = event.getRoomInfoResponse();
        if (roomStateResponse != null) {
            try {
                if (roomStateResponse.getGameTimeOutStart() > 0 ||
                        (roomStateResponse.getGameTimeOutStart() == 0 && roomStateResponse.getCard_info() != null)) {
                    bout = -1;
                    getView().showRoomInfo(roomStateResponse);
                }


                //显示个人账户
                if (roomStateResponse.getDealStatus() == 1 && roomStateResponse.getGameTimeOutStart() == 0) {
                    getView().updateBalance(roomStateResponse.getPlayerAccount(), roomStateResponse.getBankerAccount());
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }


    /**
     * Results are shown when their bout equals the tracked one or when bout is -1; with bout 7, a
     * result for round 6 is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(TenFlightDealPokerReturnEvent event) {
        if (event.getDealTenFlightPokerReturnResponse() != null) {
            if (event.getDealTenFlightPokerReturnResponse().getBout() == bout || bout == -1) {
                getView().showDealResult(event.getDealTenFlightPokerReturnResponse());
            }
        }
    }

    /**
     * Handling is deferred by 200 ms on the shared handler; an event that arrives just before
     * detachView is discarded when the handler is cleared.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onNewGameResponse(HundredNewGameEvent event) {
        mainHandler.postDelayed(() -> handleNewGame(event), 200);
    }

    /**
     * If the view is betting, the round is shown at once and the pending flag and bet status are
     * reset. Otherwise the round is only marked pending when its bout is higher. With bout 5 and a
     * round 6 arriving while not betting, the flag is set and bout becomes 6. Either way bout
     * takes the new value and the room's nobody-present flag is re-posted.
     */
    void handleNewGame(HundredNewGameEvent event) {
        try {
            if (getView() != null) {
                newGameResponse = event.getNewHundredResponse();
                if (newGameResponse != null) {
                    if (getView().isBetting()) {
                        pendingNewRound = false;
                        betStatus = BetStatus.BET_OK;
                        getView().showNewHundred(newGameResponse);
                    } else {
                        if (bout < newGameResponse.getBout()) {
                            pendingNewRound = true;
                        }
                    }
                    bout = newGameResponse.getBout();
                    EventBus.getDefault().post(new LiveIsNoneManChangeEvent(event.getNewHundredResponse().getIsNoneman()));
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Skipped without a room id or while a gold pool dialog is showing. The method references bind
     * this dialog instance, so it appears after 450 ms and is dismissed at 3500 ms, about 3
     * seconds on screen, even if the field changes meanwhile.
     */
    public void showGoldPoolDialog(List<GoldPoolInfoResponse> userWins, long goldPoolReward) {
        if (!TextUtils.isEmpty(roomId)) {
            if (goldPoolDialog == null || !goldPoolDialog.isShowing()) {
                goldPoolDialog = new TenFlightGoldPoolDialog.Builder(getView().getContext())
                        .setRankings(userWins)
                        .setWinAmount(goldPoolReward)
                        .build();

                mainHandler.postDelayed(goldPoolDialog::show, 450);
                mainHandler.postDelayed(goldPoolDialog::dismiss, 3500);
            }
        }
    }

    /**
     * Builds the jackpot info dialog only when no earlier one is showing, with the given balance
     * and pool entry.
     */
    public void showPoolInfoDialog(GoldPoolInfoResponse response, long balance) {
        if (!TextUtils.isEmpty(roomId)) {
            if (poolInfoDialog == null || !poolInfoDialog.isShowing()) {
                poolInfoDialog = new TenFlightJackpotInfoDialog.Builder(getView().getContext())
                        .setBalance(balance)
                        .setResponse(response)
                        .build();
            }
        }
    }


    /**
     * Sends the bet with the room id and the gameId from the bundle; after detachView the id sent
     * would be -1.
     */
    public void uploadBet(int betType, int betNum) {
        DataClient.uploadBetInfo(new UploadTenFlightUserBetInfoRequest(betType, betNum, roomId, gameId, false));
    }

    /**
     * Points 1 to 18 each have their own banker image; 0, negatives and anything above 18 fall to
     * the no-bull banker image.
     */
    public int getBankerPointImage(int point) {
        int bankerPoint;
        switch (point) {
            case 1:
                bankerPoint = R.drawable.live_hundred_point_one_banker;
                break;
            case 2:
                bankerPoint = R.drawable.live_hundred_point_two_banker;
                break;
            case 3:
                bankerPoint = R.drawable.live_hundred_point_three_banker;
                break;
            case 4:
                bankerPoint = R.drawable.live_hundred_point_four_banker;
                break;
            case 5:
                bankerPoint = R.drawable.live_hundred_point_five_banker;
                break;
            case 6:
                bankerPoint = R.drawable.live_hundred_point_six_banker;
                break;
            case 7:
                bankerPoint = R.drawable.live_hundred_point_seven_banker;
                break;
            case 8:
                bankerPoint = R.drawable.live_hundred_point_eight_banker;
                break;
            case 9:
                bankerPoint = R.drawable.live_hundred_point_nine_banker;
                break;
            case 10:
                bankerPoint = R.drawable.live_hundred_point_ten_banker;
                break;
            case 11:
                bankerPoint = R.drawable.live_ten_flight_point_11_banker;
                break;
            case 12:
                bankerPoint = R.drawable.live_ten_flight_point_12_banker;
                break;
            case 13:
                bankerPoint = R.drawable.live_ten_flight_point_13_banker;
                break;
            case 14:
                bankerPoint = R.drawable.live_ten_flight_point_14_banker;
                break;
            case 15:
                bankerPoint = R.drawable.live_ten_flight_point_15_banker;
                break;
            case 16:
                bankerPoint = R.drawable.live_ten_flight_point_16_banker;
                break;
            case 17:
                bankerPoint = R.drawable.live_ten_flight_point_17_banker;
                break;
            case 18:
                bankerPoint = R.drawable.live_ten_flight_point_18_banker;
                break;
            default:
                bankerPoint = R.drawable.live_hundred_point_no_bull_banker;
        }
        return bankerPoint;
    }


    /***
     * 获取闲家点数logo
     * @param point 闲家点数
     * @param result  闲家结果
     */
    public int getPlayerPointImage(int point, int result) {
        int playerPoint;
        switch (point) {
            case 1:
                playerPoint = result == 1 ? R.drawable.live_hundred_point_one_player_win : R.drawable.live_hundred_point_one_player_fail;
                break;
            case 2:
                playerPoint = result == 1 ? R.drawable.live_hundred_point_two_player_win : R.drawable.live_hundred_point_two_player_fail;
                break;
            case 3:
                playerPoint = result == 1 ? R.drawable.live_hundred_point_three_player_win : R.drawable.live_hundred_point_three_player_fail;
                break;
            case 4:
                playerPoint = result == 1 ? R.drawable.live_hundred_point_four_player_win : R.drawable.live_hundred_point_four_player_fail;
                break;
            case 5:
                playerPoint = result == 1 ? R.drawable.live_hundred_point_five_player_win : R.drawable.live_hundred_point_five_player_fail;
                break;
            case 6:
                playerPoint = result == 1 ? R.drawable.live_hundred_point_six_player_win : R.drawable.live_hundred_point_six_player_fail;
                break;
            case 7:
                playerPoint = result == 1 ? R.drawable.live_hundred_point_seven_player_win : R.drawable.live_hundred_point_seven_player_fail;
                break;
            case 8:
                playerPoint = result == 1 ? R.drawable.live_hundred_point_eight_player_win : R.drawable.live_hundred_point_eight_player_fail;
                break;
            case 9:
                playerPoint = result == 1 ? R.drawable.live_hundred_point_nine_player_win : R.drawable.live_hundred_point_nine_player_fail;
                break;
            case 10:
                playerPoint = result == 1 ? R.drawable.live_hundred_point_ten_player_win : R.drawable.live_hundred_point_ten_player_fail;
                break;
            case 11:
                playerPoint = result == 1 ? R.drawable.live_tenflight_point_11_player_win : R.drawable.live_tenflight_point_11_player_fail;
                break;
            case 12:
                playerPoint = result == 1 ? R.drawable.live_tenflight_point_12_player_win : R.drawable.live_tenflight_point_12_player_fail;
                break;
            case 13:
                playerPoint = result == 1 ? R.drawable.live_tenflight_point_13_player_win : R.drawable.live_tenflight_point_13_player_fail;
                break;
            case 14:
                playerPoint = result == 1 ? R.drawable.live_tenflight_point_14_player_win : R.drawable.live_tenflight_point_14_player_fail;
                break;
            case 15:
                playerPoint = result == 1 ? R.drawable.live_tenflight_point_15_player_win : R.drawable.live_tenflight_point_15_player_fail;
                break;
            case 16:
                playerPoint = result == 1 ? R.drawable.live_tenflight_point_16_player_win : R.drawable.live_tenflight_point_16_player_fail;
                break;
            case 17:
                playerPoint = result == 1 ? R.drawable.live_tenflight_point_17_player_win : R.drawable.live_tenflight_point_17_player_fail;
                break;
            case 18:
                playerPoint = result == 1 ? R.drawable.live_tenflight_point_18_player_win : R.drawable.live_tenflight_point_18_player_fail;
                break;
            case -1:
                playerPoint = result == 1 ? R.drawable.live_hundred_point_no_bull_player_win : R.drawable.live_hundred_point_no_bull_player_fail;
                break;
            default:
                playerPoint = R.drawable.live_hundred_point_no_bull_player_fail;
                break;
        }
        return playerPoint;
    }

    /**
     * Returns the tracked bout, the same value loadHistory uses for its request size.
     */
    public int getBout5() {
        return bout;
    }

    public TenFlightWinRewardDialog getWinRewardDialog() {
        return winRewardDialog;
    }

    public BetStatus getBetStatus() {
        return betStatus;
    }


    /**
     * Unregisters first, so no event handler runs during teardown. syncOwnerState runs before
     * super.detachView because it still needs getView(). Clearing the handler last drops pending
     * dismissals, delayed dialog shows and deferred new-round handling.
     */
    @Override
    public void detachView() {
        EventBus.getDefault().unregister(this);
        syncOwnerState();
        super.detachView();
        dismissAllDialogs();
        if (mainHandler != null) mainHandler.removeCallbacksAndMessages(null);
    }

    /**
     * Closes only the dialogs that exist and are showing; the fields keep their references.
     */
    private void dismissAllDialogs() {
        if (winRewardDialog != null && winRewardDialog.isShowing())
            winRewardDialog.dismiss();

        if (historyDialog != null && historyDialog.isShowing())
            historyDialog.dismiss();

        if (goldPoolDialog != null && goldPoolDialog.isShowing())
            goldPoolDialog.dismiss();

        if (poolInfoDialog != null && poolInfoDialog.isShowing())
            poolInfoDialog.dismiss();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(HomeKeyEvent event) {
        // Only the time is recorded; syncOwnerState reads it during detach.
        lastHomeKeyTime = System.currentTimeMillis();
    }

    /**
     * Resets gameId to -1. The coin-return toast is shown only while the view reports remaining
     * time above 0 and its getCoin() value exceeds lastHomeKeyTime. The loading state is set to
     * true for the room owner and false for everyone else. Any exception, such as a null view in
     * the owner check, is printed and ignored.
     */
    private void syncOwnerState() {
        try {
            gameId = -1;
            if (getView() != null && getView().getRemainingTime() > 0 && getView().getCoin() > lastHomeKeyTime) {
                ToastHelper.showText(getView().getContext(), getView().getContext().getString(R.string.toast_user_back_coin), 0);
            }
            if (KratosApplication.getCurrentUser().getUserId() == roomOwnerId) {
                getView().setLoading(true);
            } else {
                getView().setLoading(false);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
