/*
 * Drives a live-room betting game screen by reading launch arguments, reacting to EventBus events
 * from the data layer and pushing the results into ThreeKingdomsGameView. loadArguments must run
 * first: it registers the presenter on EventBus, seeds chip limits, the bout and the owner flag,
 * then asks DataClient for room info. Account, bet, room, deal and new-round events then update
 * the view. The bout field links these handlers: -1 lets deal results of any round through, a
 * positive value filters them, and new-round events advance it. detachView unregisters, resets the
 * game id, dismisses dialogs and clears every task on the shared main-thread handler.
 */
package com.seldaren.kratos.game.threekingdoms;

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
import com.seldaren.kratos.data.api.ApiResultCallback;
import com.seldaren.kratos.data.api.DataClient;
import com.seldaren.kratos.data.api.SuccessCallback;
import com.seldaren.kratos.data.api.request.UploadThreeKindomsUserBetInfoRequest;
import com.seldaren.kratos.data.api.response.EnterGameThreeKingdomsResponse;
import com.seldaren.kratos.data.api.response.GameNewHundredResponse;
import com.seldaren.kratos.data.api.response.GiftNow;
import com.seldaren.kratos.data.api.response.HundredBullHistoryResponse;
import com.seldaren.kratos.data.api.response.Prop;
import com.seldaren.kratos.data.api.response.TenFlightBetInfoResponse;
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
import com.seldaren.kratos.event.QueryLiveAccountResponseEvent;
import com.seldaren.kratos.event.RoomInfoEvent;
import com.seldaren.kratos.event.SendGiftEvent;
import com.seldaren.kratos.event.TenFlightBetInfoEvent;
import com.seldaren.kratos.event.ThreeKingdomsDealPokerReturnEvent;
import com.seldaren.kratos.game.GameStatus;
import com.seldaren.kratos.game.hundredBull.BetStatus;
import com.seldaren.kratos.presenter.impl.BasePresenter;
import com.seldaren.kratos.view.contract.ThreeKingdomsGameView;
import com.seldaren.kratos.view.customview.customDialog.TenFlightWinRewardDialog;
import com.seldaren.kratos.view.customview.customDialog.ThreeKingdomsBoutHistoryDialog;
import com.seldaren.kratos.view.toast.ToastHelper;

import io.realm.Realm;
import io.realm.RealmResults;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 三国游戏Presenter
 */
public class ThreeKingdomsPresenter extends BasePresenter<ThreeKingdomsGameView> {

    private boolean isPrivateLive;//是否是私人直播
    private int roomOwnerId;//房主ID
    private User currentUser;
    private String roomId;
    /**
     * Current round number; -1 means unknown, so deal results of any round are accepted. It is
     * compared with and overwritten by incoming new-round bouts.
     */
    private int bout;
    private GameNewHundredResponse newHundredResponse;
    /**
     * Game id sent with every bet upload; taken from the arguments and reset to -1 in
     * restoreAfterReturn.
     */
    private int currentGameId=-1;
    /**
     * Threshold compared with the total coins on the first account update to choose between
     * maxChipId and minChipId.
     */
    private long defaultChip;
    private GameStatus gameStatus = GameStatus.NONE;
    private RoomInfoResponse roomInfo;
    public boolean isOwner;
    private EnterGameThreeKingdomsResponse ownerInfo;
    /**
     * Chip ids passed to showCountdown once, on the first account update.
     */
    private int minChipId, maxChipId;
    /**
     * Stays true until the first non-null account response is handled, so the chip choice happens
     * only once per presenter.
     */
    private boolean firstAccountUpdate = true;
    private int betRatio;//下注的赔率
    /**
     * Set when a round with a higher bout arrives while the view is not betting; cleared when a
     * round arrives during betting.
     */
    private boolean newRoundPending;
    private TenFlightWinRewardDialog winRewardDialog;
    private ThreeKingdomsBoutHistoryDialog historyDialog;//历史记录
    /**
     * Outcome of the latest bet response: BET_OK on success or on a new round during betting,
     * BET_ERROR on each listed error code. Codes that are not listed leave it unchanged.
     */
    private BetStatus betStatus = BetStatus.BET_OK;

    /**
     * Wall-clock time of the last HomeKeyEvent, compared in restoreAfterReturn.
     */
    private long lastHomeKeyTime;//用户按home键的时候的时间
    /**
     * Gifts read from Realm, built only when null or empty and reused by later pickGifts calls.
     */
    private List<GiftNow> giftList;

    //主线程Handler，用于延迟执行任务
    private static Handler mainHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
        }
    };

    @Override
    public void attachView(ThreeKingdomsGameView view) {
        super.attachView(view);
    }

    /**
     * Registers on EventBus before anything else, so events produced by loadRoomInfo at the end
     * reach this presenter. Seat data, when present, takes priority over the owner info.
     */
    public void loadArguments(Bundle arguments) {
        EventBus.getDefault().register(this);
        currentUser = KratosApplication.getCurrentUser();

        //获取房间号，是否是私人直播等基本参数
        isPrivateLive = arguments.getBoolean("isPrivateLive");
        roomId = arguments.getString("roomId");
        currentGameId=arguments.getInt("currentGameId");
        roomOwnerId = arguments.getInt("roomOwnerId");
        // Seat data comes from the room-info response; otherwise the owner-info extra is used.
        if (arguments.getSerializable("extra_key_seat_datas") != null) {
            roomInfo = (RoomInfoResponse) arguments
                    .getSerializable("extra_key_seat_datas");
            if (roomInfo != null) {
                // A throwing getter stops the remaining assignments. For example, if
                // getUserParamMinChipId throws, defaultChip is set but minChipId, maxChipId and
                // betRatio keep their earlier values, 0 on first load.
                try {
                    defaultChip = roomInfo.getUserChipDefaultParam();
                    minChipId = roomInfo.getUserParamMinChipId();
                    maxChipId = roomInfo.getUseParamMaxChipId();
                    betRatio = roomInfo.getBetRatio();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                //期别
                if (roomInfo.getBout() > 0) {
                    bout = roomInfo.getBout();
                } else {
                    bout = -1;
                }
                getView().showRoomInfo(roomInfo);
                getView().showRoundState(roomInfo.getGameTimeOutStart());
                // Balances are shown only when the deal status is 1 and the timeout start is 0;
                // the RoomInfoEvent handler applies the same rule.
                if (roomInfo.getDealStatus() == 1
                        && roomInfo.getGameTimeOutStart() == 0) {
                    getView().updateBalance(
                            roomInfo.getPlayerAccount(),
                            roomInfo.getBankerAccount());
                }
            }
        } else {
            // Unlike the seat-data branch, the bout is copied as is, so a 0 stays 0 rather than
            // becoming -1.
            ownerInfo = (EnterGameThreeKingdomsResponse) arguments
                    .getSerializable("extra_key_owner_info");
            if (ownerInfo != null) {
                try {
                    defaultChip = ownerInfo.getUserChipDefaultParam();
                    minChipId = ownerInfo.getUserParamMinChipId();
                    maxChipId = ownerInfo.getUseParamMaxChipId();
                    betRatio = ownerInfo.getBetRatio();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                bout = ownerInfo.getBout();
                getView().onEnterGame(ownerInfo);
                getView().showRoundState(ownerInfo.getGameTimeOutStart());
            }
        }
        //是否是房主
        if(KratosApplication.getCurrentUser().getUserId() == roomOwnerId){
            isOwner = true;
        }else{
            isOwner  = false;
        }
        // Needs roomId, which is read above; the query result is not handled here.
        loadRoomInfo();
    }

    /**
     * 控件布局完成后发送其高度
     */
    public void observeLayoutHeight(final View view){
        // The listener removes itself on the first global layout, so the height is posted once, as
        // the second argument of LayoutWideHeightEvent with 0 as the first.
        if(view != null) {
            view.getViewTreeObserver().addOnGlobalLayoutListener(
                    new ViewTreeObserver.OnGlobalLayoutListener() {
                        @Override
                        public void onGlobalLayout() {
                            int wide = view.getHeight();
                            view.getViewTreeObserver()
                                    .removeGlobalOnLayoutListener(
                                            this);
                            EventBus.getDefault().post(
                                    new LayoutWideHeightEvent(0,
                                            wide));
                        }
                    });
        }
    }

    public void showWinRewardDialog(long winCoin, long rewardCoin, List<GiftNow> gifts){
        // Builds the dialog only for non-owners, with the win amount, the bonus and the gifts;
        // choosing a gift goes through sendGift.
        if(!isOwner) {
            winRewardDialog = new TenFlightWinRewardDialog.Builder(getView().getContext())
                    .withSelfBunkoNum(winCoin)
                    .withBonusNum(rewardCoin)
                    .withGifts(gifts)
                    .withRewardListener(new TenFlightWinRewardDialog.OnGiftSelectListener() {
                        @Override
                        public void onSendGift(GiftNow giftNow) {
                            sendGift(giftNow);
                        }
                    }).build();
            // Dismisses after 7 * 1000 ms, 7 seconds. The task runs on the static handler, so
            // detachView cancels it if the screen goes first.
            mainHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    dismissWinRewardDialog();
                }
            }, 7 * 1000);
        }
    }

    /**
     * Returns gifts matching the given ids, but only when exactly three ids are passed and the
     * cache holds at least three gifts; otherwise it returns null. For example, ids "12","30","7"
     * where 30 is not cached give a list of two gifts.
     */
    public List<GiftNow> pickGifts(List<String> roseIds){
        List<GiftNow> gifts = null;
       try {
           if(roseIds != null && roseIds.size() == 3) {//奖励三个礼物
               // The cache is filled from every RealmRewardProp in the default Realm, flattening
               // each prop's props list.
               if (giftList == null || giftList.size() <= 0) {
                   giftList = new ArrayList<>();
                    RealmResults<RealmRewardProp> realmProps = Realm.getDefaultInstance().where(RealmRewardProp.class).findAll();
                   List<Prop>  props = new ArrayList<>();

                   for (RealmRewardProp realmProp:realmProps) {
                       props.add(realmProp.getProp());
                   }
                   for(int k=0;k<props.size();k++) {
                       Prop prop= props.get(k);
                       // Null props are skipped instead of being added.
                       if (prop != null) {
                           giftList.addAll(prop.props);
                       }
                   }
               }
               if (giftList != null && giftList.size() >= 3) {
                   gifts = new ArrayList<>();
                   // Each id is matched against the cache by integer id; only the first match is
                   // added, and unmatched ids are skipped.
                   for (int i = 0; i < roseIds.size(); i ++) {
                       String rose = roseIds.get(i);
                       // An empty id ends the search, so any ids after it are ignored.
                       if (TextUtils.isEmpty(rose)) {
                           break;
                       }
                       for (int j = 0; j < giftList.size() ; j ++) {
                           if (giftList.get(j).getId() == Integer
                                   .valueOf(rose)) {
                               gifts.add(giftList.get(j));
                               break;
                           }
                       }
                   }
               }
           }

       }catch (Exception e){
           // Any exception, such as Integer.valueOf on a non-numeric id, makes the whole result
           // null instead of a partial list.
           e.printStackTrace();
           gifts = null;
       }
        return gifts;
    }

    private void sendGift(GiftNow gift){
        // Posts the gift with the current user's vip level, then dismisses the dialog. This is
        // reached only from the dialog's listener, so winRewardDialog is set here.
        EventBus.getDefault().post(new SendGiftEvent(gift, KratosApplication.getCurrentUser().getVip()));
        winRewardDialog.dismiss();
    }

    final void dismissWinRewardDialog(){
        // Does nothing when the dialog was never built or is already hidden.
        if(winRewardDialog != null && winRewardDialog.isShowing()){
            winRewardDialog.dismiss();
        }
    }

    /**
     * Runs on the UI thread because it animates a chip from the clicked view toward the given
     * area.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)//在ui线程执行
    public void onBullChipClick(HundredBullChipClickEvent event){//监听筹码被点击
        //根据下注筹码，更新对应区域飞行筹码效果
        getView().showBetAt(event.getView(), event.getPosition());
    }

    /**
     * Each listed error code sets BET_ERROR and shows a short toast with its own string; only the
     * OK path checks that the view is attached.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onTenFlightBetInfoResponse(TenFlightBetInfoEvent betEvent){
        TenFlightBetInfoResponse response = betEvent.getBetInfoResponse();

        switch (response.getCode()){

            case OK://下注成功, 更新界面
                betStatus = BetStatus.BET_OK;
                if (getView() != null) {
                    getView().showBetInfo(response);
                }
                break;

            case BET_TIME_PASS://下注时间已过
                betStatus = BetStatus.BET_ERROR;
                ToastHelper.showShort(getView().getContext().getString(R.string.code_result_bet_time_pass));
                break;

            case CAN_NOT_DEAL_ACTION:
                betStatus = BetStatus.BET_ERROR;
                ToastHelper.showShort(getView().getContext().getString(R.string.code_banker_up_115));
                break;

            case GAME_COIN_SHORT://游戏货币不足
                betStatus = BetStatus.BET_ERROR;
                ToastHelper.showShort(getView().getContext().getString(R.string.code_result_game_coin_short));
                break;

            case CAN_NOT_DEAL_PLAYER:

                betStatus = BetStatus.BET_ERROR;
                ToastHelper.showShort(getView().getContext().getString(R.string.code_result_can_not_bet_player));
                break;

            case RESULT_CAN_NOT_BET://达到最大下注金额
                betStatus = BetStatus.BET_ERROR;
                ToastHelper.showShort(getView().getContext().getString(R.string.code_result_bet_over_amount));
                break;

            case BANKER_NO_BET://庄家无法下注
                betStatus = BetStatus.BET_ERROR;
                ToastHelper.showShort(getView().getContext().getString(R.string.code_banker_no_bet));
                break;

            case BANKER_NO_PERMISSION://庄家无权限
                betStatus = BetStatus.BET_ERROR;
                ToastHelper.showShort(getView().getContext().getString(R.string.code_banker_no_permission));
                break;

            case BET_NO_PERMISSION://下注无权限
                betStatus = BetStatus.BET_ERROR;
                ToastHelper.showShort(getView().getContext().getString(R.string.code_bet_no_permission));
                break;

            case BET_ERROR://下注错误
                betStatus = BetStatus.BET_ERROR;
                ToastHelper.showShort(getView().getContext().getString(R.string.code_bet_error));
                break;

            case BET_USER_STATUS_ERROR://下注用户状态错误
                betStatus = BetStatus.BET_ERROR;
                ToastHelper.showShort(getView().getContext().getString(R.string.code_bet_user_status_error));
                break;

            case BET_GAME_NO_EXIST://下注游戏不存在
                betStatus = BetStatus.BET_ERROR;
                ToastHelper.showShort(getView().getContext().getString(R.string.code_bet_game_no_exist));
                break;

            case BET_COIN_SHORT://下注用户金币不足
                betStatus = BetStatus.BET_ERROR;
                ToastHelper.showShort(getView().getContext().getString(R.string.code_bet_coin_short));
                break;

            default:
                break;
        }
    }

    /**
     * Asks for room info only; no callback is attached here.
     */
    public void loadRoomInfo() {
        //根据房号，查询房间信息
        DataClient.queryRoomInfo(roomId);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUserAccountChanged(QueryLiveAccountResponseEvent event){
        // On the first response, coins strictly above defaultChip pick maxChipId. For example,
        // with defaultChip 1000, 1001 coins choose the max and exactly 1000 chooses the min. Every
        // response updates the balance.
        if (event.getLiveAccountResponse() != null) {
            if (firstAccountUpdate) {//首次收到账户信息时根据余额选择
                if (event.getLiveAccountResponse().getTotalCoins() > defaultChip) {
                    getView().showCountdown(maxChipId);
                } else {
                    getView().showCountdown(minChipId);
                }
                firstAccountUpdate = false;
            }
            getView().setBalance(event.getLiveAccountResponse().getTotalCoins());
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLiveUserCoinChanged(LiveUserCoinChangeEvent event) {
        // Negative coin counts are ignored; 0 is shown.
        if (event.getUserCoinNum() >= 0) {
            getView().setBalance(event.getUserCoinNum());
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(HundredHistoryEvent event) {
        loadBullHistory();
    }

    public void loadBullHistory() {
        // Skipped when roomId is empty. roomId must parse as an integer, or Integer.valueOf
        // throws.
        if (!TextUtils.isEmpty(roomId)) {

            // Requests bout records when the bout is positive, else 10. For example, bout 25 asks
            // for 25, and bout -1 asks for 10.
            int count = bout <= 0 ? 10 : bout;
            DataClient.getHundredBullHistory(Integer.valueOf(roomId), count,
                    new SuccessCallback<HundredBullHistoryResponse>() {

                        @Override
                        public void onSuccess(HundredBullHistoryResponse response) {
                            showHistoryDialog(response);
                        }
                    }, new ApiResultCallback<HundredBullHistoryResponse>() {

                        @Override
                        public void onResult(DataClient.Code code, String url, HundredBullHistoryResponse response) {
                            showHistoryError(code, url, response);
                        }
                    });
        }
    }

    private void showHistoryDialog(HundredBullHistoryResponse response) {

        // A dialog still showing keeps its old data; a new one is built only when none exists or
        // the current one is hidden.
        if (historyDialog == null || !historyDialog.isShowing()) {

            historyDialog = new ThreeKingdomsBoutHistoryDialog.Builder(getView().getContext())
                    .setResponse(response).build();
        }
    }

    private void showHistoryError(DataClient.Code code, String url, HundredBullHistoryResponse response) {
        // On a failed request a dialog is built with a null response, whatever dialog already
        // exists.
        historyDialog = new ThreeKingdomsBoutHistoryDialog.Builder(getView().getContext())
                .setResponse(null).build();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(RoomInfoEvent event) {
        RoomInfoResponse roomInfoResponse = event.getRoomInfoResponse();
        if (roomInfoResponse != null) {
            // The bout resets to -1 and the room info is shown when the timeout start is positive,
            // or when it is 0 and card info is present; otherwise both stay unchanged. Exceptions
            // are printed and swallowed.
            try {//动态更新期别信息
                if (roomInfoResponse.getGameTimeOutStart() > 0) {
                    bout = -1;
                    getView().showRoomInfo(roomInfoResponse);
                } else if(roomInfoResponse.getGameTimeOutStart() == 0 &&
                        roomInfoResponse.getCard_info() != null){
                    bout = -1;
                    getView().showRoomInfo(roomInfoResponse);
                }
                if (roomInfoResponse.getDealStatus() == 1
                        && roomInfoResponse.getGameTimeOutStart() == 0) {
                    getView().updateBalance(
                            roomInfoResponse.getPlayerAccount(),
                            roomInfoResponse.getBankerAccount());
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(ThreeKingdomsDealPokerReturnEvent event) {//更新开奖结果
        if (event.getDealThreeKingdomsPokerReturnResponse() != null) {
            // A result is shown only for the current bout, or for any bout while the bout is -1.
            if (event.getDealThreeKingdomsPokerReturnResponse().getBout() == bout
                    || bout == -1) {
                getView().showDealResult(event.getDealThreeKingdomsPokerReturnResponse());
            }
        }
    }

    public boolean isNewRoundPending() {
        return newRoundPending;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onNewGameResponse(final HundredNewGameEvent event) {
        // Handling is deferred 200 ms on the shared handler, so a detach in between cancels it.
        mainHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                handleNewGame(event);
            }
        },200);
    }

    /**
     * Needs an attached view. A round arriving during betting is shown at once and clears the
     * pending flag; otherwise the flag is set only for a higher bout. For example, local 41 and
     * incoming 42 outside betting set it.
     */
    void handleNewGame(HundredNewGameEvent event) {
        try {
            if (getView() != null) {
                newHundredResponse = event.getNewHundredResponse();
                if (newHundredResponse != null) {
                    if (getView().isBetting()) {//处于下注阶段
                        newRoundPending = false;
                        betStatus =BetStatus.BET_OK;
                        getView().showNewHundred(newHundredResponse);
                    } else {
                        if (bout < newHundredResponse.getBout()) {//新期别比本地大
                            newRoundPending = true;
                        }
                    }
                    // The bout is overwritten in both branches, so a lower incoming bout still
                    // replaces the local one.
                    bout = newHundredResponse.getBout();
                    // The no-one flag of the new round is re-posted so other subscribers can
                    // update.
                    EventBus.getDefault().post(
                            new LiveIsNoneManChangeEvent(event
                                    .getNewHundredResponse().getIsNoneman()));
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    public void uploadBet(int position, int buttonSelectedIndex) {
        // Sends the area position, the selected chip button index, the room and currentGameId with
        // the last argument false; after restoreAfterReturn the game id is -1.
        UploadThreeKindomsUserBetInfoRequest request =
                new UploadThreeKindomsUserBetInfoRequest(position,buttonSelectedIndex,roomId,currentGameId,false);
        DataClient.uploadBetInfo(request);
    }

    /**
     * 计算庄家点数对应图片
     * @param point  庄家点数
     * @return 庄家点数对应图片
     */
    public int getBankerPointIcon(int point){
        // Points outside 1 to 18, including 0 and negatives, keep this no-bull drawable. Points 1
        // to 10 use hundred drawables and 11 to 18 use ten_flight drawables.
        int bankerPointIcon = R.drawable.live_hundred_point_no_bull_banker;
        switch (point){
            case 1://一点
                bankerPointIcon = R.drawable.live_hundred_point_one_banker;
                break;
            case 2://二点
                bankerPointIcon = R.drawable.live_hundred_point_two_banker;
                break;
            case 3://三点
                bankerPointIcon = R.drawable.live_hundred_point_three_banker;
                break;
            case 4://四点
                bankerPointIcon = R.drawable.live_hundred_point_four_banker;
                break;
            case 5://五点
                bankerPointIcon = R.drawable.live_hundred_point_five_banker;
                break;
            case 6://六点
                bankerPointIcon = R.drawable.live_hundred_point_six_banker;
                break;
            case 7://七点
                bankerPointIcon = R.drawable.live_hundred_point_seven_banker;
                break;
            case 8://八点
                bankerPointIcon = R.drawable.live_hundred_point_eight_banker;
                break;
            case 9://九点
                bankerPointIcon = R.drawable.live_hundred_point_nine_banker;
                break;
            case 10://十点
                bankerPointIcon = R.drawable.live_hundred_point_ten_banker;
                break;
            case 11:
                bankerPointIcon = R.drawable.live_ten_flight_point_11_banker;
                break;
            case 12:
                bankerPointIcon = R.drawable.live_ten_flight_point_12_banker;
                break;
            case 13:
                bankerPointIcon = R.drawable.live_ten_flight_point_13_banker;
                break;
            case 14:
                bankerPointIcon = R.drawable.live_ten_flight_point_14_banker;
                break;
            case 15:
                bankerPointIcon = R.drawable.live_ten_flight_point_15_banker;
                break;
            case 16:
                bankerPointIcon = R.drawable.live_ten_flight_point_16_banker;
                break;
            case 17:
                bankerPointIcon = R.drawable.live_ten_flight_point_17_banker;
                break;
            case 18:
                bankerPointIcon = R.drawable.live_ten_flight_point_18_banker;
                break;
            default:
                break;
        }
        return bankerPointIcon;
    }

    /**
     * Any win value other than 1 picks the fail drawable. Point -1 gives the no-bull win or fail
     * drawable, and any other unlisted point, such as 0 with win 1, gives no-bull fail.
     */
    public int getPlayerPointIcon(int point, int win){//win: 1 - 赢, 其他 - 输
        int playerPointIcon =R.drawable.live_hundred_point_no_bull_player_fail;
        switch (point){
            case -1://无牛
                if(win==1){
                    playerPointIcon = R.drawable.live_hundred_point_no_bull_player_win;
                }
                break;
            case 1://一点
                if(win==1){
                    playerPointIcon = R.drawable.live_hundred_point_one_player_win;
                }else {
                    playerPointIcon = R.drawable.live_hundred_point_one_player_fail;
                }
                break;
            case 2://二点
                if(win==1){
                    playerPointIcon = R.drawable.live_hundred_point_two_player_win;
                }else {
                    playerPointIcon = R.drawable.live_hundred_point_two_player_fail;
                }
                break;
            case 3://三点
                if(win==1){
                    playerPointIcon = R.drawable.live_hundred_point_three_player_win;
                }else {
                    playerPointIcon = R.drawable.live_hundred_point_three_player_fail;
                }
                break;
            case 4://四点
                if(win==1){
                    playerPointIcon = R.drawable.live_hundred_point_four_player_win;
                }else {
                    playerPointIcon = R.drawable.live_hundred_point_four_player_fail;
                }
                break;
            case 5://五点
                if(win==1){
                    playerPointIcon = R.drawable.live_hundred_point_five_player_win;
                }else {
                    playerPointIcon = R.drawable.live_hundred_point_five_player_fail;
                }
                break;
            case 6://六点
                if(win==1){
                    playerPointIcon = R.drawable.live_hundred_point_six_player_win;
                }else {
                    playerPointIcon = R.drawable.live_hundred_point_six_player_fail;
                }
                break;
            case 7://七点
                if(win==1){
                    playerPointIcon = R.drawable.live_hundred_point_seven_player_win;
                }else {
                    playerPointIcon = R.drawable.live_hundred_point_seven_player_fail;
                }
                break;
            case 8://八点
                if(win==1){
                    playerPointIcon = R.drawable.live_hundred_point_eight_player_win;
                }else {
                    playerPointIcon = R.drawable.live_hundred_point_eight_player_fail;
                }
                break;
            case 9://九点
                if(win==1){
                    playerPointIcon = R.drawable.live_hundred_point_nine_player_win;
                }else {
                    playerPointIcon = R.drawable.live_hundred_point_nine_player_fail;
                }
                break;
            case 10://十点
                if(win==1){
                    playerPointIcon = R.drawable.live_hundred_point_ten_player_win;
                }else {
                    playerPointIcon = R.drawable.live_hundred_point_ten_player_fail;
                }
                break;

            // Points 11 to 18 switch to the tenflight drawable set.
            case 11:
                if(win==1){
                    playerPointIcon = R.drawable.live_tenflight_point_11_player_win;
                }else {
                    playerPointIcon = R.drawable.live_tenflight_point_11_player_fail;
                }
                break;
            case 12:
                if(win==1){
                    playerPointIcon = R.drawable.live_tenflight_point_12_player_win;
                }else {
                    playerPointIcon = R.drawable.live_tenflight_point_12_player_fail;
                }
                break;
            case 13:
                if(win==1){
                    playerPointIcon = R.drawable.live_tenflight_point_13_player_win;
                }else {
                    playerPointIcon = R.drawable.live_tenflight_point_13_player_fail;
                }
                break;
            case 14:
                if(win==1){
                    playerPointIcon = R.drawable.live_tenflight_point_14_player_win;
                }else {
                    playerPointIcon = R.drawable.live_tenflight_point_14_player_fail;
                }
                break;
            case 15:
                if(win==1){
                    playerPointIcon = R.drawable.live_tenflight_point_15_player_win;
                }else {
                    playerPointIcon = R.drawable.live_tenflight_point_15_player_fail;
                }
                break;
            case 16:
                if(win==1){
                    playerPointIcon = R.drawable.live_tenflight_point_16_player_win;
                }else {
                    playerPointIcon = R.drawable.live_tenflight_point_16_player_fail;
                }
                break;
            case 17:
                if(win==1){
                    playerPointIcon = R.drawable.live_tenflight_point_17_player_win;
                }else {
                    playerPointIcon = R.drawable.live_tenflight_point_17_player_fail;
                }
                break;
            case 18:
                if(win==1){
                    playerPointIcon = R.drawable.live_tenflight_point_18_player_win;
                }else {
                    playerPointIcon = R.drawable.live_tenflight_point_18_player_fail;
                }
                break;
            default:
                break;
        }
        return playerPointIcon;
    }

    /**
     * Returns -1 while the round is unknown.
     */
    public int getBout() {
        return bout;
    }

    public TenFlightWinRewardDialog getWinRewardDialog() {
        return winRewardDialog;
    }

    public BetStatus getBetStatus() {
        return betStatus;
    }

    @Override
    public void detachView() {
        EventBus.getDefault().unregister(this);
        restoreAfterReturn();
        super.detachView();

        dismissDialogs();
        if (mainHandler != null) {
        }
        mainHandler.removeCallbacksAndMessages(null);
    }

    private void dismissDialogs() {
        // Each dialog is dismissed only if it exists and is showing.
        if (winRewardDialog != null && winRewardDialog.isShowing()) {
            winRewardDialog.dismiss();
        }

        if (historyDialog != null && historyDialog.isShowing()) {
            historyDialog.dismiss();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(HomeKeyEvent event) {
        // Stored so restoreAfterReturn can compare against it when the screen is torn down.
        lastHomeKeyTime = System.currentTimeMillis();
    }

    private void restoreAfterReturn() {
        // Clears the game id first, so later bet uploads carry -1. The toast needs an attached
        // view, positive remaining time and getCoin above lastHomeKeyTime. setLoading receives the
        // owner check, and any exception is printed and swallowed so detachView continues.
        try {
            currentGameId=-1;
            if (getView() != null && getView().getRemainingTime() > 0
                    && getView().getCoin() > lastHomeKeyTime) {
                ToastHelper.showText(getView().getContext(),
                        getView().getContext().getString(R.string.toast_user_back_coin),
                        Toast.LENGTH_SHORT);
            }
            //传入当前用户是否是房主
            getView().setLoading(
                    KratosApplication.getCurrentUser().getUserId() ==
                            roomOwnerId );
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
