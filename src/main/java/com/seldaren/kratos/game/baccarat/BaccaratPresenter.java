/*
 * Drives the baccarat game screen: it turns launch arguments and EventBus messages into calls on
 * the attached BaccaratView, into toasts, and into server requests through DataClient. init must
 * run after attachView, because it calls getView(); it registers for events, seeds state from
 * either seat data or owner info, and then requests fresh room info. Later main-thread subscribers
 * share the round number (bout, -1 when unknown), the current banker, the bet status and the open
 * dialogs. Delayed work runs on a static main-thread handler. detachView undoes init: it
 * unregisters, shows any coin-return toast, dismisses dialogs and clears pending handler tasks.
 */
package com.seldaren.kratos.game.baccarat;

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
import com.seldaren.kratos.data.api.request.UploadBaccaratUserBetInfoRequest;
import com.seldaren.kratos.data.api.response.BaccaratHistoryResponse;
import com.seldaren.kratos.data.api.response.EnterGameBaccaratResponse;
import com.seldaren.kratos.data.api.response.GameNewHundredResponse;
import com.seldaren.kratos.data.api.response.GiftNow;
import com.seldaren.kratos.data.api.response.HundredBullBetInfoResponse;
import com.seldaren.kratos.data.api.response.Prop;
import com.seldaren.kratos.data.api.response.User;
import com.seldaren.kratos.data.api.response.realm.RealmRewardProp;
import com.seldaren.kratos.data.api.socket.response.BankerChangeResponse;
import com.seldaren.kratos.data.api.socket.response.RoomInfoResponse;
import com.seldaren.kratos.event.BaccaratDealPokerReturnEvent;
import com.seldaren.kratos.event.ClickLiveUserAvatarEvent;
import com.seldaren.kratos.event.HomeKeyEvent;
import com.seldaren.kratos.event.HundredBankerKickoutEvent;
import com.seldaren.kratos.event.HundredBullBankEvent;
import com.seldaren.kratos.event.HundredBullBetInfoEvent;
import com.seldaren.kratos.event.HundredBullChipClickEvent;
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
import com.seldaren.kratos.game.hundredBull.BetStatus;
import com.seldaren.kratos.presenter.impl.BasePresenter;
import com.seldaren.kratos.util.DataReporter;
import com.seldaren.kratos.util.DecimalUtils;
import com.seldaren.kratos.view.adapter.UserListAdapter;
import com.seldaren.kratos.view.contract.BaccaratView;
import com.seldaren.kratos.view.customview.customDialog.BaccaratHistoryDialog;
import com.seldaren.kratos.view.customview.customDialog.BaccaratWinRewardDialog;
import com.seldaren.kratos.view.customview.customDialog.HundredBullBankerDialog;
import com.seldaren.kratos.view.toast.ToastHelper;

import io.realm.RealmResults;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.ThreadMode;

public class BaccaratPresenter extends BasePresenter<BaccaratView> {
  private User currentUser;
  private boolean isPrivateLive;
  private String roomId;
  private EnterGameBaccaratResponse ownerInfo;
  private int roomOwnerId;
  private RoomInfoResponse roomInfo;
  /**
   * Round number of the game being shown, or -1 when unknown. While it is -1,
   * onDealPokerReturnMessage reports every deal, requestHistory asks for 10 rounds, and
   * handleNewGame treats any new round as not yet displayed.
   */
  private int bout;
  private GameNewHundredResponse newHundredResponse;
  /**
   * Id and nickname of the first banker in the latest list, set in init from seat data and
   * replaced by handleNewGame when its banker list is non-empty; postAvatarClick sends them.
   */
  private int userId;
  private String userName;
  /**
   * Coin threshold that the first account update compares with the balance, to choose maxChipId or
   * minChipId.
   */
  private long defaultChipParam;
  private int maxChipId;
  private int minChipId;
  private HundredBullBankerDialog bankerDialog;
  private BaccaratHistoryDialog historyDialog;
  private BaccaratWinRewardDialog winRewardDialog;
  private boolean gameEnded;
  /**
   * Starts at -1, is overwritten from the bundle, is sent as the second game id by uploadBet, and
   * is reset to -1 in checkUserReturnCoin.
   */
  private int gameId = -1;
  private GameStatus gameStatus = GameStatus.NONE;
  /**
   * Ensures that only the first account response picks the starting chip; later responses only
   * update the balance.
   */
  private boolean isFirstAccountUpdate = true;
  /**
   * BET_OK after an accepted bet or after a new game that arrives while betting; BET_ERROR after
   * any listed rejection code. Exposed through getBetStatus.
   */
  private BetStatus betStatus = BetStatus.BET_OK;

  @Override public void attachView(BaccaratView view) {
    super.attachView(view);
  }

  public void init(Bundle args) {
    org.greenrobot.eventbus.EventBus.getDefault().register(this);
    currentUser = KratosApplication.getCurrentUser();
    isPrivateLive = args.getBoolean("isPrivateLive");
    roomId = args.getString("roomId");
    gameId = args.getInt("currentGameId");
    roomOwnerId = args.getInt("roomOwnerId");
    // Seat data takes priority; owner info is read only when the bundle has no seat data.
    if (args.getSerializable("extra_key_seat_datas") != null) {
      roomInfo = (RoomInfoResponse) args.getSerializable("extra_key_seat_datas");
      if (roomInfo != null) {
        // Chip parameters, then the first banker, are read inside try, so a failure leaves them
        // at 0 and setup still continues.
        try {
          defaultChipParam = roomInfo.getUserChipDefaultParam();
          minChipId = roomInfo.getUserParamMinChipId();
          maxChipId = roomInfo.getUseParamMaxChipId();
          // An empty or missing banker list throws here after the chip values are already stored,
          // so only the banker fields stay unset.
          userId = roomInfo.getBankerInfoList().get(0).getBankerId();
          userName = roomInfo.getBankerInfoList().get(0).getNickName();
        } catch (Exception e) {
          e.printStackTrace();
        }
        // A positive round is kept as is, e.g. 12 stays 12; 0 or a negative value becomes -1.
        if (roomInfo.getBout() > 0) {
          this.bout = roomInfo.getBout();
        } else {
          this.bout = -1; // -1 代表无效
        }

        getView().onRoomInfo(roomInfo);
        getView().showWinner(roomInfo.getGameTimeOutStart());

        // 进入房间返回房间信息 如果游戏处于下注阶段,也要显示下注数额
        if (roomInfo.getDealStatus() == 1 && roomInfo.getGameTimeOutStart() == 0) {
          getView().setBetAmount(roomInfo.getPlayerAccount(), roomInfo.getBankerAccount());
        }
      }
    } else {
      ownerInfo = (EnterGameBaccaratResponse) args.getSerializable("extra_key_owner_info");
      if (ownerInfo != null) {
        try {
          defaultChipParam = ownerInfo.getUserChipDefaultParam();
          minChipId = ownerInfo.getUserParamMinChipId();
          maxChipId = ownerInfo.getUserParamMaxChipId();
        } catch (Exception e) {
          e.printStackTrace();
        }
        // Unlike the seat path, the round is stored unchanged, so 0 stays 0 instead of becoming
        // -1; requestHistory treats both values the same.
        this.bout = ownerInfo.getBout();
        getView().onEnterGame(ownerInfo);
        getView().showWinner(ownerInfo.getGameTimeOutStart());
      }
    }
    // Ownership gates showWinReward, so the room owner never gets the reward dialog.
    if (KratosApplication.getCurrentUser().getUserId() == roomOwnerId) {
      this.isOwner = true;
    } else {
      this.isOwner = false;
    }
    // The reply comes back later as a RoomInfoEvent and is handled by
    // onEventMainThread(RoomInfoEvent).
    requestRoomInfo();
  }

  /**
   * Waits for the next layout pass of the view, reads its measured height once, and broadcasts it
   * as a LayoutWideHeightEvent with 0 and that height; a null view is ignored.
   */
  public void watchViewHeight(final View view) {
    if (view != null) {
      view.getViewTreeObserver()
          .addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override public void onGlobalLayout() {
              int h = view.getHeight();
              // Removing the listener first makes it one-shot; without this, every later layout
              // would post the event again.
              view.getViewTreeObserver().removeGlobalOnLayoutListener(this);
              org.greenrobot.eventbus.EventBus.getDefault().post(new LayoutWideHeightEvent(0, h));
            }
          });
    }
  }

  /**
   * Static, so every presenter instance shares it; handleMessage only delegates to the base class,
   * so the handler carries only the runnables posted with postDelayed.
   */
  private static Handler mainHandler = new Handler(Looper.getMainLooper()) {
    @Override public void handleMessage(Message msg) {
      super.handleMessage(msg);
    }
  };

  /**
   * Posts the current banker as a seat item for the avatar-click subscriber; the values are 0 and
   * null if no banker was ever read.
   */
  public void postAvatarClick() {
    UserListAdapter.SeatItem seatItem = new UserListAdapter.SeatItem(userId, userName);
    org.greenrobot.eventbus.EventBus.getDefault().post(new ClickLiveUserAvatarEvent(seatItem));
  }

  /**
   * For non-owners only: builds the reward dialog from the player's result, the banker's result
   * and the gifts. Its listener sends the chosen gift back to sendGift, and PresenterLoadTask is
   * queued to run 7000 ms later on the shared handler.
   */
  public void showWinReward(long bunkoBye, long bunkoBy, List<GiftNow> giftNowList) {
    if (!isOwner) {
      winRewardDialog = new BaccaratWinRewardDialog.Builder(getView().getContext()).setBunkoSelf(bunkoBye)
          .setBunkoBanker(bunkoBy)
          .setGiftList(giftNowList)
          .setListener(BaccaratRewardListener.create(this))
          .build();
      mainHandler.postDelayed(PresenterLoadTask.create(this), 7000);
    }
  }

  /**
   * Called by BaccaratRewardListener: broadcasts the gift together with the current user's VIP
   * level, then closes the reward dialog.
   */
  void sendGift(GiftNow giftNow) {
    org.greenrobot.eventbus.EventBus.getDefault().post(new SendGiftEvent(giftNow, KratosApplication.getCurrentUser().getVip()));
    winRewardDialog.dismiss();
  }

  final void dismissWinReward() {
    if (winRewardDialog != null && winRewardDialog.isShowing()) {
      winRewardDialog.dismiss();
    }
  }

  @org.greenrobot.eventbus.Subscribe(threadMode = ThreadMode.MAIN) public void onBullChipClick(
      HundredBullChipClickEvent event) {
    getView().showBetChip(event.getView(), event.getPosition());
  }

  /**
   * OK records BET_OK and forwards the response only if a view is attached. Each listed error code
   * records BET_ERROR and toasts its own string. A code not listed here leaves betStatus unchanged
   * and shows nothing.
   */
  @org.greenrobot.eventbus.Subscribe(threadMode = ThreadMode.MAIN) public void onBullBetInfoResponse(
      HundredBullBetInfoEvent event) {
    HundredBullBetInfoResponse betInfoResponse = event.getBetInfoResponse();
    switch (betInfoResponse.getCode()) {
      case OK:
        betStatus = BetStatus.BET_OK;
        // 下注成功
        if (getView() != null) {
          getView().onBetInfo(betInfoResponse);
        }
        break;
      case BANKER_NO_BET:
        betStatus = BetStatus.BET_ERROR;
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
      // Reuses the message string of banker code 115 from onBankerUp.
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
    }
  }

  public void requestRoomInfo() {
    DataClient.queryRoomInfo(roomId);
  }

  /**
   * Cache of every reward gift, filled from Realm on first use and reused while it is non-empty.
   */
  private List<GiftNow> giftList;

  /**
   * Returns null unless exactly three ids are given and the catalog holds at least three gifts.
   * Ids are matched in order against gift ids, taking the first match each time. An empty id stops
   * the scan, and an id with no match is skipped, so the list can be shorter than three:
   * ["5","","9"] yields only gift 5. Any exception, such as a non-numeric id, also returns null.
   */
  public List<GiftNow> resolveGiftsByIds(List<String> winGiftId) {
    List<GiftNow> giftNowList = null;
    if (winGiftId == null || winGiftId.size() != 3) {
      return giftNowList;
    }
    try {
      if (giftList == null || giftList.size() <= 0) {
        giftList = new ArrayList<>();
        // Reads every reward-prop row from the default Realm instance and collects the gift list
        // of each non-null prop.
        RealmResults<RealmRewardProp> realmRewardProps = io.realm.Realm.getDefaultInstance().where(RealmRewardProp.class).findAll();
        List<Prop> propList = new ArrayList<>();
        for (RealmRewardProp realmRewardProp : realmRewardProps) {
          propList.add(realmRewardProp.getProp());
        }
        for (int i = 0; i < propList.size(); i++) {
          if (propList.get(i) != null) {
            giftList.addAll(propList.get(i).props);
          }
        }
      }
      if (giftList != null && giftList.size() >= 3) {
        List<GiftNow> matchedGifts = new ArrayList<>();
        for (int i = 0; i < winGiftId.size(); i++) {
          if (TextUtils.isEmpty(winGiftId.get(i))) {
            break;
          }
          for (int j = 0; j < giftList.size(); j++) {
            // Integer.valueOf throws for a non-numeric id; the catch below then makes the whole
            // result null.
            if (giftList.get(j).getId() == Integer.valueOf(winGiftId.get(i))) {
              matchedGifts.add(giftList.get(j));
              break;
            }
          }
        }
        giftNowList = matchedGifts;
      }
    } catch (Exception e) {
      e.printStackTrace();
    }
    return giftNowList;
  }

  /**
   * Example for the first update with a threshold of 1000: a balance of 1500 passes maxChipId to
   * setCountdown, while exactly 1000 passes minChipId, because the test is strict. Every non-null
   * response also updates the balance.
   */
  @org.greenrobot.eventbus.Subscribe(threadMode = ThreadMode.MAIN) public void onUserAccountChanged(
      QueryLiveAccountResponseEvent event) {
    if (event.getLiveAccountResponse() != null) {
      if (isFirstAccountUpdate) {
        if (event.getLiveAccountResponse().getTotalCoins() > defaultChipParam) {
          getView().setCountdown(maxChipId);
        } else {
          getView().setCountdown(minChipId);
        }
        isFirstAccountUpdate = false;
      }
      getView().setBalance(event.getLiveAccountResponse().getTotalCoins());
    }
  }

  @org.greenrobot.eventbus.Subscribe(threadMode = ThreadMode.MAIN) public void onLiveUserCoinChanged(
      LiveUserCoinChangeEvent userCoinChangeEvent) {
    // Negative counts are ignored; zero is still shown.
    if (userCoinChangeEvent.getUserCoinNum() >= 0) {
      getView().setBalance(userCoinChangeEvent.getUserCoinNum());
    }
  }

  @org.greenrobot.eventbus.Subscribe(threadMode = ThreadMode.MAIN) public void onEventMainThread(
      HundredHistoryEvent event) {
    requestHistory();
  }

  /**
   * Fetches the history size from the round number, e.g. bout 25 asks for 25 entries and bout -1
   * for 10. roomId must be numeric, because Integer.valueOf parses it here. Results arrive through
   * HistoryResponseCallback or HistoryErrorCallback.
   */
  public void requestHistory() {
    // 请求历史信息
    if (!TextUtils.isEmpty(roomId)) {
      int count = bout;
      if (count <= 0) {
        count = 10;
      }
      DataClient.getBaccaratHistory(Integer.valueOf(roomId), count,
          HistoryResponseCallback.create(this),
          HistoryErrorCallback.create(this));
    }
  }

  /**
   * Builds a new dialog only when none is showing, so repeated history events do not stack
   * dialogs.
   */
  void showHistoryDialog(BaccaratHistoryResponse result) {
    if (historyDialog == null || !historyDialog.isShowing()) {
      historyDialog =
          new BaccaratHistoryDialog.BaccaratHistoryBuilder(getView().getContext()).setResponse(result).build();
    }
  }

  /**
   * Always builds a new history dialog with a null response, whether or not one is showing.
   */
  void showHistoryFailure(DataClient.Code code, String errorMsg,
      BaccaratHistoryResponse baccaratHistoryResponse) {
    historyDialog =
        new BaccaratHistoryDialog.BaccaratHistoryBuilder(getView().getContext()).setResponse(null).build();
  }

  /**
   * Forwards room info only while the countdown runs (greater than 0) or while it is 0 with card
   * info present; in both cases the round becomes unknown (-1). Bet totals are shown during the
   * deal phase with no countdown, as in init. Any exception is caught.
   */
  @org.greenrobot.eventbus.Subscribe(threadMode = ThreadMode.MAIN) public void onEventMainThread(
      RoomInfoEvent event) {
    RoomInfoResponse roomInfoResponse = event.getRoomInfoResponse();
    if (roomInfoResponse != null) {
      try {
        if (roomInfoResponse.getGameTimeOutStart() > 0) {
          // 正在倒计时,表示在下注中...
          this.bout = -1;

          getView().onRoomInfo(roomInfoResponse);
        } else if (roomInfoResponse.getGameTimeOutStart() == 0 &&
            roomInfoResponse.getCard_info() != null) {
          // 等待发牌

          this.bout = -1;

          getView().onRoomInfo(roomInfoResponse);
        }

        // 进入房间返回房间信息 如果游戏处于下注阶段,也要显示下注数额
        if (roomInfoResponse.getDealStatus() == 1 && roomInfoResponse.getGameTimeOutStart() == 0) {
          getView().setBetAmount(roomInfoResponse.getPlayerAccount(),
              roomInfoResponse.getBankerAccount());
        }
      } catch (Exception e) {
        e.printStackTrace();
      }
    }
  }

  /**
   * Reports user action 6 when the deal belongs to the current round or when the round is unknown;
   * the view always receives the deal, even a null one.
   */
  @org.greenrobot.eventbus.Subscribe(threadMode = ThreadMode.MAIN) public void onDealPokerReturnMessage(
      BaccaratDealPokerReturnEvent event) {

    if (event.getBankerChangeResponse() != null && (event.getBankerChangeResponse()
        .getBout() == bout || bout == -1)) {
      DataReporter.reportUserAction(String.valueOf(event.getBankerChangeResponse().getRid()),
          event.getBankerChangeResponse().getBout(), 6);
    }
    getView().onDeal(event.getBankerChangeResponse());
  }

  /**
   * True when a new round arrived while the view was not betting and its number was above the
   * stored round; cleared by a new game that arrives during betting.
   */
  private boolean newRoundStarted;

  public boolean isNewRoundStarted() {
    return newRoundStarted;
  }

  @org.greenrobot.eventbus.Subscribe(threadMode = ThreadMode.MAIN) public void onNewGameResponse(
      HundredNewGameEvent event) {
    // Handling is delayed 200 ms on the shared handler; detachView removes the task if it is still
    // pending.
    mainHandler.postDelayed(NewGameEventTask.create(this, event), 200);
  }

  /**
   * Reports user action 7, refreshes the banker from a non-empty banker list, and then either
   * starts the round in the view (when it is betting) or marks a pending round. The stored round
   * always moves to the new number. Exceptions are caught.
   */
  void handleNewGame(HundredNewGameEvent event) {
    try {
      if (getView() != null) {
        newHundredResponse = event.getNewHundredResponse();
        DataReporter.reportUserAction(newHundredResponse.getRid(), newHundredResponse.getBout(), 7);
        if (newHundredResponse != null) {
          if (newHundredResponse.getBankToList() != null && newHundredResponse.getBankToList().size() > 0) {
            userId = newHundredResponse.getBankToList().get(0).getBankerId();
            userName = newHundredResponse.getBankToList().get(0).getNickName();
          }
          if (getView().isBetting()) {
            newRoundStarted = false;

            /**
             * 马上更改下注状态
             */
            betStatus = BetStatus.BET_OK;

            getView().onNewGame(newHundredResponse);
          } else {
            // Example: stored 4 and new 5 set the flag; stored -1 and any positive round also set
            // it; stored 5 and new 5 leave it as it was.
            if (bout < newHundredResponse.getBout()) {
              // 当前未显示
              newRoundStarted = true;
            }
          }

          this.bout = newHundredResponse.getBout();

          org.greenrobot.eventbus.EventBus.getDefault()
              .post(new LiveIsNoneManChangeEvent(event.getNewHundredResponse().getIsNoneman()));
        }
      }
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  /**
   * 上庄
   */
  public void showBankerDialog() {
    if (!TextUtils.isEmpty(roomId)) {

      // Reuses an open dialog; roomId must be numeric, because it is parsed here.
      if (bankerDialog == null || !bankerDialog.isShowing()) {
        bankerDialog =
            new HundredBullBankerDialog.BankerDialogBuilder(getView().getContext()).setRoomAndPlayer(
                Integer.valueOf(roomId),
                currentUser.getUserId())
                .build();
      }
    }
  }

  /**
   * Code 0 confirms and refreshes an open banker list. Code 15 toasts the required coins,
   * formatted from the response content. Other listed codes toast fixed strings, and unlisted
   * codes do nothing. A null response only refreshes the list.
   */
  @org.greenrobot.eventbus.Subscribe(threadMode = ThreadMode.MAIN) public void onBankerUp(HundredBullBankEvent event) {
    BankerChangeResponse bankerChangeResponse = event.getBankerChangeResponse();
    if (bankerChangeResponse != null) {
      switch (bankerChangeResponse.getCode()) {
        case 0:
          ToastHelper.showShort(getView().getContext().getString(R.string.code_banker_up_ok));
          if (bankerDialog != null && bankerDialog.isShowing()) {
            bankerDialog.refreshBankers();
          }
          break;
        case 9:
          ToastHelper.showShort(getView().getContext().getString(R.string.code_banker_up_9));
          break;
        case 15:
          if (!TextUtils.isEmpty(bankerChangeResponse.getContent())) {
            // Long.valueOf expects the content to be a plain number.
            ToastHelper.showShort("您的游戏币不足"
                + DecimalUtils.formatWanYi(Long.valueOf(bankerChangeResponse.getContent()))
                + "，无法上庄");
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
      }
    } else {
      if (bankerDialog != null && bankerDialog.isShowing()) {
        bankerDialog.refreshBankers();
      }
    }
  }

  /**
   * Sends the bet position, the caller's game id, the room, the game id stored from the bundle,
   * and a false flag as one upload request; the reply returns as a HundredBullBetInfoEvent.
   */
  public void uploadBet(int betPos, int gameId) {
    DataClient.uploadBetInfo(
        new UploadBaccaratUserBetInfoRequest(betPos, gameId, roomId, this.gameId, false));
  }

  /**
   * On success, shows the server's message if it has one and the default text if not, then
   * refreshes an open banker list. Code 116 shows only a non-empty server message. A null response
   * only refreshes the list.
   */
  @org.greenrobot.eventbus.Subscribe(threadMode = ThreadMode.MAIN) public void onBankerDown(HundredBullUnbankEvent event) {
    BankerChangeResponse bankerChangeResponse = event.getBankerChangeResponse();
    if (bankerChangeResponse != null) {
      switch (bankerChangeResponse.getCode()) {
        case 0:
          if (!TextUtils.isEmpty(bankerChangeResponse.getContent())) {
            ToastHelper.showShort(bankerChangeResponse.getContent());
          } else {
            ToastHelper.showShort(getView().getContext().getString(R.string.code_banker_down_ok));
          }
          if (bankerDialog != null && bankerDialog.isShowing()) {
            bankerDialog.refreshBankers();
          }
          break;
        case 9:
          ToastHelper.showShort(getView().getContext().getString(R.string.code_bank_down_9));
          break;
        case 106:
          ToastHelper.showShort(getView().getContext().getString(R.string.code_bank_down_106));
          break;
        case 116:
          if (!TextUtils.isEmpty(bankerChangeResponse.getContent())) {
            ToastHelper.showShort(bankerChangeResponse.getContent());
          }
          break;
      }
    } else {
      if (bankerDialog != null && bankerDialog.isShowing()) {
        bankerDialog.refreshBankers();
      }
    }
  }

  @org.greenrobot.eventbus.Subscribe(threadMode = ThreadMode.MAIN) public void onBankerKickoutResponse(
      HundredBankerKickoutEvent kickoutEvent) {
    ToastHelper.showShort(getView().getContext().getString(R.string.hundred_banker_kick_out));
  }

  @org.greenrobot.eventbus.Subscribe(threadMode = ThreadMode.MAIN) public void onUpBankerResponse(
      HundredUpBankerEvent upBankerEvent) {
    if (!TextUtils.isEmpty(upBankerEvent.getUpBankerResponse().getNickName())) {
      ToastHelper.showShort(
          "恭喜玩家" + upBankerEvent.getUpBankerResponse().getNickName() + "上庄");
    }
  }

  //所有的家所有的闲和赢得或者输的结果
  public int getPointResultIcon(int point, int win) {
    int resId = R.drawable.live_baccarat_point_zero_player_fail;
    switch (point) {
      case 0:
        if (win == 1) {
          resId = R.drawable.live_baccarat_point_zero_player_win;
        } else {
          resId = R.drawable.live_baccarat_point_zero_player_fail;
        }
        break;
      case 1:
        if (win == 1) {
          resId = R.drawable.live_baccarat_point_one_player_win;
        } else {
          resId = R.drawable.live_baccarat_point_one_player_fail;
        }
        break;
      case 2:
        if (win == 1) {
          resId = R.drawable.live_baccarat_point_two_player_win;
        } else {
          resId = R.drawable.live_baccarat_point_two_player_fail;
        }
        break;
      case 3:
        if (win == 1) {
          resId = R.drawable.live_baccarat_point_three_player_win;
        } else {
          resId = R.drawable.live_baccarat_point_three_player_fail;
        }
        break;
      case 4:
        if (win == 1) {
          resId = R.drawable.live_baccarat_point_four_player_win;
        } else {
          resId = R.drawable.live_baccarat_point_four_player_fail;
        }
        break;
      case 5:
        if (win == 1) {
          resId = R.drawable.live_baccarat_point_five_player_win;
        } else {
          resId = R.drawable.live_baccarat_point_five_player_fail;
        }
        break;
      case 6:
        if (win == 1) {
          resId = R.drawable.live_baccarat_point_six_player_win;
        } else {
          resId = R.drawable.live_baccarat_point_six_player_fail;
        }
        break;
      case 7:
        if (win == 1) {
          resId = R.drawable.live_baccarat_point_seven_player_win;
        } else {
          resId = R.drawable.live_baccarat_point_seven_player_fail;
        }
        break;
      case 8:
        if (win == 1) {
          resId = R.drawable.live_baccarat_point_eight_player_win;
        } else {
          resId = R.drawable.live_baccarat_point_eight_player_fail;
        }
        break;
      case 9:
        if (win == 1) {
          resId = R.drawable.live_baccarat_point_nine_player_win;
        } else {
          resId = R.drawable.live_baccarat_point_nine_player_fail;
        }
        break;
    }

    return resId;
  }

  /**
   * Returns the stored round, -1 when unknown.
   */
  public int getBout2() {
    return bout;
  }

  // 获取开奖时候的奖励的弹框
  public BaccaratWinRewardDialog getWinRewardDialog() {
    return winRewardDialog;
  }

  /**
   * Time of the last home-key press, 0 if none; checkUserReturnCoin compares it with the view's
   * bet limit.
   */
  private long homeKeyTime;
  public boolean isOwner;

  public BetStatus getBetStatus() {
    return betStatus;
  }

  /**
   * Unregisters first so no event arrives during teardown; checkUserReturnCoin runs before
   * super.detachView because it still needs getView().
   */
  @Override public void detachView() {
    org.greenrobot.eventbus.EventBus.getDefault().unregister(this);

    checkUserReturnCoin();

    super.detachView();

    dismissDialogs();
    if (mainHandler != null) {
      // Clears every pending task on the shared static handler, including the delayed new-game and
      // load tasks.
      mainHandler.removeCallbacksAndMessages(null);
    }
  }

  private void dismissDialogs() {
    if (bankerDialog != null && bankerDialog.isShowing()) {
      bankerDialog.dismiss();
    }
    if (historyDialog != null && historyDialog.isShowing()) {
      historyDialog.dismiss();
    }
    if (winRewardDialog != null && winRewardDialog.isShowing()) {
      winRewardDialog.dismiss();
    }
  }

  @org.greenrobot.eventbus.Subscribe(threadMode = ThreadMode.MAIN) public void onEventMainThread(HomeKeyEvent event) {
    homeKeyTime = System.currentTimeMillis();
  }

  /**
   * Resets gameId, shows the coin-return toast when the balance is positive and the view's bet
   * limit is later than the last home-key press, then sets loading to whether the current user
   * owns the room. Exceptions, such as from a missing view, are caught.
   */
  private void checkUserReturnCoin() {
    try {
      gameId = -1;
      if (getView() != null && getView().getBalance() > 0 && getView().getBetLimit() > homeKeyTime) {
        ToastHelper.showText(getView().getContext(),
            getView().getContext().getString(R.string.toast_user_back_coin),
            Toast.LENGTH_SHORT);
      }
      getView().setLoading(KratosApplication.getCurrentUser().getUserId() == roomOwnerId);
    } catch (Exception e) {
      e.printStackTrace();
    }
  }
}
