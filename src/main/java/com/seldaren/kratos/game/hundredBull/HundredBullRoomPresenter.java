/*
 * Drives the client side of a room game where players bet on a round against a banker: it keeps
 * the round number, the current banker, the chip parameters and the last bet result, and pushes
 * each change to a HundredBullView. initFromArguments must run after attachView, because it calls
 * getView(). It registers for EventBus, seeds state from whichever response the arguments Bundle
 * carries, and then requests room data. After that, main-thread subscribers react to events for
 * bets, balances, dealing, new rounds and banker changes, while the request methods open history
 * and banker dialogs through DataClient callbacks. detachView unregisters, leaves the room, closes
 * dialogs and clears pending handler work.
 */
package com.seldaren.kratos.game.hundredBull;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.Toast;

import com.seldaren.kratos.KratosApplication;
import com.seldaren.kratos.R;
import com.seldaren.kratos.data.api.DataClient;
import com.seldaren.kratos.data.api.request.UploadUserBetInfoRequest;
import com.seldaren.kratos.data.api.response.BankToListBean;
import com.seldaren.kratos.data.api.response.EnterGameHundredResponse;
import com.seldaren.kratos.data.api.response.GameNewHundredResponse;
import com.seldaren.kratos.data.api.response.GiftNow;
import com.seldaren.kratos.data.api.response.HundredBullBankerHistoryResponse;
import com.seldaren.kratos.data.api.response.HundredBullBetInfoResponse;
import com.seldaren.kratos.data.api.response.HundredBullHistoryResponse;
import com.seldaren.kratos.data.api.response.Prop;
import com.seldaren.kratos.data.api.response.User;
import com.seldaren.kratos.data.api.response.realm.RealmRewardProp;
import com.seldaren.kratos.data.api.socket.response.BankerChangeResponse;
import com.seldaren.kratos.data.api.socket.response.RoomInfoResponse;
import com.seldaren.kratos.event.ClickLiveUserAvatarEvent;
import com.seldaren.kratos.event.HomeKeyEvent;
import com.seldaren.kratos.event.HundredBankerKickoutEvent;
import com.seldaren.kratos.event.HundredBullBankEvent;
import com.seldaren.kratos.event.HundredBullBetInfoEvent;
import com.seldaren.kratos.event.HundredBullChipClickEvent;
import com.seldaren.kratos.event.HundredBullDealPokerReturnEvent;
import com.seldaren.kratos.event.HundredBullUnbankEvent;
import com.seldaren.kratos.event.HundredHistoryEvent;
import com.seldaren.kratos.event.HundredNewGameEvent;
import com.seldaren.kratos.event.HundredUpBankerEvent;
import com.seldaren.kratos.event.LayoutWideHeightEvent;
import com.seldaren.kratos.event.LiveIsNoneManChangeEvent;
import com.seldaren.kratos.event.LiveUserCoinChangeEvent;
import com.seldaren.kratos.event.QueryLiveAccountResponseEvent;
import com.seldaren.kratos.event.RoomInfoEvent;
import com.seldaren.kratos.event.SendGiftEvent;
import com.seldaren.kratos.game.GameStatus;
import com.seldaren.kratos.game.UserBankState;
import com.seldaren.kratos.presenter.impl.BasePresenter;
import com.seldaren.kratos.util.DataReporter;
import com.seldaren.kratos.util.DecimalUtils;
import com.seldaren.kratos.view.adapter.UserListAdapter;
import com.seldaren.kratos.view.contract.HundredBullView;
import com.seldaren.kratos.view.customview.customDialog.HundredBankerHistoryDialog;
import com.seldaren.kratos.view.customview.customDialog.HundredWinRewardDialog;
import com.seldaren.kratos.view.customview.customDialog.LiveHundredTyrantHistoryDialog;
import com.seldaren.kratos.view.customview.customDialog.HundredBullBankerDialog;
import com.seldaren.kratos.view.customview.customDialog.HundredBullHistoryDialog;
import com.seldaren.kratos.view.toast.ToastHelper;

import io.realm.Realm;
import io.realm.RealmResults;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class HundredBullRoomPresenter extends BasePresenter<HundredBullView> {

    /**
     * Static, so a single main-looper handler is shared by every instance of the presenter. It
     * delays the reward-dialog dismissal and the new-game handling. detachView removes all of its
     * pending callbacks and messages, and that includes work posted by any other instance.
     */
    private static Handler mainHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            // Only defers to super; this class posts Runnables and does not send messages.
            super.handleMessage(msg);
        }
    };

    /**
     * Set at the end of initFromArguments by comparing the current user id with roomOwnerId;
     * showWinReward does nothing for the owner.
     */
    public boolean isOwner;
    private String roomId;

    /**
     * At init only one of roomInfo and enterGameResponse is filled, depending on which Bundle key
     * is present; newGameResponse then holds the latest round from handleNewGame.
     */
    private RoomInfoResponse roomInfo;
    private EnterGameHundredResponse enterGameResponse;
    private GameNewHundredResponse newGameResponse;

    /**
     * bankerId and bankerAvatar are seeded from the first entry of the banker list and replaced on
     * each new round. onUserAvatarClick uses them, and handleNewGame uses bankerId to detect a
     * banker change.
     */
    private int bankerId;
    private String bankerAvatar;

    private User currentUser;
    /**
     * Starts false even when the user entered as banker, and flips only inside handleNewGame.
     */
    private boolean isBanker;
    //当前围观的房间的房主id
    private int roomOwnerId;
    private boolean isPrivateLive;

    /**
     * The -1 start value is overwritten in initFromArguments, where Bundle.getInt yields 0 if the
     * key is absent. Each bet upload sends this value, and leaveRoom resets it to -1.
     */
    private int gameId = -1;
    private GameStatus gameStatus = GameStatus.NONE;
    /**
     * Only the first account response picks the starting chip index; later responses only update
     * the balance.
     */
    private boolean isFirstAccountUpdate = true;
    /**
     * Lazily filled from Realm by filterRewardProps; it is reloaded whenever it is null or empty.
     */
    private List<GiftNow> rewardProps;

    //本轮是否在等待更新
    private boolean awaitingNewRound;
    //当前是第几局, bout = -1 代表开始才进来, 没有之前数据
    private int bout;
    //投注的起始倍数
    private int betRatio;
    //投注的用户默认投注额参数,随进房间到来而来
    private long userChipDefault;
    //是否富豪
    private boolean isRich;
    //进入游戏最小的下注筹码
    private int minBet;
    //投注的用户最大，最小金额的投注索引参数
    private int minChipId;
    /**
     * Both indexes come from the room or enter response at init, and onUserAccountChanged passes
     * one of them to the view once.
     */
    private int maxChipId;

    /**
     * Any listed error code in onBullBetInfoResponse sets BET_ERROR. It returns to BET_OK only on
     * an OK result, or when a new round arrives while the view is betting. Unlisted codes leave it
     * unchanged.
     */
    private BetStatus betStatus = BetStatus.BET_OK;

    /**
     * Each dialog is rebuilt only when its field is null or not showing, so repeated taps don't
     * stack copies. dismissDialogs closes only the banker, round-history and win-reward dialogs.
     */
    private HundredBullBankerDialog bankerDialog;
    private HundredBullHistoryDialog roundHistoryDialog;
    private LiveHundredTyrantHistoryDialog tyrantHistoryDialog;
    private HundredBankerHistoryDialog bankerHistoryDialog;
    private HundredWinRewardDialog winRewardDialog;

    /**
     * Must precede initFromArguments, because that method reads getView() immediately.
     */
    @Override
    public void attachView(HundredBullView view) {
        super.attachView(view);
    }

    public void initFromArguments(Bundle arguments) {
        // Registering before requestRoomData lets a RoomInfoEvent posted later reach this
        // instance. Calling this method a second time without unregistering makes EventBus throw,
        // because the subscriber is already registered.
        EventBus.getDefault().register(this);

        currentUser = KratosApplication.getCurrentUser();
        isPrivateLive = arguments.getBoolean("isPrivateLive");
        roomId = arguments.getString("roomId");
        gameId = arguments.getInt("currentGameId");
        roomOwnerId = arguments.getInt("roomOwnerId");
        isRich = arguments.getBoolean("extra_key_is_rich");
        minBet = arguments.getInt("extra_key_min_bet");

        // The seat-data RoomInfoResponse takes priority; only when it is absent is the owner-info
        // EnterGameHundredResponse read. If neither is present, the banker and chip fields keep
        // their defaults and bout stays 0.
        Serializable seatDatas = arguments.getSerializable("extra_key_seat_datas");
        if (seatDatas != null) {
            roomInfo = (RoomInfoResponse) seatDatas;
            if (roomInfo != null) {
                // An empty or null banker list throws on the first assignment, so every field
                // after it in this block also stays at its previous value (0 on first init), and
                // the error is only printed.
                try {
                    bankerId = roomInfo.getBankerInfoList().get(0).getBankerId();
                    bankerAvatar = roomInfo.getBankerInfoList().get(0).getAvatar();
                    userChipDefault = roomInfo.getUserChipDefaultParam();
                    minChipId = roomInfo.getUserParamMinChipId();
                    maxChipId = roomInfo.getUseParamMaxChipId();
                    betRatio = roomInfo.getBetRatio();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // A non-positive bout is normalised to -1, which onDealPokerReturnMessage treats
                // as "accept any result". For example, bout 0 becomes -1, and bout 8 stays 8.
                if (roomInfo.getBout() > 0) {
                    bout = roomInfo.getBout();
                } else {
                    bout = -1;
                }
                getView().onRoomInfo(roomInfo);
                getView().showWinner(roomInfo.getGameTimeOutStart());
                // Only in this phase does the view get the running player and banker bet totals;
                // the same rule is applied again in the RoomInfoEvent handler.
                if (roomInfo.getDealStatus()==1 && roomInfo.getGameTimeOutStart()==0) {//下注阶段
                    getView().setBetAmount(roomInfo.getPlayerAccount(), roomInfo.getBankerAccount());
                }
            }
        } else {
            enterGameResponse = (EnterGameHundredResponse) arguments.getSerializable("extra_key_owner_info");
            if (enterGameResponse != null) {
                try {
                    bankerId = enterGameResponse.getBankToList().get(0).getBankerId();
                    bankerAvatar = enterGameResponse.getBankToList().get(0).getAvatar();
                    userChipDefault = enterGameResponse.getUserChipDefaultParam();
                    minChipId = enterGameResponse.getUserParamMinChipId();
                    maxChipId = enterGameResponse.getUseParamMaxChipId();
                    betRatio = enterGameResponse.getBetRatio();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Unlike the seat-data path, this copies bout without normalising it, so a 0 stays
                // 0. The history requests still treat 0 as "fetch 10", but the deal handler then
                // accepts only results whose bout is 0.
                bout = enterGameResponse.getBout();
                getView().onEnterGame(enterGameResponse);
                getView().showWinner(enterGameResponse.getGameTimeOutStart());
            }
        }

        // Computed after the onRoomInfo/onEnterGame calls above, so the view callbacks run while
        // isOwner still holds its previous value (false on first init).
        if (KratosApplication.getCurrentUser().getUserId() == roomOwnerId) {
            isOwner = true;
        } else {
            isOwner = false;
        }

        // Needs roomId from the Bundle, so it has to stay after the argument reads.
        requestRoomData();
    }

    /**
     * One-shot: on the first global layout the listener removes itself and posts the measured
     * height in a LayoutWideHeightEvent with 0 as its first argument. A null view is ignored.
     */
    public void observeLayoutHeight(final View view) {
        if (view != null) {
            view.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    int height = view.getHeight();
                    view.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                    EventBus.getDefault().post(new LayoutWideHeightEvent(0, height));
                }
            });
        }
    }

    public void onUserAvatarClick() {
        // Wraps whatever banker id and avatar were last stored (from init or the latest new round)
        // and posts them as a seat-item click.
        UserListAdapter.SeatItem seatItem = new UserListAdapter.SeatItem(bankerId, bankerAvatar);
        EventBus.getDefault().post(new ClickLiveUserAvatarEvent(seatItem));
    }

    //非房主才展示中奖对话框, 7秒后自动关闭
    public void showWinReward(long winAmount, long loseAmount, List<GiftNow> props) {
        // The delayed dismiss reads winRewardDialog when it runs, so if another reward dialog
        // replaces this one within 7000 ms, the pending call closes the newer dialog. Because
        // dismissWinReward checks isShowing, closing the dialog by hand earlier has no side
        // effect.
        if (!isOwner) {
            winRewardDialog = new HundredWinRewardDialog.Builder(getView().getContext())
                    .setSelfBunko(winAmount)
                    .setBankerBunko(loseAmount)
                    .setGifts(props)
                    .setRewardListener(PresenterRewardListener.create(this))
                    .build();
            mainHandler.postDelayed(this::dismissWinReward, 7 * 1000);
        }
    }

    /**
     * Posts the chosen gift with the current user's VIP value, then closes the reward dialog. It
     * relies on winRewardDialog having been built, which happens only after showWinReward ran for
     * a non-owner.
     */
    void sendGift(GiftNow item) {
        EventBus.getDefault().post(new SendGiftEvent(item, KratosApplication.getCurrentUser().getVip()));
        winRewardDialog.dismiss();
    }

    final void dismissWinReward() {
        // Does nothing when the dialog was never built or is already closed.
        if (winRewardDialog != null && winRewardDialog.isShowing()) {
            winRewardDialog.dismiss();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBullChipClick(HundredBullChipClickEvent event) {
        // Forwards the tapped chip view and its position straight to the view.
        getView().showBetChip(event.getView(), event.getPosition());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBullBetInfoResponse(HundredBullBetInfoEvent betInfoEvent) {
        HundredBullBetInfoResponse response = betInfoEvent.getBetInfoResponse();
        // OK clears the error state and passes the response on only while a view is attached. Each
        // listed error code sets BET_ERROR and shows a toast with its matching string;
        // CAN_NOT_DEAL_ACTION reuses the banker-up 115 text. Any other code changes nothing and
        // shows nothing.
        switch (response.getCode()) {
            case OK:
                betStatus = BetStatus.BET_OK;
                if (getView() != null) {
                    getView().onBetInfo(response);
                }
                break;
            case BANKER_NO_BET:
                betStatus = BetStatus.BET_ERROR;
                ToastHelper.showShort(getView().getContext().getString(R.string.code_banker_no_bet));
                break;
            case BANKER_NO_PERMISSION:
                betStatus = BetStatus.BET_ERROR;
                ToastHelper.showShort(getView().getContext().getString(R.string.code_banker_no_permission));
                break;
            case BET_ERROR:
                betStatus = BetStatus.BET_ERROR;
                ToastHelper.showShort(getView().getContext().getString(R.string.code_bet_error));
                break;
            case BET_NO_PERMISSION:
                betStatus = BetStatus.BET_ERROR;
                ToastHelper.showShort(getView().getContext().getString(R.string.code_bet_no_permission));
                break;
            case BET_USER_STATUS_ERROR:
                betStatus = BetStatus.BET_ERROR;
                ToastHelper.showShort(getView().getContext().getString(R.string.code_bet_user_status_error));
                break;
            case RESULT_CAN_NOT_BET:
                betStatus = BetStatus.BET_ERROR;
                ToastHelper.showShort(getView().getContext().getString(R.string.code_result_bet_over_amount));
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
            default:

                break;
        }
    }

    public void requestRoomData() {
        // Fetches room info for the current roomId; it is called once at the end of
        // initFromArguments and is public so it can be triggered again.
        DataClient.requestRoomInfo(roomId);
    }

    public List<GiftNow> filterRewardProps(final List<String> props) {
        // Accepts exactly three id strings; any other size, or null, returns null. A non-numeric
        // id throws NumberFormatException inside the try, so the method returns null.
        if (props != null && props.size() == 3) {
            try {
                if (rewardProps == null || rewardProps.size() <= 0) {
                    rewardProps = new ArrayList<>();
                    //先在数据库里面取出
                    RealmResults<RealmRewardProp> realmRewardProps = Realm.getDefaultInstance().where(RealmRewardProp.class).findAll();
                    List<Prop> als = new ArrayList<>();
                    for (RealmRewardProp realmRewardProp : realmRewardProps) {
                        als.add(realmRewardProp.getProp());
                    }
                    //添加到结果里面
                    for (int i = 0; i < als.size(); i++) {
                        Prop prop = als.get(i);
                        if (prop != null) {
                            rewardProps.addAll(prop.props);
                        }
                    }
                }
                // Fewer than three cached gifts cannot fill a three-slot reward, so null is
                // returned rather than a partial list.
                if (rewardProps == null || rewardProps.size() < 3) {
                    return null;
                }
                //过滤
                List<GiftNow> result = new ArrayList<>();
                for (int i = 0; i < props.size(); i++) {
                    String item = props.get(i);
                    // An empty id ends the scan instead of being skipped. For example, ["12", "",
                    // "7"] looks up only 12, so the result has at most one gift.
                    if (TextUtils.isEmpty(item)) {
                        break;
                    }
                    for (int j = 0; j < rewardProps.size(); j++) {
                        // The first cached gift with a matching id wins, and ids with no match add
                        // nothing. Because of this the result can be shorter than three, and a
                        // repeated id adds the same gift twice.
                        if (rewardProps.get(j).getId() == Integer.valueOf(item)) {
                            result.add(rewardProps.get(j));
                            break;
                        }
                    }
                }
                return result;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return null;
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUserAccountChanged(QueryLiveAccountResponseEvent event) {
        // A null account response is ignored entirely, and isFirstAccountUpdate is not consumed by
        // it.
        if (event.getLiveAccountResponse() != null) {
            if (isFirstAccountUpdate) {
                //判断设置显示是最大还是最小的筹码下标
                if (event.getLiveAccountResponse().getTotalCoins() > userChipDefault) {
                    getView().setCountdown(maxChipId);
                } else {
                    getView().setCountdown(minChipId);
                }
                isFirstAccountUpdate = false;
            }
            getView().setBalance(event.getLiveAccountResponse().getTotalCoins());
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLiveUserCoinChanged(LiveUserCoinChangeEvent event) {
        // Negative coin counts are ignored; zero is still shown.
        if (event.getUserCoinNum() >= 0) {
            getView().setBalance(event.getUserCoinNum());
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(HundredHistoryEvent event) {
        // isRich comes from the Bundle at init and decides which history request and dialog are
        // used.
        if (isRich) {
            requestTyrantHistory();
        } else {
            requestHistory();
        }
    }

    //请求霸王历史记录数据
    public void requestTyrantHistory() {
        if (!TextUtils.isEmpty(roomId)) {
            // Asks for as many records as the current bout, falling back to 10 when no bout is
            // known. For example, bout -1 gives 10 and bout 37 gives 37. roomId must parse as an
            // int, or Integer.valueOf throws here.
            int history = bout <= 0 ? 10 : bout;
            DataClient.getHundredBullHistory(Integer.valueOf(roomId), history,
                    this::showTyrantHistory,
                    HundredBullRoomPresenter::onTyrantHistoryFailed);
        }
    }

    final void showTyrantHistory(HundredBullHistoryResponse response) {
        // A response that arrives while the dialog is still showing is dropped instead of opening
        // a second one.
        if (tyrantHistoryDialog == null || !tyrantHistoryDialog.isShowing()) {
            tyrantHistoryDialog = new LiveHundredTyrantHistoryDialog.Builder(getView().getContext())
                    .setHistory(response)
                    .setQueryId(Integer.valueOf(roomId))
                    .build();
        }
    }

    static void onTyrantHistoryFailed(DataClient.Code code, String msg, HundredBullHistoryResponse errorResponse) {

    }

    //请求游戏历史记录数据
    public void requestHistory() {
        if (!TextUtils.isEmpty(roomId)) {
            // Same count rule as requestTyrantHistory. On failure, showHistoryError still builds a
            // dialog with no data.
            int history = bout <= 0 ? 10 : bout;
            DataClient.getHundredBullHistory(Integer.valueOf(roomId), history,
                    this::showHistory,
                    this::showHistoryError);
        }
    }

    void showHistory(HundredBullHistoryResponse response) {
        //根据历史记录显示对话框
        if (roundHistoryDialog == null || !roundHistoryDialog.isShowing()) {
            roundHistoryDialog = new HundredBullHistoryDialog.HistoryDialogBuilder(getView().getContext())
                    .setResponse(response)
                    .build();
        }
    }

    final void showHistoryError(DataClient.Code code, String msg, HundredBullHistoryResponse errorResponse) {
        //请求失败时显示没有记录的对话框
        roundHistoryDialog = new HundredBullHistoryDialog.HistoryDialogBuilder(getView().getContext())
                .setResponse(null)
                .build();
    }

    //请求庄家历史信息
    public void requestBankerHistory() {
        if (!TextUtils.isEmpty(roomId)) {
            if (bout <= 0) {
            }
            // Banker history takes no record count, so bout has no effect on this request.
            DataClient.getHundredBankerHistory(Integer.valueOf(roomId),
                    this::showBankerHistory,
                    this::showBankerHistoryError);
        }
    }

    void showBankerHistory(HundredBullBankerHistoryResponse response) {
        // Same single-instance rule as the other history dialogs.
        if (bankerHistoryDialog == null || !bankerHistoryDialog.isShowing()) {
            bankerHistoryDialog = new HundredBankerHistoryDialog.Builder(getView().getContext())
                    .setHistory(response)
                    .build();
        }
    }

    void showBankerHistoryError(DataClient.Code code, String msg, HundredBullBankerHistoryResponse response) {
        // Failure builds the banker-history dialog with null history, again without checking for
        // an open one.
        bankerHistoryDialog = new HundredBankerHistoryDialog.Builder(getView().getContext())
                .setHistory(null)
                .build();
    }

    //接受百人大战房间详情信息
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(RoomInfoEvent event) {
        RoomInfoResponse response = event.getRoomInfoResponse();
        if (response != null) {
            try {
                // A positive timeout start, or a zero one with card info present, resets bout to
                // -1 and refreshes the view. The next deal result is therefore accepted whatever
                // its bout. With a zero timeout and null card info, only the betting-phase check
                // below can apply.
                if ((response.getGameTimeOutStart() > 0) ||
                        (response.getGameTimeOutStart() == 0 && response.getCard_info() != null)) {
                    bout = -1;
                    getView().onRoomInfo(response);
                    getView().showWinner(response.getGameTimeOutStart());
                }
                // dealStatus 1 with a zero timeout start is treated as the betting phase, the same
                // check used in initFromArguments.
                if (response.getDealStatus() == 1 && response.getGameTimeOutStart() == 0) {
                    //下注阶段
                    getView().setBetAmount(response.getPlayerAccount(), response.getBankerAccount());
                }
            } catch (Exception e) {
                // Any exception from the response getters or the view abandons the rest of this
                // update and is only printed.
                e.printStackTrace();
            }

        }
    }

    //等待中奖结果-->发牌
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDealPokerReturnMessage(HundredBullDealPokerReturnEvent dealPokerReturnEvent) {
        if (dealPokerReturnEvent.getBankerChangeResponse() != null) {
            //1.当结果的bout与当前bout相同时显示本局结果
            //2.当bout=-1   直接显示我捕获到结果那局全部结果覆盖
            if (dealPokerReturnEvent.getBankerChangeResponse().getBout() == bout || bout == -1) {
                DataReporter.reportUserAction(String.valueOf(dealPokerReturnEvent.getBankerChangeResponse().getRid()), dealPokerReturnEvent.getBankerChangeResponse().getBout(), 6);
                getView().onDeal(dealPokerReturnEvent.getBankerChangeResponse());
            }
        }
    }

    public boolean isAwaitingNewRound() {
        // True after a later round arrived while the view was not betting; cleared when a new
        // round arrives while it is.
        return awaitingNewRound;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onNewGameResponse(HundredNewGameEvent event) {
        // Handling waits 200 ms on the shared handler, and detachView drops it if the presenter
        // detaches first.
        mainHandler.postDelayed(() -> handleNewGame(event), 200L);
    }

    /**
     * Banker changes are compared against the previous bankerId before it is overwritten. If the
     * view is betting, the round is applied at once; otherwise a higher bout only sets
     * awaitingNewRound. For example, tracked bout 4 and incoming bout 5 while not betting gives
     * awaitingNewRound true and bout 5. An incoming bout not above the tracked one while not
     * betting leaves the flag as it was.
     */
    void handleNewGame(HundredNewGameEvent event) {
        try {
            if (getView() != null) {
                newGameResponse = event.getNewHundredResponse();
                DataReporter.reportUserAction(newGameResponse.getRid(), newGameResponse.getBout(), 7);
                if (newGameResponse != null) {
                    if (newGameResponse.getBankToList() != null && newGameResponse.getBankToList().size() > 0) {
                        // A toast with the new banker's nickname appears only when the first
                        // banker id differs from the stored one.
                        if (bankerId != newGameResponse.getBankToList().get(0).getBankerId()) {
                            ToastHelper.showShort("玩家" + newGameResponse.getBankToList().get(0).getNickName() + "已成功上庄");
                        }
                        //如果之前自己不是庄而进来的新bout 中自己是庄, 则切换为上庄状态
                        if (currentUser.getUserId() == newGameResponse.getBankToList().get(0).getBankerId()) {
                            isBanker = true;
                            getView().setBankState(UserBankState.UPBANK);
                        } else {
                            // DOWNBANK is sent only on a real switch away from banker; a user who
                            // was never banker triggers no call.
                            if (isBanker) {
                                isBanker = false;
                                getView().setBankState(UserBankState.DOWNBANK);
                            }
                        }
                        // Stored only after the comparisons above, so those comparisons always see
                        // the previous banker.
                        bankerId = newGameResponse.getBankToList().get(0).getBankerId();
                        bankerAvatar = newGameResponse.getBankToList().get(0).getAvatar();
                        if (getView().isBetting()) {
                            awaitingNewRound = false;
                            betStatus = BetStatus.BET_OK;
                            getView().onNewGame(newGameResponse);
                        } else if (bout < newGameResponse.getBout()) {
                            awaitingNewRound = true;
                        }
                        // The tracked bout follows the server in every branch, including when the
                        // round is not applied to the view.
                        bout = newGameResponse.getBout();
                        // Forwards the event's getIsNoneman() value unchanged to other
                        // subscribers.
                        EventBus.getDefault().post(new LiveIsNoneManChangeEvent(event.getNewHundredResponse().getIsNoneman()));
                    }
                }
            }
        } catch (Exception e) {
            // Any exception, for example a null currentUser, skips the remaining updates and is
            // only printed.
            e.printStackTrace();
        }
    }

    //显示庄家对话框
    public void showBankerDialog() {
        // Requires a roomId and allows one banker dialog at a time. It passes the numeric room id
        // and the current user id to the dialog.
        if (!TextUtils.isEmpty(roomId) && (bankerDialog == null || !bankerDialog.isShowing())) {
            bankerDialog = new HundredBullBankerDialog.BankerDialogBuilder(getView().getContext())
                    .setRoomAndPlayer(Integer.valueOf(roomId), currentUser.getUserId())
                    .build();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBankerUp(HundredBullBankEvent bankerUp) {
        BankerChangeResponse response = bankerUp.getBankerChangeResponse();
        if (response != null) {
            // Codes 9, 16, 105, 107, 108, 115 and 116 each map to a fixed string, and 0 also
            // refreshes an open banker dialog. Other codes are silent, and a null response only
            // refreshes the dialog.
            switch (response.getCode()) {
                case 9:
                    ToastHelper.showShort(getView().getContext().getString(R.string.code_banker_up_9));
                    break;
                case 15:
                    if (!TextUtils.isEmpty(response.getContent())) {
                        // The content must parse as a long; a non-numeric string throws
                        // NumberFormatException, which is not caught here. Empty content shows no
                        // toast.
                        ToastHelper.showShort("您的游戏币不足" + DecimalUtils.formatWanYi(Long.valueOf(response.getContent())) + "，无法上庄");
                    }
                    break;
                case 16:
                    ToastHelper.showShort(getView().getContext().getString(R.string.code_banker_up_16));
                    break;
                case 105:
                    ToastHelper.showShort(getView().getContext().getString(R.string.code_banker_up_105));
                    break;
                case 107:
                    ToastHelper.showShort(getView().getContext().getString(R.string.code_banker_up_107));
                    break;
                case 108:
                    ToastHelper.showShort(getView().getContext().getString(R.string.code_banker_up_108));
                    break;
                case 115:
                    ToastHelper.showShort(getView().getContext().getString(R.string.code_banker_up_115));
                    break;
                case 116:
                    ToastHelper.showShort(getView().getContext().getString(R.string.code_banker_up_116));
                    break;
                case 0:
                    ToastHelper.showShort(getView().getContext().getString(R.string.code_banker_up_ok));
                    if (bankerDialog != null && bankerDialog.isShowing()) {
                        bankerDialog.refreshBankers();
                    }
                    break;
                default:

                    break;
            }
        } else if (bankerDialog != null && bankerDialog.isShowing()) {
            bankerDialog.refreshBankers();
        }
    }

    //提交下注
    public void uploadBet(int type, int benniu) {
        // Sends the bet with the current roomId and gameId and a fixed false flag; after
        // leaveRoom, gameId is -1.
        DataClient.uploadUserBetInfo(new UploadUserBetInfoRequest(type, benniu, roomId, gameId, false));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBankerDown(HundredBullUnbankEvent bankDown) {
        BankerChangeResponse response = bankDown.getBankerChangeResponse();
        if (response != null) {
            // Code 0 prefers the server's own content text over the default success string, and
            // code 116 shows only that content. As with onBankerUp, unknown codes are silent and a
            // null response only refreshes an open banker dialog.
            switch (response.getCode()) {
                case 9:
                    ToastHelper.showShort(getView().getContext().getString(R.string.code_bank_down_9));
                    break;
                case 106:
                    ToastHelper.showShort(getView().getContext().getString(R.string.code_bank_down_106));
                    break;
                case 0:
                    if (!TextUtils.isEmpty(response.getContent())) {
                        ToastHelper.showShort(response.getContent());
                    } else {
                        ToastHelper.showShort(getView().getContext().getString(R.string.code_banker_down_ok));
                    }
                    if (bankerDialog != null && bankerDialog.isShowing()) {
                        bankerDialog.refreshBankers();
                    }
                    break;
                case 116:
                    if (!TextUtils.isEmpty(response.getContent())) {
                        ToastHelper.showShort(response.getContent());
                    }
                    break;
                default:

                    break;
            }
        } else if (bankerDialog != null && bankerDialog.isShowing()) {
            bankerDialog.refreshBankers();
        }
    }

    //被踢出庄家提示
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBankerKickoutResponse(HundredBankerKickoutEvent kickoutEvent) {
        // The toast ignores the event's contents; only its arrival matters.
        ToastHelper.showShort(getView().getContext().getString(R.string.hundred_banker_kick_out));
    }

    //提示玩家上庄
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUpBankerResponse(HundredUpBankerEvent event) {
        // Assumes the event carries a non-null banker response; an empty nickname shows no toast.
        String response = event.getUpBankerResponse().getNickName();
        if (!TextUtils.isEmpty(response)) {
            ToastHelper.showShort("恭喜玩家" + response + "上庄");
        }
    }

    public int getBankerPointIcon(int point) {
        // Points 0 to 10 each map to a banker icon; any other value keeps the no-bull default. For
        // example, 7 gives the seven icon and 11 gives no-bull.
        int resId = R.drawable.live_hundred_point_no_bull_banker;
        switch (point) {
            case 0:
                resId = R.drawable.live_hundred_point_no_bull_banker;
                break;
            case 1:
                resId = R.drawable.live_hundred_point_one_banker;
                break;
            case 2:
                resId = R.drawable.live_hundred_point_two_banker;
                break;
            case 3:
                resId = R.drawable.live_hundred_point_three_banker;
                break;
            case 4:
                resId = R.drawable.live_hundred_point_four_banker;
                break;
            case 5:
                resId = R.drawable.live_hundred_point_five_banker;
                break;
            case 6:
                resId = R.drawable.live_hundred_point_six_banker;
                break;
            case 7:
                resId = R.drawable.live_hundred_point_seven_banker;
                break;
            case 8:
                resId = R.drawable.live_hundred_point_eight_banker;
                break;
            case 9:
                resId = R.drawable.live_hundred_point_nine_banker;
                break;
            case 10:
                resId = R.drawable.live_hundred_point_ten_banker;
                break;
            default:
                break;
        }
        return resId;
    }

    public int getPlayerPointIcon(int point, int isWin) {
        // The player no-bull case is point -1, not 0, so 0 and any value outside -1..10 fall
        // through to the no-bull fail icon. For -1, isWin values other than 1 or 0 also keep that
        // default. For 1..10, any isWin other than 1 picks the fail icon.
        int resId = R.drawable.live_hundred_point_no_bull_player_fail; //没牛闲家失败
        switch (point) {
            case -1:
                if (isWin == 1) {
                    resId = R.drawable.live_hundred_point_no_bull_player_win;
                } else if (isWin == 0) {
                    resId = R.drawable.live_hundred_point_no_bull_player_fail; //没牛闲家失败
                }
                break;
            case 1:
                if (isWin == 1) {
                    resId = R.drawable.live_hundred_point_one_player_win;
                } else {
                    resId = R.drawable.live_hundred_point_one_player_fail;
                }
                break;
            case 2:
                if (isWin == 1) {
                    resId = R.drawable.live_hundred_point_two_player_win;
                } else {
                    resId = R.drawable.live_hundred_point_two_player_fail;
                }
                break;
            case 3:
                if (isWin == 1) {
                    resId = R.drawable.live_hundred_point_three_player_win;
                } else {
                    resId = R.drawable.live_hundred_point_three_player_fail;
                }
                break;
            case 4:
                if (isWin == 1) {
                    resId = R.drawable.live_hundred_point_four_player_win;
                } else {
                    resId = R.drawable.live_hundred_point_four_player_fail;
                }
                break;
            case 5:
                if (isWin == 1) {
                    resId = R.drawable.live_hundred_point_five_player_win;
                } else {
                    resId = R.drawable.live_hundred_point_five_player_fail;
                }
                break;
            case 6:
                if (isWin == 1) {
                    resId = R.drawable.live_hundred_point_six_player_win;
                } else {
                    resId = R.drawable.live_hundred_point_six_player_fail;
                }
                break;
            case 7:
                if (isWin == 1) {
                    resId = R.drawable.live_hundred_point_seven_player_win;
                } else {
                    resId = R.drawable.live_hundred_point_seven_player_fail;
                }
                break;
            case 8:
                if (isWin == 1) {
                    resId = R.drawable.live_hundred_point_eight_player_win;
                } else {
                    resId = R.drawable.live_hundred_point_eight_player_fail;
                }
                break;
            case 9:
                if (isWin == 1) {
                    resId = R.drawable.live_hundred_point_nine_player_win;
                } else {
                    resId = R.drawable.live_hundred_point_nine_player_fail;
                }
                break;
            case 10:
                if (isWin == 1) {
                    resId = R.drawable.live_hundred_point_ten_player_win;
                } else {
                    resId = R.drawable.live_hundred_point_ten_player_fail;
                }
                break;
            default:
                break;
        }
        return resId;
    }

    public int getBout() {
        // -1 means no round has been matched yet; 0 can occur after entering through the
        // enter-game path.
        return bout;
    }

    public HundredWinRewardDialog getWinRewardDialog() {
        return winRewardDialog;
    }

    public BetStatus getBetStatus() {
        return betStatus;
    }

    @Override
    public void detachView() {
        // Unregistering first stops events during teardown. leaveRoom must run before
        // super.detachView because it reads getView(). The final handler clear drops a pending
        // reward dismissal or new-game handling.
        EventBus.getDefault().unregister(this);
        leaveRoom();
        super.detachView();
        dismissDialogs();
        if (mainHandler != null) {
            mainHandler.removeCallbacksAndMessages(null);
        }
    }

    private void dismissDialogs() {
        // Each dialog is closed only if it exists and is still showing.
        if (bankerDialog != null && bankerDialog.isShowing()) {
            bankerDialog.dismiss();
        }
        if (roundHistoryDialog != null && roundHistoryDialog.isShowing()) {
            roundHistoryDialog.dismiss();
        }
        if (winRewardDialog != null && winRewardDialog.isShowing()) {
            winRewardDialog.dismiss();
        }
    }

    /**
     * Holds 0 until a HomeKeyEvent arrives, then holds the wall-clock millisecond of the latest
     * one.
     */
    private long homeKeyTime;

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(HomeKeyEvent event) {
        homeKeyTime = System.currentTimeMillis();
    }

    //离开房间时重置游戏id, 有下注时提示返还游戏币
    private void leaveRoom() {
        try {
            // Resetting gameId means any bet uploaded after leaving carries -1. The coin-return
            // toast needs a positive view balance and a view bet limit greater than homeKeyTime,
            // which is 0 if the home key was never pressed.
            gameId = -1;
            if (getView() != null && getView().getBalance() > 0L && getView().getBetLimit() > homeKeyTime) {
                ToastHelper.showText(getView().getContext(), getView().getContext().getString(R.string.toast_user_back_coin), Toast.LENGTH_SHORT);
            }
            // Tells the view whether the current user owns the room; any exception in this block
            // is only printed.
            getView().setLoading(KratosApplication.getCurrentUser().getUserId() == roomOwnerId);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
