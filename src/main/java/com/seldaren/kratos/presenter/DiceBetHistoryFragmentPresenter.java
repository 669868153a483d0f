/*
 * Tracks, for one dice room, a newest-first list of rolled results and the user's coin change and
 * coin total, driven entirely by EventBus events received between attachView and detachView. A
 * ShowBetHisPageEvent for a new room clears the state and asks DataClient for the bet history and
 * the live account. The history response, each game result and each account response then update
 * the records or coins and push them to the view. A game result adds its own coin delta locally
 * and then re-queries the account, whose response overwrites both figures.
 */
package com.seldaren.kratos.presenter;

import android.text.TextUtils;

import com.seldaren.kratos.KratosApplication;
import com.seldaren.kratos.data.api.DataClient;
import com.seldaren.kratos.data.api.response.UserDetailInfo;
import com.seldaren.kratos.data.api.socket.response.GameResultResponse;
import com.seldaren.kratos.data.cache.AppPrefs;
import com.seldaren.kratos.event.DiceBetHisResponseEvent;
import com.seldaren.kratos.event.GameResultEvent;
import com.seldaren.kratos.event.QueryLiveAccountResponseEvent;
import com.seldaren.kratos.event.ShowBetHisPageEvent;
import com.seldaren.kratos.presenter.impl.BasePresenter;
import com.seldaren.kratos.view.contract.DiceBetHistoryView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.ThreadMode;

public class DiceBetHistoryFragmentPresenter extends BasePresenter<DiceBetHistoryView> {
    /**
     * Cached user details from AppPrefs; when present, every account response writes the new coin
     * total back to prefs through this object.
     */
    private UserDetailInfo userDetailInfo;
    private String roomId;
    /**
     * Key used to look up this user's win or loss in a game result's coins map.
     */
    private int userId;
    private long gameCoinChanged;
    private long totalCoins;
    /**
     * Newest round at index 0; the same list instance is handed to the view on every update.
     */
    private List<DiceBetRecord> records = new ArrayList<>();

    @Override
    public void attachView(DiceBetHistoryView view) {
        super.attachView(view);
        org.greenrobot.eventbus.EventBus.getDefault().register(this);
    }

    public void reset() {
    }

    @org.greenrobot.eventbus.Subscribe(threadMode = ThreadMode.MAIN)
    public void showBetHisPage(ShowBetHisPageEvent event) {
        // TextUtils.equals handles a null roomId, so the first event always matches; a repeat
        // event for the same room does nothing, which keeps the history from being queried and
        // appended twice.
        if (!TextUtils.equals(roomId, event.getRoomId())) {
            roomId = event.getRoomId();
            records.clear();
            gameCoinChanged = 0;
            // The emptied list is shown first so the previous room's rounds disappear before the
            // new history arrives.
            getView().showRecords(records);
            DataClient.queryDiceBetHistory(roomId);
            userDetailInfo = AppPrefs.getUserDetailInfo();
            // Without stored details, userId comes from the current user and totalCoins keeps its
            // old value until the account response replaces it.
            if (userDetailInfo == null) {
                userId = KratosApplication.getCurrentUser().getUserId();
                DataClient.queryLiveAccount(roomId);
            } else {
                totalCoins = userDetailInfo.getUserAccount().getGameCoinCurrNum();
                userId = userDetailInfo.getUserBasicInfo().getUserId();
                getView().showCoins(gameCoinChanged, totalCoins);
                DataClient.queryLiveAccount(roomId);
            }
        }
    }

    @org.greenrobot.eventbus.Subscribe(threadMode = ThreadMode.MAIN)
    public void onGameResult(GameResultEvent event) {
        GameResultResponse gameResultResponse = event.getGameResultResponse();
        // The first three characters of desc are the three dice digits; for example "354" gives 3,
        // 5 and 4, whose sum of 12 makes it DA. A shorter or non-digit desc throws from substring
        // or parseInt.
        records.add(0, new DiceBetRecord(Integer.parseInt(gameResultResponse.getDesc().substring(0, 1)), Integer.parseInt(gameResultResponse.getDesc().substring(1, 2)), Integer.parseInt(gameResultResponse.getDesc().substring(2, 3))));
        getView().showRecords(records);

        // The coins map is looked up with the boxed userId; the value is cast to Integer and added
        // to the running change before redisplay.
        if (event.getGameResultResponse().getCoinsMap().containsKey(userId)) {
            gameCoinChanged += (Integer) event.getGameResultResponse().getCoinsMap().get(userId);
            getView().showCoins(gameCoinChanged, totalCoins);
        }
        // Re-queried after every round so the server's figures, delivered to onLiveAccountChanged,
        // replace the locally summed change.
        DataClient.queryLiveAccount(roomId);

    }

    @org.greenrobot.eventbus.Subscribe(threadMode = ThreadMode.MAIN)
    public void onLiveAccountChanged(QueryLiveAccountResponseEvent event) {
        // Assigns rather than adds, so server values override whatever onGameResult accumulated.
        gameCoinChanged = event.getLiveAccountResponse().getGameCoinChanged();
        totalCoins = event.getLiveAccountResponse().getTotalCoins();
        getView().showCoins(gameCoinChanged, totalCoins);
        if (userDetailInfo != null) {
            // Persists the new total so the next room switch can show it before its own account
            // query returns.
            userDetailInfo.getUserAccount().setGameCoinCurrNum(event.getLiveAccountResponse().getTotalCoins());
            AppPrefs.setUserDetailInfo(userDetailInfo);
        }
    }

    @org.greenrobot.eventbus.Subscribe(threadMode = ThreadMode.MAIN)
    public void onDiceBetHis(DiceBetHisResponseEvent event) {
        // A null list is ignored; each entry is inserted at index 0, so the last desc in the
        // response ends up first, and the view is refreshed once per entry.
        if (event.getDiceBetHisResponse().getDescList() != null) {
            com.annimon.stream.Stream.of(event.getDiceBetHisResponse().getDescList()).
                    forEach(this::addRecord);
        }

    }

    private void addRecord(String desc) {
        records.add(0, new DiceBetRecord(Integer.parseInt(desc.substring(0, 1)), Integer.parseInt(desc.substring(1, 2)), Integer.parseInt(desc.substring(2, 3))));
        getView().showRecords(records);
    }

    @Override
    public void detachView() {
        super.detachView();
        org.greenrobot.eventbus.EventBus.getDefault().unregister(this);
    }

    public class DiceBetRecord {

        private final DiceBetResultType resultType;

        private final int dice1;
        private final int dice2;
        private final int dice3;

        public DiceBetRecord(int dice1, int dice2, int dice3) {
            this.dice1 = dice1;
            this.dice2 = dice2;
            this.dice3 = dice3;
            // The triple check comes first: 6,6,6 sums to 18 but is BAOZI, not DA. The sum test is
            // strict, so 2,3,5 (10) is XIAO while 2,3,6 (11) is DA.
            if (dice1 == dice2 && dice2 == dice3) {
                resultType = DiceBetResultType.BAOZI;
            } else if ((dice1 + dice2 + dice3) > 10) {
                resultType = DiceBetResultType.DA;
            } else {
                resultType = DiceBetResultType.XIAO;
            }
        }

        public DiceBetResultType getResultType() {
            return resultType;
        }

        public int getDice1() {
            return dice1;
        }

        public int getDice2() {
            return dice2;
        }

        public int getDice3() {
            return dice3;
        }
    }

    /**
     * The three outcomes assigned by the DiceBetRecord constructor.
     */
    public enum DiceBetResultType {
        DA,
        XIAO,
        BAOZI
    }
}
