/*
 * Presenter for a betting card game shown inside a live room, turning EventBus messages into calls
 * on an OdysseyGameView. initWithBundle must run after attachView, because it calls getView() at
 * once; it seeds chip settings and the round number from either room seat data or owner entry
 * info, registers for events and requests room data. Room info, deal, new-game, bet-result and
 * balance events then arrive on the main thread and update the view, while bout, betStatus and
 * pendingNewGame carry round state between handlers. detachView undoes the registration, dismisses
 * the reward and history dialogs and clears the shared handler. Small lookup methods map point and
 * card-type numbers to drawables.
 */
package com.seldaren.kratos.game.odyssey;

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
import com.seldaren.kratos.data.api.SuccessCallback;
import com.seldaren.kratos.data.api.request.UploadOdysseyUserBetInfoRequest;
import com.seldaren.kratos.data.api.response.EnterGameOdysseyResponse;
import com.seldaren.kratos.data.api.response.GameNewHundredResponse;
import com.seldaren.kratos.data.api.response.GiftNow;
import com.seldaren.kratos.data.api.response.OdysseyBetInfoResponse;
import com.seldaren.kratos.data.api.response.OdysseyHistoryResponse;
import com.seldaren.kratos.data.api.response.Prop;
import com.seldaren.kratos.data.api.response.User;
import com.seldaren.kratos.data.api.response.realm.RealmRewardProp;
import com.seldaren.kratos.data.api.socket.response.RoomInfoResponse;
import com.seldaren.kratos.event.HomeKeyEvent;
import com.seldaren.kratos.event.HundredBullChipClickEvent;
import com.seldaren.kratos.event.HundredHistoryEvent;
import com.seldaren.kratos.event.HundredNewGameEvent;
import com.seldaren.kratos.event.LayoutWideHeightEvent;
import com.seldaren.kratos.event.LiveIsNoneManChangeEvent;
import com.seldaren.kratos.event.LiveUserCoinChangeEvent;
import com.seldaren.kratos.event.OdysseyBetInfoEvent;
import com.seldaren.kratos.event.OdysseyDealPokerReturnEvent;
import com.seldaren.kratos.event.QueryLiveAccountResponseEvent;
import com.seldaren.kratos.event.RoomInfoEvent;
import com.seldaren.kratos.event.SendGiftEvent;
import com.seldaren.kratos.game.GameStatus;
import com.seldaren.kratos.game.hundredBull.BetStatus;
import com.seldaren.kratos.presenter.impl.BasePresenter;
import com.seldaren.kratos.view.contract.OdysseyGameView;
import com.seldaren.kratos.view.customview.customDialog.OdysseyHistoryDialog;
import com.seldaren.kratos.view.customview.customDialog.TenFlightWinRewardDialog;
import com.seldaren.kratos.view.toast.ToastHelper;

import io.realm.Realm;
import io.realm.RealmQuery;
import io.realm.RealmResults;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 游戏
 */
public class OdysseyPresenter extends BasePresenter<OdysseyGameView> {
    /**
     * Entry info, read only when the Bundle carries no seat data.
     */
    private EnterGameOdysseyResponse ownerInfo;
    private RoomInfoResponse roomInfo;
    private String roomId;
    /**
     * Compared with the current user's id to set isOwner and to choose the loading state on
     * detach.
     */
    private int roomOwnerId;
    /**
     * Owners never get the win-reward dialog; see showWinReward.
     */
    public boolean isOwner;
    /**
     * Only the first account response picks the starting chip; later ones just refresh the
     * balance.
     */
    private boolean firstAccountUpdate = true;
    private boolean isPrivateLive;
    /**
     * Current round number; -1 means deal events from any round are accepted, and
     * requestBetHistory swaps non-positive values for 10.
     */
    private int bout;
    /**
     * Sent with every bet in placeBet; checkUserBackCoins resets it to -1.
     */
    private int gameId = -1;// 游戏id
    private GameNewHundredResponse newGameResponse;
    /**
     * Coin threshold that decides between maxChipId and minChipId on the first account update.
     */
    private long defaultChip;
    private int minChipId;
    private int maxChipId;
    private int betRatio;
    private GameStatus gameStatus = GameStatus.NONE;
    private User currentUser;
    private TenFlightWinRewardDialog winRewardDialog;
    private OdysseyHistoryDialog historyDialog;
    /**
     * Time of the last home-key press, compared with the view's bet limit in checkUserBackCoins;
     * stays 0 if home was never pressed.
     */
    private long lastHomeKeyTime;
    /**
     * Set when a newer round arrives while the view is not betting; cleared when a round is handed
     * to the view.
     */
    private boolean pendingNewGame;// 是否有待处理的新局


    /**
     * Bound to the main looper, so the delayed runnables below run on the UI thread. Being static,
     * it is shared by every instance, and removeCallbacksAndMessages(null) in detachView clears
     * every runnable pending on it.
     */
    private static Handler mainHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
        }
    };
    /**
     * Lazily filled cache of reward gifts flattened from all stored RealmRewardProp rows; see
     * getPropsByIds.
     */
    private List<GiftNow> rewardProps;


    @Override
    public void attachView(OdysseyGameView view) {
        super.attachView(view);
    }

    /**
     * Result of the latest bet response; any listed error code sets BET_ERROR, and OK or a new
     * round while betting sets BET_OK.
     */
    private BetStatus betStatus = BetStatus.BET_OK;


    /**
     * Registers for events first, so the RoomInfoEvent answering fetchRoomData at the end cannot
     * be missed.
     */
    public void initWithBundle(Bundle args) {
        EventBus.getDefault().register(this);
        currentUser = KratosApplication.getCurrentUser();
        isPrivateLive = args.getBoolean("isPrivateLive");
        roomId = args.getString("roomId");
        gameId = args.getInt("currentGameId");
        roomOwnerId = args.getInt("roomOwnerId");
        // Seat data wins; owner info is looked up only when the seat-data key is absent.
        if (args.getSerializable("extra_key_seat_datas") != null) {
            roomInfo = (RoomInfoResponse) args.getSerializable("extra_key_seat_datas");
            if (roomInfo != null) {
                // If a getter throws, the chip fields keep their earlier values (0 on a fresh
                // presenter) and setup goes on.
                try {
                    defaultChip = roomInfo.getUserChipDefaultParam();
                    minChipId = roomInfo.getUserParamMinChipId();
                    maxChipId = roomInfo.getUseParamMaxChipId();
                    betRatio = roomInfo.getBetRatio();
                } catch (Exception e) {
                    e.printStackTrace();
                }

                // A non-positive bout becomes -1 so that the deal handler accepts any round, e.g.
                // getBout() 0 gives -1 and getBout() 7 stays 7.
                if (roomInfo.getBout() > 0) {
                    bout = roomInfo.getBout();
                } else {
                    bout = -1;
                }
                getView().onRoomInfo(roomInfo);
                getView().showWinner(roomInfo.getGameTimeOutStart());
                // Bet totals are restored only when dealStatus is 1 and the countdown start is 0,
                // the same test the RoomInfoEvent handler uses.
                if (roomInfo.getDealStatus() == 1 && roomInfo.getGameTimeOutStart() == 0) {
                    getView().setBetAmount(roomInfo.getPlayerAccount(), roomInfo.getBankerAccount());
                }
            }
        } else {
            ownerInfo = (EnterGameOdysseyResponse) args.getSerializable("extra_key_owner_info");
            if (ownerInfo != null) {
                try {
                    defaultChip = ownerInfo.getUserChipDefaultParam();
                    minChipId = ownerInfo.getUserParamMinChipId();
                    maxChipId = ownerInfo.getUseParamMaxChipId();
                    betRatio = ownerInfo.getBetRatio();
                } catch (Exception e) {
                    e.printStackTrace();
                }

                // Unlike the seat-data path, the owner bout is copied as is, with no mapping of 0
                // to -1.
                bout = ownerInfo.getBout();
                getView().onEnterGame(ownerInfo);
                getView().showWinner(ownerInfo.getGameTimeOutStart());
            }
        }
        if (KratosApplication.getCurrentUser().getUserId() == roomOwnerId) {
            isOwner = true;
        } else {
            isOwner = false;
        }
        // Runs last, after registration and the view setup above.
        fetchRoomData();
    }

    // 监听布局高度
    public void observeLayoutHeight(final View observeView) {
        if (observeView != null) {
            ViewTreeObserver vto = observeView.getViewTreeObserver();
            vto.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    int parentWidth = observeView.getHeight();
                    ViewTreeObserver vto = observeView.getViewTreeObserver();
                    // The listener removes itself before posting, so the event is sent once, on
                    // the first global layout pass.
                    vto.removeGlobalOnLayoutListener(this);
                    EventBus.getDefault().post(new LayoutWideHeightEvent(0, parentWidth));
                }
            });
        }
    }

    /**
     * For non-owners only, builds the reward dialog from the round's earnings, bonus and up to
     * three gifts, and schedules dismissWinReward 7 * 1000 = 7000 ms later on the main handler.
     */
    public void showWinReward(long tempEarn, long betawinRewardRatio, List<GiftNow> gifts) {
        if (!isOwner) {
            winRewardDialog = new TenFlightWinRewardDialog.Builder(getView().getContext())
                    .withSelfBunkoNum(tempEarn)
                    .withBonusNum(betawinRewardRatio)
                    .withGifts(gifts)
                    .withRewardListener(new TenFlightWinRewardDialog.OnGiftSelectListener() {
                        @Override
                        public void onSendGift(GiftNow gift) {
                            OdysseyPresenter.this.sendGift(gift);
                        }
                    })
                    .build();
            mainHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    OdysseyPresenter.this.dismissWinReward();
                }
            }, 7 * 1000);
        }
    }

    /**
     * Reached through the dialog's gift listener; posts the gift with the user's current VIP
     * level, then closes the dialog.
     */
    private void sendGift(GiftNow gift) {
        EventBus.getDefault().post(new SendGiftEvent(gift, KratosApplication.getCurrentUser().getVip()));
        winRewardDialog.dismiss();
    }

    /**
     * Checks for null and isShowing, so the delayed call does nothing if the dialog was never
     * built or is already closed.
     */
    final void dismissWinReward() {
        if (winRewardDialog != null && winRewardDialog.isShowing()) {
            winRewardDialog.dismiss();
        }
    }

    /**
     * 投注
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBullChipClick(HundredBullChipClickEvent event) {
        getView().showBetChip(event.getView(), event.getPosition());
    }

    /**
     * Each listed error code sets BET_ERROR and shows its message; only OK sets BET_OK and
     * forwards the response. A code not listed here leaves betStatus unchanged and shows nothing.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onTenFlightBetInfoResponse(OdysseyBetInfoEvent event) {
        OdysseyBetInfoResponse response = event.getBetInfoResponse();
        switch (response.getCode()) {
            case BANKER_NO_BET:// 庄家不可下注
                betStatus = BetStatus.BET_ERROR;
                ToastHelper.showShort(getView().getContext().getString(R.string.code_banker_no_bet));
                break;
            case RESULT_CAN_NOT_BET:// 已发结果,请等待下一把
                betStatus = BetStatus.BET_ERROR;
                ToastHelper.showShort(getView().getContext().getString(R.string.code_result_bet_over_amount));
                break;

            case BET_NO_PERMISSION: // 下注权限为不许下注
                betStatus = BetStatus.BET_ERROR;
                ToastHelper.showShort(getView().getContext().getString(R.string.code_bet_no_permission));
                break;

            case BANKER_NO_PERMISSION: // 庄家身份为禁止下庄
                betStatus = BetStatus.BET_ERROR;
                ToastHelper.showShort(getView().getContext().getString(R.string.code_banker_no_permission));
                break;

            case BET_ERROR: // 下注错误
                betStatus = BetStatus.BET_ERROR;
                ToastHelper.showShort(getView().getContext().getString(R.string.code_bet_error));
                break;

            case BET_USER_STATUS_ERROR: // 下注用户状态错误
                betStatus = BetStatus.BET_ERROR;
                ToastHelper.showShort(getView().getContext().getString(R.string.code_bet_user_status_error));
                break;

            case BET_GAME_NO_EXIST: // 场次信息不存在
                betStatus = BetStatus.BET_ERROR;
                ToastHelper.showShort(getView().getContext().getString(R.string.code_bet_game_no_exist));
                break;

            case BET_COIN_SHORT: // 余额不足
                betStatus = BetStatus.BET_ERROR;
                ToastHelper.showShort(getView().getContext().getString(R.string.code_bet_coin_short));
                break;

            case CAN_NOT_DEAL_ACTION: //  庄长时间离开
                betStatus = BetStatus.BET_ERROR;
                ToastHelper.showShort(getView().getContext().getString(R.string.code_banker_up_115));
                break;
            case CAN_NOT_DEAL_PLAYER: // 玩家已经上庄，不可下注
                betStatus = BetStatus.BET_ERROR;
                ToastHelper.showShort(getView().getContext().getString(R.string.code_result_can_not_bet_player));
                break;
            case BET_TIME_PASS: // 下注时间已经过
                betStatus = BetStatus.BET_ERROR;
                ToastHelper.showShort(getView().getContext().getString(R.string.code_result_bet_time_pass));
                break;

            case GAME_COIN_SHORT: // 游戏币不足，禁止下注
                betStatus = BetStatus.BET_ERROR;
                ToastHelper.showShort(getView().getContext().getString(R.string.code_result_game_coin_short));
                break;
            case OK:
                betStatus = BetStatus.BET_OK;

                // Only this branch checks for a detached view before using it.
                if (getView() != null) {
                    getView().onBetInfo(response);
                }
                break;
        }
    }


    /**
     * The answer comes back as a RoomInfoEvent, handled by onEventMainThread(RoomInfoEvent).
     */
    public void fetchRoomData() {
        DataClient.requestRoomData(roomId);
    }


    /**
     * Needs exactly three ids, otherwise null. Gifts are matched by numeric id in cache order, and
     * scanning stops at the first empty id, so ["5", "", "7"] yields only gift 5. Unmatched ids
     * are skipped, so the list can hold zero to three gifts. A non-numeric id throws inside the
     * try and the method returns null.
     */
    public List<GiftNow> getPropsByIds(List<String> ids) {
        if (ids == null || ids.size() != 3) {
            return null;
        }
        try {
            // The cache is loaded from Realm once; it is reloaded only while it is empty.
            if (rewardProps == null || rewardProps.size() <= 0) {
                rewardProps = new ArrayList<>();
                Realm realm = Realm.getDefaultInstance();
                RealmQuery<RealmRewardProp> query = realm.where(RealmRewardProp.class);
                RealmResults<RealmRewardProp> results = query.findAll();
                List<Prop> propList = new ArrayList<>();
                for (final RealmRewardProp realmRewardProp : results) {

                    propList.add(realmRewardProp.getProp());
                }
                for (int i = 0; i < propList.size(); i++) {
                    Prop prop = propList.get(i);
                    if (prop != null) {
                        rewardProps.addAll(prop.props);
                    }
                }
            }
            // With fewer than three cached gifts, null is returned even when an id would match.
            if (rewardProps != null && rewardProps.size() >= 3) {
                List<GiftNow> gifts = new ArrayList<>();
                for (int i = 0; i < ids.size(); i++) {
                    String id = ids.get(i);
                    if (TextUtils.isEmpty(id)) {// 空
                        break;
                    } else {
                        for (int j = 0; j < rewardProps.size(); j++) {
                            // The first cached gift with that id is taken; a repeated id adds the
                            // same gift twice.
                            if (rewardProps.get(j).getId() == Integer.valueOf(id)) {
                                gifts.add(rewardProps.get(j));
                                break;
                            }
                        }

                    }
                }
                return gifts;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * On the first response, more coins than defaultChip selects maxChipId, otherwise minChipId:
     * with defaultChip 1000, 1500 coins gives maxChipId and exactly 1000 gives minChipId.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUserAccountChanged(QueryLiveAccountResponseEvent event) {
        if (event.getLiveAccountResponse() != null) {
            if (firstAccountUpdate) {
                if (event.getLiveAccountResponse().getTotalCoins() > defaultChip) {
                    getView().setCountdown(maxChipId);
                } else {
                    getView().setCountdown(minChipId);
                }
                firstAccountUpdate = false;
            }
            getView().setBalance(event.getLiveAccountResponse().getTotalCoins());
        }
    }


    /**
     * Negative coin counts are ignored; zero still updates the balance.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLiveUserCoinChanged(LiveUserCoinChangeEvent event) {
        if (event.getUserCoinNum() >= 0) {
            getView().setBalance(event.getUserCoinNum());
        }
    }

    // 下注历史
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(HundredHistoryEvent event) {
        requestBetHistory();
    }

    /**
     * Does nothing when roomId is empty, and roomId must parse as an int. A bout of 0 or -1
     * requests 10 rounds, while bout 25 requests 25.
     */
    public void requestBetHistory() {


        if (!TextUtils.isEmpty(roomId)) {
            int requestBout = this.bout;
            if (requestBout <= 0) {
                requestBout = 10;
            }
            DataClient.requestOdysseyHistory(Integer.valueOf(roomId), requestBout, new SuccessCallback() {
                @Override
                public void onSuccess(Object data) {
                    showHistory((OdysseyHistoryResponse) data);
                }
            }, (code, errMsg, response) -> showHistoryError(code, errMsg, (OdysseyHistoryResponse) response));
        }
    }

    /**
     * A new dialog is built only if none is showing, so repeated requests do not stack dialogs.
     */
    private void showHistory(OdysseyHistoryResponse data) {
        if (historyDialog == null || !historyDialog.isShowing()) {
            historyDialog = new OdysseyHistoryDialog.Builder(getView().getContext()).setResponse(
                    data).build();
        }
    }

    /**
     * Code and message are not used; the dialog is built with a null response in their place.
     */
    void showHistoryError(DataClient.Code code, String errMsg, OdysseyHistoryResponse response) {
        historyDialog = new OdysseyHistoryDialog.Builder(getView().getContext()).setResponse(
                null).build();
    }

    /**
     * The view is updated, and bout set to -1, when the countdown start is positive, or when it is
     * 0 and card info exists; otherwise neither happens. Errors thrown by the view are caught and
     * printed.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(RoomInfoEvent event) {
        RoomInfoResponse response = event.getRoomInfoResponse();
        if (response != null) {
            try {
                if (response.getGameTimeOutStart() > 0) {
                    bout = -1;
                    getView().onRoomInfo(response);
                } else {
                    if (response.getGameTimeOutStart() == 0 && response.getCard_info() != null) {
                        bout = -1;
                        getView().onRoomInfo(response);
                    }
                }
                if (response.getDealStatus() == 1 && response.getGameTimeOutStart() == 0) {
                    getView().setBetAmount(response.getPlayerAccount(), response.getBankerAccount());
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }


    //发牌
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(OdysseyDealPokerReturnEvent event) {
        if (event.getDealOdysseyPokerReturnResponse() != null) {
            if (event.getDealOdysseyPokerReturnResponse().getBout() == bout ||
                    bout == -1) {
                getView().onDeal(event.getDealOdysseyPokerReturnResponse());
            }
        }
    }

    // 是否有待处理的新局
    public boolean isPendingNewGame() {
        return pendingNewGame;
    }

    //使用游戏数据
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onNewGameResponse(final HundredNewGameEvent event) {
        mainHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                OdysseyPresenter.this.handleNewGame(event);
            }
        }, 200);
    }

    /**
     * While the view is betting, the round goes straight to the view and betStatus resets.
     * Otherwise it is only marked pending when its bout is larger: stored bout 4 or -1 with
     * incoming 5 sets the flag, and incoming 3 does not. In both cases the incoming bout replaces
     * the stored one and the no-one-present flag is posted.
     */
    void handleNewGame(HundredNewGameEvent event) {
        try {
            if (getView() != null) {
                newGameResponse = event.getNewHundredResponse();
                if (newGameResponse != null) {
                    if (getView().isBetting()) {
                        pendingNewGame = false;
                        betStatus = BetStatus.BET_OK;
                        getView().onNewGame(newGameResponse);
                    } else {
                        if (bout < newGameResponse.getBout()) {
                            pendingNewGame = true;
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
     * The server's answer arrives as an OdysseyBetInfoEvent and is handled by
     * onTenFlightBetInfoResponse.
     */
    public void placeBet(int bullChip, int chipId) {
        DataClient.uploadOdysseyUserBetInfo(new UploadOdysseyUserBetInfoRequest(bullChip, chipId,
                roomId, gameId, false));
    }

    /**
     * 庄家点数图片
     */
    public int getBankerPointDrawable(int point) {
        int iconId;
        switch (point) {
            case 1:
                iconId = R.drawable.live_hundred_point_one_banker;
                break;
            case 2:
                iconId = R.drawable.live_hundred_point_two_banker;
                break;
            case 3:
                iconId = R.drawable.live_hundred_point_three_banker;
                break;
            case 4:
                iconId = R.drawable.live_hundred_point_four_banker;
                break;
            case 5:
                iconId = R.drawable.live_hundred_point_five_banker;
                break;
            case 6:
                iconId = R.drawable.live_hundred_point_six_banker;
                break;
            case 7:
                iconId = R.drawable.live_hundred_point_seven_banker;
                break;
            case 8:
                iconId = R.drawable.live_hundred_point_eight_banker;
                break;
            case 9:
                iconId = R.drawable.live_hundred_point_nine_banker;
                break;
            case 10:
                iconId = R.drawable.live_hundred_point_ten_banker;
                break;
            case 11:
                iconId = R.drawable.live_ten_flight_point_11_banker;
                break;
            case 12:
                iconId = R.drawable.live_ten_flight_point_12_banker;
                break;
            case 13:
                iconId = R.drawable.live_ten_flight_point_13_banker;
                break;
            case 14:
                iconId = R.drawable.live_ten_flight_point_14_banker;
                break;
            case 15:
                iconId = R.drawable.live_ten_flight_point_15_banker;
                break;
            case 16:
                iconId = R.drawable.live_ten_flight_point_16_banker;
                break;
            case 17:
                iconId = R.drawable.live_ten_flight_point_17_banker;
                break;
            case 18:
                iconId = R.drawable.live_ten_flight_point_18_banker;
                break;
            default:
                iconId = R.drawable.live_hundred_point_no_bull_banker;
                break;
        }
        return iconId;
    }

    // 10飞
    public int getPlayerPointDrawable(int point, int win) {
        int iconId;
        switch (point) {
            case 1:
                iconId = win == 1 ? R.drawable.live_hundred_point_one_player_win
                        : R.drawable.live_hundred_point_one_player_fail;
                break;
            case 2:
                iconId = win == 1 ? R.drawable.live_hundred_point_two_player_win
                        : R.drawable.live_hundred_point_two_player_fail;
                break;
            case 3:
                iconId = win == 1 ? R.drawable.live_hundred_point_three_player_win
                        : R.drawable.live_hundred_point_three_player_fail;
                break;
            case 4:
                iconId = win == 1 ? R.drawable.live_hundred_point_four_player_win
                        : R.drawable.live_hundred_point_four_player_fail;
                break;
            case 5:
                iconId = win == 1 ? R.drawable.live_hundred_point_five_player_win
                        : R.drawable.live_hundred_point_five_player_fail;
                break;
            case 6:
                iconId = win == 1 ? R.drawable.live_hundred_point_six_player_win
                        : R.drawable.live_hundred_point_six_player_fail;
                break;
            case 7:
                iconId = win == 1 ? R.drawable.live_hundred_point_seven_player_win
                        : R.drawable.live_hundred_point_seven_player_fail;
                break;
            case 8:
                iconId = win == 1 ? R.drawable.live_hundred_point_eight_player_win
                        : R.drawable.live_hundred_point_eight_player_fail;
                break;
            case 9:
                iconId = win == 1 ? R.drawable.live_hundred_point_nine_player_win
                        : R.drawable.live_hundred_point_nine_player_fail;
                break;
            case 10:
                iconId = win == 1 ? R.drawable.live_hundred_point_ten_player_win
                        : R.drawable.live_hundred_point_ten_player_fail;
                break;
            case 11:
                iconId = win == 1 ? R.drawable.live_tenflight_point_11_player_win
                        : R.drawable.live_tenflight_point_11_player_fail;
                break;
            case 12:
                iconId = win == 1 ? R.drawable.live_tenflight_point_12_player_win
                        : R.drawable.live_tenflight_point_12_player_fail;
                break;
            case 13:
                iconId = win == 1 ? R.drawable.live_tenflight_point_13_player_win
                        : R.drawable.live_tenflight_point_13_player_fail;
                break;
            case 14:
                iconId = win == 1 ? R.drawable.live_tenflight_point_14_player_win
                        : R.drawable.live_tenflight_point_14_player_fail;
                break;
            case 15:
                iconId = win == 1 ? R.drawable.live_tenflight_point_15_player_win
                        : R.drawable.live_tenflight_point_15_player_fail;
                break;
            case 16:
                iconId = win == 1 ? R.drawable.live_tenflight_point_16_player_win
                        : R.drawable.live_tenflight_point_16_player_fail;
                break;
            case 17:
                iconId = win == 1 ? R.drawable.live_tenflight_point_17_player_win
                        : R.drawable.live_tenflight_point_17_player_fail;
                break;
            case 18:
                iconId = win == 1 ? R.drawable.live_tenflight_point_18_player_win
                        : R.drawable.live_tenflight_point_18_player_fail;
                break;
            case -1:
                iconId = win == 1 ? R.drawable.live_hundred_point_no_bull_player_win
                        : R.drawable.live_hundred_point_no_bull_player_fail;
                break;
            default:
                iconId = R.drawable.live_hundred_point_no_bull_player_fail;
                break;
        }
        return iconId;
    }


    /**
     * Types 1 to 5 and 7 have their own images; 6, 0 and any other value get the default image.
     */
    public int getCardTypeDrawable(int cardType) {
        int res;
        switch (cardType) {
            case 5:
                res = R.drawable.odyssey_duizi;
                break;
            case 4:
                res = R.drawable.odyssey_shunzi;
                break;
            case 3:
                res = R.drawable.odyssey_jinhua;
                break;
            case 2:
                res = R.drawable.odyssey_shunjin;
                break;
            case 1:
                res = R.drawable.odyssey_baozi;
                break;
            case 7:
                res = R.drawable.odyssey_special;
                break;
            default:
                res = R.drawable.odyssey_danzhang;
                break;
        }
        return res;
    }

    /**
     * Returns the stored round number, which may be -1.
     */
    public int getBout4() {
        return bout;
    }


    public TenFlightWinRewardDialog getWinRewardDialog() {
        return winRewardDialog;
    }

    public BetStatus getBetStatus() {
        return betStatus;
    }

    /**
     * Unregisters first, so no event handler runs during teardown. checkUserBackCoins runs before
     * super.detachView, and it calls getView() for the toast and loading state.
     */
    @Override
    public void detachView() {
        EventBus.getDefault().unregister(this);
        checkUserBackCoins();
        super.detachView();
        dismissDialogs();
        if (mainHandler != null) {

        }
        // Clears the pending reward dismissal and new-game runnables; because the handler is
        // static, this also clears runnables queued by any other instance.
        mainHandler.removeCallbacksAndMessages(null);
    }

    private void dismissDialogs() {
        if (winRewardDialog != null && winRewardDialog.isShowing()) {
            winRewardDialog.dismiss();
        }
        if (historyDialog != null && historyDialog.isShowing()) {
            historyDialog.dismiss();
        }
    }

    /**
     * Only records the time; checkUserBackCoins reads it on detach.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(HomeKeyEvent event) {
        lastHomeKeyTime = System.currentTimeMillis();
    }

    /**
     * Shows the coin-return toast when the balance is positive and the view's bet limit is later
     * than the last home-key time; with home never pressed that time is 0, so any positive limit
     * qualifies. Loading is then set to true for the room owner and false for others. Exceptions
     * are caught and printed.
     */
    private void checkUserBackCoins() {
        try {
            gameId = -1;
            if (getView() != null && getView().getBalance() > 0
                    && getView().getBetLimit() > lastHomeKeyTime) {
                ToastHelper.showText(getView().getContext(),
                        getView().getContext().getString(R.string.toast_user_back_coin), 0);
            }
            getView().setLoading(KratosApplication.getCurrentUser().getUserId() == roomOwnerId);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }
}
