package com.seldaren.kratos.presenter;

import android.app.Dialog;
import android.app.Fragment;

import com.seldaren.kratos.R;
import com.seldaren.kratos.data.api.ApiCallback;
import com.seldaren.kratos.data.api.DataClient;
import com.seldaren.kratos.data.api.response.BaseSingleResponse;
import com.seldaren.kratos.data.api.response.CheckCreateGroup;
import com.seldaren.kratos.data.api.response.realm.RealmSessionDetail;
import com.seldaren.kratos.event.NetworkChangedEvent;
import com.seldaren.kratos.event.SocketConnectionEvent;
import com.seldaren.kratos.navigation.Navigator;
import com.seldaren.kratos.presenter.impl.BasePresenter;
import com.seldaren.kratos.util.EventUtils;
import com.seldaren.kratos.util.NetworkUtil;
import com.seldaren.kratos.view.contract.MessageFragmentView;
import com.seldaren.kratos.view.customview.customDialog.UserExitAlertDialog;
import com.seldaren.kratos.view.fragment.GroupFragment;
import com.seldaren.kratos.view.fragment.SessionListFragment;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.ArrayList;
import java.util.List;

import io.realm.Realm;
import io.realm.RealmResults;

/**
 * Message tab: builds the group and session pages, checks whether the user may create a group,
 * clears unread counts and tells the view when the connection comes back.
 */
public class CreateGroupCheckPresenter extends BasePresenter<MessageFragmentView> {
    private boolean checkingCreateGroup;
    private boolean busRegistered;
    private Dialog errorDialog;

    /**
     * Pages in MessageType order: the group list is page 0, the session list page 1.
     */
    public void loadFragments() {
        List<Fragment> fragments = new ArrayList<>();
        fragments.add(GroupFragment.newInstance());
        fragments.add(SessionListFragment.newInstance());
        getView().showFragments(fragments);
    }

    public void registerBus() {
        if (!busRegistered) {
            EventBus.getDefault().register(this);
            busRegistered = true;
        }
    }

    @Override
    public void detachView() {
        super.detachView();
        if (busRegistered) {
            EventBus.getDefault().unregister(this);
            busRegistered = false;
        }
        if (errorDialog != null && errorDialog.isShowing()) {
            errorDialog.dismiss();
        }
        errorDialog = null;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(NetworkChangedEvent event) {
        if (getView() != null) {
            getView().showLoading();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(SocketConnectionEvent event) {
        if (getView() != null) {
            getView().showLoading();
        }
    }

    /**
     * Asks the server whether a group may be created; a request in flight blocks another one.
     */
    public void requestCreateGroupCheck() {
        if (checkingCreateGroup || getView() == null || !NetworkUtil.isNetworkAvailable(getView().getContext())) {
            return;
        }
        checkingCreateGroup = true;
        DataClient.checkCreateGroup(new ApiCallback<BaseSingleResponse<CheckCreateGroup>>() {
            @Override
            public void onSuccess(BaseSingleResponse<CheckCreateGroup> data) {
                checkingCreateGroup = false;
                onCreateGroupChecked(data);
            }

            @Override
            public void onFailure(DataClient.Code code, String message, BaseSingleResponse<CheckCreateGroup> data) {
                checkingCreateGroup = false;
            }
        });
    }

    private void onCreateGroupChecked(BaseSingleResponse<CheckCreateGroup> data) {
        if (getView() == null) {
            return;
        }
        if (data.getCode().code == 200) {
            EventUtils.getInstance().trackCreateGroupEntry(getView().getContext());
            Navigator.openChatGroupCreate(getView().getContext(), null);
        } else if (data.getData() != null) {
            errorDialog = new UserExitAlertDialog.Builder(getView().getContext())
                    .setIconRes(R.drawable.alert_create_group_error)
                    .setCancelable(true)
                    .setTitleText(data.getData().getTitle())
                    .setSubtitle(data.getData().getContent())
                    .setOkButton(R.string.know, (dialog, which) -> dialog.dismiss())
                    .createOkOnly();
        }
    }

    /**
     * Ignores all unread messages: every session with an unread count is set back to zero.
     */
    public void queryUnread() {
        Realm realm = Realm.getDefaultInstance();
        try {
            realm.beginTransaction();
            RealmResults<RealmSessionDetail> unread = realm.where(RealmSessionDetail.class)
                    .greaterThan("unreadCount", 0).findAll();
            // a copy, since the live results drop each row as it is cleared
            for (RealmSessionDetail session : new ArrayList<>(unread)) {
                session.setUnreadCount(0);
            }
            realm.commitTransaction();
        } finally {
            if (realm.isInTransaction()) {
                realm.cancelTransaction();
            }
            realm.close();
        }
    }
}
