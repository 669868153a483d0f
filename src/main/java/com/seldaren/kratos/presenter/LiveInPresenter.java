/*
 * Runs a tabbed feed screen. initTabs builds three tab fragments and subscribes to EventBus, and
 * detachView unsubscribes. refresh fetches client menus and the user's detail through DataClient.
 * Menus are shown and then saved to Realm through ClientMenuSaveTask, and failures are dropped.
 */
package com.seldaren.kratos.presenter;

import com.seldaren.kratos.data.api.DataClient;
import com.seldaren.kratos.data.api.FeedType;
import com.seldaren.kratos.data.api.response.ClientMenu;
import com.seldaren.kratos.data.api.response.RealmClientMenu;
import com.seldaren.kratos.data.api.response.UserDetailInfo;
import com.seldaren.kratos.event.RefreshEvent;
import com.seldaren.kratos.presenter.impl.BasePresenter;
import com.seldaren.kratos.util.ThreadUtils;
import com.seldaren.kratos.view.contract.MenuView;
import com.seldaren.kratos.view.fragment.BaseRefreshFragment;
import com.seldaren.kratos.view.fragment.LiveInFragment;
import com.seldaren.kratos.view.fragment.LiveInHotFragment;

import io.realm.Realm;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class LiveInPresenter extends BasePresenter<MenuView> {

    /**
     * Tabs in fixed order follow, hot, recent. The view's current page index and refreshTab's
     * index both pick from this list, so they must lie between 0 and 2.
     */
    private List<BaseRefreshFragment> fragments;

    /**
     * Must run before onEventMainThread or refreshTab, since both read the fragments built here.
     */
    public void initTabs() {
        fragments = new ArrayList<>();
        fragments.add(LiveInFragment.newInstance(FeedType.FOLLOW));
        fragments.add(LiveInHotFragment.newInstance());
        fragments.add(LiveInFragment.newInstance(FeedType.RECENT));
        getView().showPages(fragments);
        EventBus.getDefault().register(this);
    }

    /**
     * Only events whose refreshType equals 1 act, and only while a view is attached; they refresh
     * the tab currently on screen.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(RefreshEvent event) {
        if (event.refreshType == 1 && getView() != null) {
            int index = getView().getCurrentPage();
            fragments.get(index).onRefresh();
        }
    }

    @Override
    public void detachView() {
        EventBus.getDefault().unregister(this);
        super.detachView();
    }

    /**
     * Asks the chosen tab to load its next page through onLoadMore.
     */
    public void refreshTab(int index) {
        BaseRefreshFragment target = fragments.get(index);
        if (target != null)
            target.onLoadMore();
    }

    public void refresh() {
        fetchMenus();
        fetchUserDetail();
    }

    public void fetchMenus() {
        DataClient.getClientMenus(LiveInMenuCallback.of(this),
                LiveInMenuFailureCallback.get());
    }

    void showMenus(List<ClientMenu> menus) {
        if (getView() != null)
            getView().showMenus(menus);
        // Saving is scheduled even when no view is attached.
        ThreadUtils.execute(ClientMenuSaveTask.of(menus));
    }

    static void onMenusFailed(DataClient.Code code, String msg, List<ClientMenu> data) {
        // Failures are ignored.
    }

    /**
     * Writes the whole list in one transaction on a default Realm instance, which is closed
     * afterwards.
     */
    static void saveMenus(List<ClientMenu> menus){
        Realm realm = Realm.getDefaultInstance();
        realm.beginTransaction();
        realm.copyToRealmOrUpdate(com.annimon.stream.Stream.of(menus)
                .map(ClientMenuRealmMapper.get())
                .collect(com.annimon.stream.Collectors.toList()));
        realm.commitTransaction();
        realm.close();
    }

    static RealmClientMenu toRealmMenu(ClientMenu clientMenu){
        return clientMenu.getRealmData();
    }

    /**
     * Makes no request while no view is attached.
     */
    public void fetchUserDetail(){
        if (getView() != null) {
            DataClient.getUserDetailInfo(-1,
                    LiveInDetailCallback.of(this),
                    LiveInDetailFailureCallback.get());
        }
    }

    void showUserDetail(UserDetailInfo userDetailInfo){
        getView().showUserInfo(userDetailInfo);
    }

    static void onDetailFailed(DataClient.Code code, String msg, UserDetailInfo data){
        // Failures are ignored.
    }
}
