/*
 * Keeps track of the selected explore tab and drives an ExploreItemView from it. Selecting a tab,
 * or receiving an ExploreSelectEvent from the event bus, makes the view render that tab;
 * loadTabContent fills the view's content area with a pooled layout chosen by index. attachView
 * registers with the EventBus and detachView unregisters it and removes the location listener, so
 * each attach must be paired with a detach. startLocationUpdates registers that listener: a
 * location is formatted to an address and uploaded, and success re-renders the selected tab, while
 * the other paths end the view's refresh.
 */
package com.seldaren.kratos.presenter;

import android.text.TextUtils;

import com.seldaren.kratos.data.api.DataClient;
import com.seldaren.kratos.data.api.request.LatLong;
import com.seldaren.kratos.data.api.response.ExploreTab;
import com.seldaren.kratos.event.ExploreSelectEvent;
import com.seldaren.kratos.manager.KratosLocationManager;
import com.seldaren.kratos.presenter.impl.BasePresenter;
import com.seldaren.kratos.view.contract.ExploreItemView;
import com.seldaren.kratos.view.customview.explore.ExploreItemLayout;
import com.seldaren.kratos.view.fragment.explore.ExploreLayoutPool;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ExplorePresenter extends BasePresenter<ExploreItemView> {
    /**
     * Null until the first successful selectTab; the event handler, loadTabContent and the
     * location listener all pass it to the view without a null check, so before any selection they
     * hand on null.
     */
    ExploreTab selectedTab;

    @Override
    public void attachView(ExploreItemView view) {
        super.attachView(view);
        EventBus.getDefault().register(this);
    }

    @Override
    public void detachView() {
        super.detachView();
        EventBus.getDefault().unregister(this);
        KratosLocationManager.getInstance().removeListener(locationListener);
    }

    /**
     * The cast assumes the layout's tag holds an ExploreTab. Tabs are compared by discover id
     * rather than identity, so re-tapping the current tab does nothing: with id 3 selected,
     * tapping id 3 returns false, while tapping id 5 stores it, notifies the view and returns
     * true.
     */
    public boolean selectTab(ExploreItemLayout layout) {
        ExploreTab tab = (ExploreTab) layout.getTag();
        if (selectedTab == null || selectedTab.getDiscoverId() != tab.getDiscoverId()) {
            selectedTab = tab;
            getView().onTabSelected(selectedTab);
            return true;
        }
        return false;
    }

    /**
     * Re-renders the current selection without changing it. getView() is not null-checked here,
     * which relies on detachView unregistering before the view goes away.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(ExploreSelectEvent event) {
        getView().onTabSelected(selectedTab);
    }

    /**
     * start location updates
     */
    public void startLocationUpdates() {
        KratosLocationManager.getInstance().addListener(locationListener);
        // The listener is added before the client restarts, so results from the restarted client
        // reach this presenter.
        KratosLocationManager.getInstance().restartClient();
    }

    public ExploreTab getSelectedTab() {
        return selectedTab;
    }

    /**
     * Index 0 selects the hot-live layout, 1 the playback layout and 2 the popular-users layout,
     * each built for selectedTab; any other index leaves the content unchanged.
     */
    public void loadTabContent(int index) {
        switch (index) {
            case 0:
                getView().setContentLayout(ExploreLayoutPool.getInstance().obtainLiveInHotLayout(getView().getContext(), selectedTab));
                return;
            case 1:
                getView().setContentLayout(ExploreLayoutPool.getInstance().obtainLivePlaybackLayout(getView().getContext(), selectedTab));
                return;
            case 2:
                getView().setContentLayout(ExploreLayoutPool.getInstance().obtainPopularUsersLayout(getView().getContext(), selectedTab));
                return;
            default:
                return;
        }
    }

    /**
     * Callbacks can arrive after detachView, so every path that touches the view checks getView()
     * for null first.
     */
    private KratosLocationManager.LocationListener locationListener = new KratosLocationManager.LocationListener() {

        @Override
        public void onLocation(LatLong latLong) {
            // Only Error is caught, not Exception; an Error raised while formatting or starting
            // the upload still ends the view's refresh.
            try {
                String address = KratosLocationManager.getInstance().formatLatLong(latLong);
                if (!TextUtils.isEmpty(address)) {
                    // The upload result decides the outcome: success re-renders the selected tab,
                    // failure just ends the refresh.
                    DataClient.uploadLocation(address, value -> refreshSelectedTab((Void) value), (code1, url, value1) -> {
                        onLoadFailed(code1, url, (Void) value1);
                    });
                } else if (ExplorePresenter.this.getView() != null) {
                    ExplorePresenter.this.getView().onRefreshDone();
                }
            } catch (Error error) {
                if (ExplorePresenter.this.getView() != null) {
                    ExplorePresenter.this.getView().onRefreshDone();
                }
            }
        }

        private void refreshSelectedTab(Void value) {
            if (ExplorePresenter.this.getView() != null) {
                ExplorePresenter.this.getView().onTabSelected(ExplorePresenter.this.selectedTab);
            }
        }

        // The code, url and value are ignored; a failed upload only stops the refresh indicator.
        final void onLoadFailed(DataClient.Code code, String url, Void value) {
            if (ExplorePresenter.this.getView() != null) {
                ExplorePresenter.this.getView().onRefreshDone();
            }
        }

        // An address callback only ends the refresh and does not upload anything.
        @Override
        public void onAddress(String address) {
            if (ExplorePresenter.this.getView() != null) {
                ExplorePresenter.this.getView().onRefreshDone();
            }
        }
    };
}
