/*
 * Supplies the tab list for the explore screen. loadTabs shows tabs cached in AppPrefs when
 * present and otherwise fetches them. A non-empty result is cached, shown, and its first tab
 * announced through ExploreHotEvent as HOT_LIVE. A failure shows default tabs parsed from a JSON
 * resource and announces their first tab the same way. Bus events keep the view current:
 * UploadTabEvent rereads the cached tabs, and a RefreshEvent of type 2 refreshes the current page.
 */
package com.seldaren.kratos.presenter;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.seldaren.kratos.KratosApplication;
import com.seldaren.kratos.R;
import com.seldaren.kratos.data.api.DataClient;
import com.seldaren.kratos.data.api.response.ExploreTab;
import com.seldaren.kratos.data.cache.AppPrefs;
import com.seldaren.kratos.event.ExploreHotEvent;
import com.seldaren.kratos.event.RefreshEvent;
import com.seldaren.kratos.event.UploadTabEvent;
import com.seldaren.kratos.presenter.impl.BasePresenter;
import com.seldaren.kratos.view.contract.ExploreFragmentView;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ExploreFragmentPresenter extends BasePresenter<ExploreFragmentView> {
    /**
     * The tabs last read from AppPrefs or loaded; onTabsFailed shows its defaults without storing
     * them here.
     */
    private List<ExploreTab> tabs;

    @Override
    public void attachView(ExploreFragmentView view) {
        super.attachView(view);
        EventBus.getDefault().register(this);
    }

    @Override
    public void detachView() {
        EventBus.getDefault().unregister(this);
        super.detachView();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(UploadTabEvent event) {
        tabs = AppPrefs.getExploreTabs();
        if (tabs != null && getView() != null) {
            getView().showTabs(tabs);
        }
    }

    public void refresh() {
        loadTabs();
    }

    private void loadTabs() {
        tabs = AppPrefs.getExploreTabs();
        if (tabs != null) {
            // getView() is used here without a null check, so refresh expects an attached view.
            getView().showTabs(tabs);
        } else {
            DataClient.getExploreTabs(this::onTabsLoaded, this::onTabsFailed);
        }
    }

    private void onTabsLoaded(List<ExploreTab> data) {
        // A null or empty response changes nothing: no caching, no event, no display.
        if (data != null && !data.isEmpty()) {
            tabs = data;
            AppPrefs.setExploreTabs(data);
            EventBus.getDefault().post(new ExploreHotEvent(data.get(0), ExploreType.HOT_LIVE));
            if (getView() != null) getView().showTabs(data);
        }
    }

    // Falls back to the default tabs bundled in the resources
    final void onTabsFailed(DataClient.Code code, String msg, List<ExploreTab> data) {
        if (getView() != null) {
            // The default list is not saved to AppPrefs, so the next refresh finds no cache and
            // requests the tabs again.
            List<ExploreTab> defTabs = new Gson().fromJson(KratosApplication.getAppContext().getResources().getString(R.string.explore_tab_default), new TypeToken<List<ExploreTab>>() {

            }.getType());
            // get(0) requires the resource to hold at least one tab.
            EventBus.getDefault().post(new ExploreHotEvent(defTabs.get(0), ExploreType.HOT_LIVE));
            getView().showTabs(defTabs);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(RefreshEvent event) {
        // This presenter ignores every other refresh type.
        if (event.refreshType == 2 && getView() != null) getView().refreshCurrentPage();
    }

    public enum ExploreType {
        HOT_LIVE(1),
        NEW_LIVE(2),
        RECOMMEND_USER(3),
        LIVE_HISTORY(4);


        public int code;

        ExploreType(int code) {
            this.code = code;
        }

        private ExploreType setCode(int code) {
            this.code = code;
            return this;
        }
    }

    /**
     * Maps tab kinds to numeric codes, with the constellation kinds at 14 to 18.
     */
    public enum EXPLORETAB {
        NEARBY(1),
        GAME(6),
        CONSTELLATION_FIRE(14),
        CONSTELLATION_SOIL(15),
        CONSTELLATION_WIND(16),
        CONSTELLATION_WATER(17),
        CONSTELLATION(18);

        public int code;

        EXPLORETAB(int code) {
            this.code = code;
        }

        public static boolean isConstellation(int code) {
            // The range is 14 to 29 inclusive, so code 18 and 14 (CONSTELLATION_FIRE) both
            // count as constellations.
            return code >= 14 && code <= 29;
        }

        private EXPLORETAB setCode(int code) {
            this.code = code;
            return this;
        }
    }
}
