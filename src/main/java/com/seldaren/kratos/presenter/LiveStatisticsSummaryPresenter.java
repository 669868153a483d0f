/*
 * Registers with the default EventBus while a view is attached and asks DataClient for the live
 * statistics summary. A successful result is handed to the view only if one is still attached when
 * the response arrives.
 */
package com.seldaren.kratos.presenter;

import com.seldaren.kratos.data.api.DataClient;
import com.seldaren.kratos.data.api.response.LiveStatistics;
import com.seldaren.kratos.event.GetDiamondEvent;
import com.seldaren.kratos.event.ShareInviteEvent;
import com.seldaren.kratos.presenter.impl.BasePresenter;
import com.seldaren.kratos.view.contract.LiveStatisticsSummaryView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class LiveStatisticsSummaryPresenter extends BasePresenter<LiveStatisticsSummaryView> {

    @Override
    public void attachView(LiveStatisticsSummaryView view) {
        super.attachView(view);
        // Registering happens after super.attachView so the view is in place before any event
        // reaches the subscriber methods below.
        EventBus.getDefault().register(this);
    }

    @Override
    public void detachView() {
        super.detachView();
        // Pairs with the register call in attachView, so this presenter stops receiving events
        // once its view is gone.
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(ShareInviteEvent shareInviteEvent){
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(GetDiamondEvent getDiamondEvent){
    }

    public void loadSummary() {
        // The result arrives later through the two callbacks, so the view may have been detached
        // by then.
        DataClient.getLiveStatisticsSummary(
                liveStatistics -> showSummary(liveStatistics),
                (code, msg, liveStatistics) -> onSummaryError(code, msg, liveStatistics));
    }

    private void showSummary(LiveStatistics liveStatistics) {
        // Guards against a response that lands after detachView.
        if (getView() != null) {
            getView().showStatistics(liveStatistics);
        }
    }

    static void onSummaryError(DataClient.Code code, String msg, LiveStatistics liveStatistics) {

    }

}
