/*
 * Loads the permanent assistant list over the socket and shows it in a list view as PermassistInfo
 * rows. Requests go out through SocketManager.listPermassist. The answer, and the add and remove
 * notices, come back as EventBus events delivered on the main thread. The presenter is on the bus
 * only while a view is attached, so replies that arrive while detached are never handled.
 */
package com.seldaren.kratos.presenter;

import com.seldaren.kratos.data.api.SocketManager;
import com.seldaren.kratos.data.api.socket.response.ListPermassistResponse;
import com.seldaren.kratos.event.AddPermassistEvent;
import com.seldaren.kratos.event.ListPermassistEvent;
import com.seldaren.kratos.event.RemovePermassistEvent;
import com.seldaren.kratos.presenter.impl.BasePresenter;
import com.seldaren.kratos.view.contract.ActivityListView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * The anchor's permanent room assistants ("musclemen"): asked for over the socket, and asked for
 * again after one is added or removed.
 */
public class PermassistPresenter extends BasePresenter<ActivityListView> {

    @Override
    public void attachView(ActivityListView view) {
        super.attachView(view);
        // Registration follows super.attachView, so any event handled afterwards already finds the
        // view set.
        EventBus.getDefault().register(this);
    }

    @Override
    public void detachView() {
        // Unregistering comes before the view is dropped, so no handler runs against a detached
        // view.
        EventBus.getDefault().unregister(this);
        super.detachView();
    }

    /**
     * Nothing is returned here; the reply arrives later as a ListPermassistEvent.
     */
    public void loadPermassists() {
        SocketManager.getInstance().listPermassist();
    }

    /**
     * The list comes keyed by user id; a value that is an object gives the nickname and avatar.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(ListPermassistEvent event) {
        // A reply that lands after the view is gone is dropped.
        if (getView() == null) {
            return;
        }
        List<PermassistInfo> list = new ArrayList<>();
        ListPermassistResponse response = event.getListPermassistResponse();
        if (response != null && response.getPermassists() != null) {
            for (Map.Entry<String, Object> entry : response.getPermassists().entrySet()) {
                String nickName = null;
                String avatar = null;
                // A Map value gives both fields and a String value gives only the nickname. Any
                // other value leaves both null, but the row is still added.
                if (entry.getValue() instanceof Map) {
                    Map value = (Map) entry.getValue();
                    nickName = value.get("nickName") == null ? null : String.valueOf(value.get("nickName"));
                    avatar = value.get("avatar") == null ? null : String.valueOf(value.get("avatar"));
                } else if (entry.getValue() instanceof String) {
                    nickName = (String) entry.getValue();
                }
                try {
                    // E.g. key "42" with value "abc" gives PermassistInfo(42, "abc", null), while
                    // key "x" fails to parse and adds no row.
                    list.add(new PermassistInfo(Integer.parseInt(entry.getKey()), nickName, avatar));
                } catch (NumberFormatException e) {
                    // A key that is not a user id is skipped.
                }
            }
        }
        // A missing response or list still clears the loading state and shows an empty list.
        getView().hideLoading();
        getView().showItems(list);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(AddPermassistEvent event) {
        // Any change reloads the whole list rather than patching the rows on screen.
        loadPermassists();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(RemovePermassistEvent event) {
        loadPermassists();
    }

    /**
     * An immutable row value; nickName and avatar may be null.
     */
    public static class PermassistInfo {
        private final int userId;
        private final String nickName;
        private final String avatar;

        public PermassistInfo(int userId, String nickName, String avatar) {
            this.userId = userId;
            this.nickName = nickName;
            this.avatar = avatar;
        }

        public int getUserId() {
            return userId;
        }

        public String getNickName() {
            return nickName;
        }

        public String getAvatar() {
            return avatar;
        }
    }
}
