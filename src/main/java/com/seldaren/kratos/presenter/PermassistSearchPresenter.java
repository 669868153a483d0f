/*
 * Runs a paged user search for a selection screen and reacts to add, remove and list results
 * posted on EventBus. search restarts from page 0 only when the keyword changes; loadUsers asks
 * DataClient for PAGE_SIZE users, with SearchResponseCallback routing replies to onSearchResponse
 * and EmptyListCallback routing failures to onSearchFailed. Results accumulate in one list that is
 * handed to the view after each change. The isMusclemen flag, read from the launching intent by
 * loadMusclemanList, decides which event handlers act; attachView registers for events and
 * detachView unregisters.
 */
package com.seldaren.kratos.presenter;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;

import com.seldaren.kratos.R;
import com.seldaren.kratos.data.api.DataClient;
import com.seldaren.kratos.data.api.response.SearchResponse;
import com.seldaren.kratos.data.api.response.User;
import com.seldaren.kratos.data.api.socket.response.ResponseCode;
import com.seldaren.kratos.event.AddPermassistEvent;
import com.seldaren.kratos.event.ListPermassistEvent;
import com.seldaren.kratos.event.RemovePermassistEvent;
import com.seldaren.kratos.event.SetLiveStoryBlockResultEvent;
import com.seldaren.kratos.presenter.impl.BasePresenter;
import com.seldaren.kratos.view.contract.UserSelectionView;
import com.seldaren.kratos.view.toast.ToastHelper;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class PermassistSearchPresenter extends BasePresenter<UserSelectionView> {
    /**
     * Users requested per call; pageIndex counts pages, not users.
     */
    private static final int PAGE_SIZE = 15;
    /**
     * Stays false until loadMusclemanList runs, so until then only the
     * SetLiveStoryBlockResultEvent handler acts.
     */
    private boolean isMusclemen;
    /**
     * Next page to request: reset to 0 on reload and advanced only when a reply for the current
     * keyword contains at least one user.
     */
    private int pageIndex;
    private String searchKeyword;
    /**
     * Created by search on first use and then cleared and refilled in place, so the view always
     * receives the same list object.
     */
    private List<User> users;

    public void search(String searchKeyword) {
        // Repeating the current non-empty keyword does nothing; for example, searching "ab" twice
        // sends one request, while an empty current keyword always restarts.
        if (TextUtils.isEmpty(this.searchKeyword) || !this.searchKeyword.equals(searchKeyword)) {
            this.searchKeyword = searchKeyword;
            if (this.users == null) {
                this.users = new ArrayList();
            }
            this.users.clear();
            // The cleared list is shown before the request goes out, so old results disappear at
            // once.
            if (getView() != null) {
                getView().showUsers(this.users);
            }
            loadUsers(true);
        }
    }

    public void clearSearch() {
        this.searchKeyword = null;
        // users is still null if search never ran; showUsers then receives null.
        if (this.users != null) {
            this.users.clear();
        }
        if (getView() != null) {
            getView().showUsers(this.users);
        }
    }

    /**
     * reload restarts at page 0; otherwise pageIndex is requested.
     */
    public void loadUsers(boolean reload) {
        if (reload) {
            this.pageIndex = 0;
        }
        // With reload false the stored pageIndex is sent; after two non-empty pages it requests
        // page 2.
        DataClient.searchUsers(this.searchKeyword, this.pageIndex, PAGE_SIZE, SearchResponseCallback.of(this, reload), EmptyListCallback.getInstance());
    }

    final void onSearchResponse(boolean reload, SearchResponse searchResponse) {
        // A reply whose search content differs from the current keyword is dropped, so a late
        // answer to an older query never mixes into the list.
        if (searchResponse != null && searchResponse.getSearchUserList() != null && searchResponse.getSearchContent().equals(this.searchKeyword)) {
            if (reload) {
                // Clearing on arrival as well as in search covers loadUsers(true) called directly,
                // where old users would otherwise remain until the reply.
                this.users.clear();
            }
            // An empty page leaves pageIndex unchanged, so the next loadUsers asks for the same
            // page again.
            if (searchResponse.getSearchUserList().size() > 0) {
                this.pageIndex++;
            }
            if (searchResponse != null) {
                this.users.addAll(searchResponse.getSearchUserList());
            }
            if (getView() != null) {
                getView().showUsers(this.users);
            }
        }
    }

    /**
     * Static so the shared EmptyListCallback can reach it without a presenter; it ignores its
     * arguments, leaving users and pageIndex as they were.
     */
    static void onSearchFailed(DataClient.Code code, String str, List list) {
    }

    public void cancelRequests() {
        DataClient.cancelRequests();
    }

    /**
     * attachView calls EventBus.getDefault().register(this) and detachView calls EventBus.getDefault().unregister(this); keep the two calls
     * paired.
     */
    @Override
    public void attachView(UserSelectionView userSelectionView) {
        super.attachView(userSelectionView);
        EventBus.getDefault().register(this);
    }

    @Override
    public void detachView() {
        super.detachView();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMAIN(AddPermassistEvent addPermassistEvent) {
        if (this.isMusclemen) {
            if (addPermassistEvent.getResponseCode() != ResponseCode.OK) {
                // A non-OK add shows the response message as a toast; loading is hidden whether
                // the add succeeded or not.
                ToastHelper.showText(getView().getContext(), addPermassistEvent.getAddPermassistResponse().getMsg(), 0);
            }
            if (getView() != null) {
                getView().hideLoading();
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMAIN(RemovePermassistEvent removePermassistEvent) {
        if (this.isMusclemen && getView() != null) {
            getView().hideLoading();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainEvent(SetLiveStoryBlockResultEvent setLiveStoryBlockResultEvent) {
        // Handled only outside muscleman mode; isAdd chooses between the add and remove success
        // message.
        if (!this.isMusclemen) {
            if (setLiveStoryBlockResultEvent.isAdd()) {
                ToastHelper.showShortRes(R.string.add_success);
            } else {
                ToastHelper.showShortRes(R.string.remove_success);
            }
            if (getView() != null) {
                getView().hideLoading();
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMAIN(ListPermassistEvent listPermassistEvent) {
        if (this.isMusclemen) {
            // The key set of the returned permassist map becomes the view's selection.
            getView().setSelected(listPermassistEvent.getListPermassistResponse().getPermassists().keySet());
        }
    }

    public void loadMusclemanList(Activity activity) {
        Intent intent = activity.getIntent();
        ArrayList<String> stringArrayListExtra = intent.getStringArrayListExtra("MUSCLEMEN_LIST");
        // Defaults to true when the extra is absent, which turns on the add, remove and list
        // handlers and turns off the live-story handler.
        this.isMusclemen = intent.getBooleanExtra("IS_MUSCLEMEN", true);
        getView().showSelectable(stringArrayListExtra, this.isMusclemen);
    }
}
