/*
 * Presenter for a betting dialog that holds one confirmed stake against the player's coin balance,
 * sends it over the socket on submit and keeps the shown balance current from account-query
 * events. attachView must run first, since it registers for EventBus events and opens the Realm
 * instance that detachView later unregisters and closes. setup then stores the table and limits,
 * clears earlier bets and asks for a fresh balance. confirmBet checks the stake against the cached
 * balance, submitBet sends only after a confirmation, and onLiveAccountChanged writes each new
 * balance back into the cached user info.
 */
package com.seldaren.kratos.view.customview.customDialog.betting;

import android.content.Intent;
import android.widget.Toast;

import com.seldaren.kratos.R;
import com.seldaren.kratos.data.api.DataClient;
import com.seldaren.kratos.data.api.response.UserDetailInfo;
import com.seldaren.kratos.data.api.socket.request.BaijialeBetInfo;
import com.seldaren.kratos.data.api.socket.request.BaijialeBetRequest;
import com.seldaren.kratos.data.cache.AppPrefs;
import com.seldaren.kratos.event.QueryLiveAccountResponseEvent;
import com.seldaren.kratos.presenter.impl.BasePresenter;
import com.seldaren.kratos.util.UserManager;
import com.seldaren.kratos.view.contract.BaijialeBetView;
import com.seldaren.kratos.view.activity.GameRulesActivity;

import io.realm.Realm;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 类功能描述:游戏下注用户界面的操作
 */
public class BaijialeBetPresenter extends BasePresenter<BaijialeBetView> {


    /**
     * 总下注
     */
    private long totalBet = 0;
    /**
     * 已经确认的下注
     */
    private int confirmedBet;

    public static final int BET_LIMIT = 100;

    /**
     * Cleared by confirmBet before its balance check and set back on a shortfall or by resetBet,
     * so one stake is kept per reset.
     */
    private boolean canConfirm = true;

    private int tempBet;

    /**
     * 最小下注额
     */
    private int minBet;

    /**
     * 最大下注
     */
    private int maxBet;

    /**
     * 玩家信息
     */
    private UserDetailInfo userInfo;
    /**
     * 本地数据库
     */
    private Realm realm;

    /**
     * 房间id
     */
    private String tableId;

    /**
     * 游戏类型
     */
    private int gameType;

    /**
     * Stake for one confirmation, given by setup; confirmBet and submitBet both use this value
     * rather than a running sum.
     */
    private int betAmount;

    @Override
    public void attachView(BaijialeBetView view) {
        super.attachView(view);
        realm = Realm.getDefaultInstance();
        EventBus.getDefault().register(this);
    }


    /**
     * Clears any earlier bet before storing the new table settings, so confirmation is open again.
     * When cached user info exists its balance is shown at once; the queried balance arrives later
     * through onLiveAccountChanged.
     */
    public void setup(String tableId, int gameType, int betAmount,int minBet,int maxBet) {
        resetBet();
        this.tableId = tableId;
        this.gameType = gameType;
        this.betAmount = betAmount;
        this.minBet = minBet;
        this.maxBet = maxBet;
        userInfo = UserManager.getInstance().getUserDetailInfo();
        if (userInfo == null) {
            DataClient.queryLiveAccount(tableId);
        } else {
            DataClient.queryLiveAccount(tableId);
            if (getView() != null) {
                getView().onBalanceChanged(userInfo.getUserAccount().getGameCoinCurrNum(), totalBet);
            }
        }
    }

    public void confirmBet() {
        if (!canConfirm || userInfo == null) {
            return;
        }
        // Only the first confirmation within the balance after a reset is recorded. Later taps
        // return early until resetBet sets the flag again.
        canConfirm = false;
        // Example: with a balance of 500, totalBet 0 and betAmount 600, 0 + 600 > 500, so a toast
        // is shown and the flag is restored so the player can try again.
        if ((totalBet + betAmount) > userInfo.getUserAccount().getGameCoinCurrNum()) {
            //下注金额超过自己拥有金额
            if (getView() != null) {
                Toast.makeText(getView().getContext(), getView().getContext().getString(R.string.coin_shoat_un_bet_des), Toast.LENGTH_SHORT).show();
            }
            canConfirm = true;
            return;
        }
        // Both counters take the stake itself; confirmedBet is what submitBet checks, and totalBet
        // is shown beside the balance.
        confirmedBet = betAmount;
        totalBet = betAmount;
        if (getView() != null) {
            getView().onBalanceChanged(userInfo.getUserAccount().getGameCoinCurrNum(), totalBet);
        }
    }

    /**
     * 重置下注
     */
    public void resetBet() {
        totalBet = 0;
        confirmedBet = 0;
        tempBet = 0;
        canConfirm = true;
    }

    /**
     * 提交下注
     *
     * @return 是否已经提交
     */
    public boolean submitBet() {
        // Zero or less means nothing has been confirmed since the last reset; the toast asks the
        // player to bet first and false tells the caller nothing was sent.
        if (confirmedBet <= 0) {
            //未下注
            if (getView() != null) {
                Toast.makeText(getView().getContext(), R.string.bet_first, Toast.LENGTH_SHORT).show();
            }
            return false;
        } else {
            // The request carries the stake and the tableId stored by setup; true is returned once
            // the request is handed to DataClient, not when a reply comes back.
            DataClient.sendBaijialeBet(new BaijialeBetRequest(new BaijialeBetInfo(betAmount,null), tableId));
        }

        return true;
    }

    /**
     * Runs on the main thread because it updates the view. With no view attached nothing happens,
     * the cache write included; otherwise the new total is shown, stored into userInfo and saved
     * through AppPrefs, so the next confirmBet checks against it.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLiveAccountChanged(QueryLiveAccountResponseEvent event) {
        if (getView() != null) {
            getView().onBalanceChanged(event.getLiveAccountResponse().getTotalCoins(), totalBet);
            if (userInfo != null) {
                userInfo.getUserAccount().setGameCoinCurrNum(event.getLiveAccountResponse().getTotalCoins());
                AppPrefs.setUserDetailInfo(userInfo);
            }

        }
    }

    public void showGameRules() {
        if (getView() != null) {
            Intent intent = GameRulesActivity.newIntentWithGameId(getView().getContext(), gameType);
            getView().getContext().startActivity(intent);
        }

    }

    public void loadRoomInfo() {
        DataClient.queryRoomInfo(tableId);
    }

    /**
     * Unregisters before the base detach so no event is delivered once the view is gone; the Realm
     * is closed and nulled only while still open, so a second detach leaves it alone.
     */
    @Override
    public void detachView() {
        EventBus.getDefault().unregister(this);
        super.detachView();
        if (realm != null && !realm.isClosed()) {
            realm.close();
            realm = null;
        }
    }
}
