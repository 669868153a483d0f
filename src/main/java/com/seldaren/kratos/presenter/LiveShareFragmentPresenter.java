/*
 * Backs the live share panel. parseArguments reads the room's user, share type, live type and
 * screenshot path, registers on EventBus and fills the recent-chat list, while loadGroups,
 * loadFollows and search fill the other lists. Rows are built as Item objects, one static add
 * method for each kind, and lists read from Realm reach the view through a main-looper Handler. A
 * picked target arrives as a SendShareLiveEvent and leaves as a ShareLiveEvent; onDestroy
 * unregisters, drops pending posts and detaches the view.
 */
package com.seldaren.kratos.presenter;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.seldaren.kratos.data.api.DataClient;
import com.seldaren.kratos.data.api.response.Group;
import com.seldaren.kratos.data.api.response.ShareTargetModel;
import com.seldaren.kratos.data.api.response.User;
import com.seldaren.kratos.event.SendShareLiveEvent;
import com.seldaren.kratos.event.ShareLiveEvent;
import com.seldaren.kratos.data.api.response.realm.RealmFollowList;
import com.seldaren.kratos.data.api.response.realm.RealmGroup;
import com.seldaren.kratos.data.api.response.realm.RealmSessionDetail;
import com.seldaren.kratos.data.api.response.realm.RealmUser;
import com.seldaren.kratos.navigation.Navigator;
import com.seldaren.kratos.presenter.impl.BasePresenter;
import com.seldaren.kratos.view.contract.LiveShareView;

import java.util.ArrayList;
import java.util.List;

import io.realm.Realm;
import io.realm.Sort;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The share sheet of a live room: recent chats, groups and follows to share the room into, a
 * search over them, and for a screenshot (share type 1) the story editor.
 */
public class LiveShareFragmentPresenter extends BasePresenter<LiveShareView> {

    /**
     * Keys of the argument Bundle, read in parseArguments.
     */
    public static final String ARG_LIVE_USER = "liveUser";
    public static final String ARG_SHARE_TYPE = "share_type";
    public static final String ARG_SCREENSHOT_PATH = "screen_path";
    public static final String ARG_LIVE_TYPE = "liveType";

    /**
     * Posts made here run on the main looper, and onDestroy removes any that are still pending.
     */
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private User liveUser;
    private int shareType;
    private int liveType;
    private String screenShotPath;
    /**
     * Rows of the recent-chat list. loadContacts replaces the list rather than clearing it, so a
     * list already passed to a pending post is not changed under it.
     */
    private List<Item> contacts = new ArrayList<>();

    public void parseArguments(Bundle arguments) {
        // Missing arguments leave the defaults: a null user and path, and share type and live type
        // 0.
        if (arguments != null) {
            liveUser = (User) arguments.getSerializable(ARG_LIVE_USER);
            shareType = arguments.getInt(ARG_SHARE_TYPE);
            liveType = arguments.getInt(ARG_LIVE_TYPE);
            screenShotPath = arguments.getString(ARG_SCREENSHOT_PATH);
        }
        // EventBus rejects registering the same subscriber twice, so a repeated parse checks
        // first.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        loadContacts();
    }

    /**
     * A chat, follow or group picked on the panel: the room is shared there with the words typed
     * on the panel, and the panel closes.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(SendShareLiveEvent event) {
        ShareLiveEvent picked = event.getShareLiveEvent();
        // A pick made with no view attached is dropped, since the share text comes from the view.
        if (getView() == null || picked == null) {
            return;
        }
        String text = getView().getShareText();
        // A pick that carries a user is sent by user, and any other by its id; both keep the
        // picked share type and add the typed text.
        EventBus.getDefault().post(picked.getUser() != null
                ? new ShareLiveEvent(picked.getUser(), picked.getShareType(), text)
                : new ShareLiveEvent(picked.getId(), picked.getShareType(), text));
        getView().hideLoading();
    }

    public User getLiveUser() {
        return liveUser;
    }

    public int getShareType() {
        return shareType;
    }

    public String getScreenShotPath() {
        return screenShotPath;
    }

    /**
     * Recent chats, newest first, from the Realm cache.
     */
    public void loadContacts() {
        contacts = new ArrayList<>();
        Realm realm = Realm.getDefaultInstance();
        // copyFromRealm gives detached sessions, which stay readable after the Realm is closed
        // just below; they are sorted newest first by createTime.
        com.annimon.stream.Stream.of(realm.copyFromRealm(realm.where(RealmSessionDetail.class).findAllSorted("createTime", Sort.DESCENDING)))
                .forEach(SessionDetailConsumer.create(this));
        realm.close();
        // The view receives the list on the main thread through the handler.
        mainHandler.post(ShareListRunnable.create(this, contacts));
    }

    public void loadGroups() {
        List<Item> items = new ArrayList<>();
        Realm realm = Realm.getDefaultInstance();
        // Here the Realm objects themselves are iterated, so each row is built while the Realm is
        // still open.
        com.annimon.stream.Stream.of(realm.where(RealmGroup.class).findAll()).forEach(ShareGroupConsumer.create(items));
        realm.close();
        mainHandler.post(ShareGroupRunnable.create(this, items));
    }

    /**
     * The cached follows, under their index letters.
     */
    public void loadFollows() {
        List<Item> items = new ArrayList<>();
        Realm realm = Realm.getDefaultInstance();
        com.annimon.stream.Stream.of(realm.where(RealmFollowList.class).findAll()).forEach(FollowListAddConsumer.create(items));
        realm.close();
        // Unlike the other loads, follows reach the view directly, not through the handler.
        if (getView() != null) {
            getView().showItemsWithTitle(items, null);
        }
    }

    public void search(String keyword) {
        // The success callback is built with this presenter and the keyword, and the error
        // callback with this presenter.
        DataClient.searchShareTargets(keyword, ShareListCallback.create(this, keyword), ShareListErrorCallback.create(this));
    }

    /**
     * The screenshot goes to the story editor.
     */
    public void shareLiveStory(Activity activity) {
        // Without a screenshot path nothing opens; the live type is passed on to the editor.
        if (activity != null && screenShotPath != null) {
            Navigator.openLiveStoryEdit(activity, screenShotPath, liveType);
        }
    }

    public void onDestroy() {
        // Unregistering first means no pick is delivered while pending posts are cleared and the
        // view is detached.
        EventBus.getDefault().unregister(this);
        mainHandler.removeCallbacksAndMessages(null);
        detachView();
    }

    void showSearchResults(String keyword, List list) {
        List<Item> items = new ArrayList<>();
        // A null result still updates the view, with an empty list.
        if (list != null) {
            com.annimon.stream.Stream.of(list).forEach(ShareTargetConsumer.create(items));
        }
        if (getView() != null) {
            getView().updateItems(items);
        }
    }

    void onShareListError(DataClient.Code code, String message, List data) {
        // On failure the view only leaves its loading state, and no rows are sent.
        if (getView() != null) {
            getView().hideLoading();
        }
    }

    void showGroups(List items) {
        if (getView() != null) {
            getView().addItems(items);
        }
    }

    /**
     * After a share the lists are read again, so the chat just shared into comes first.
     */
    void refreshList() {
        loadContacts();
    }

    void resetShare() {
        com.seldaren.kratos.view.customview.SpecialAndLaststItemView.selectedTargetKey = "";
        com.seldaren.kratos.view.customview.SpecialAndLaststItemView.selectedGroupKey = "";
        // The refresh is posted after the static selection keys are reset, so it runs on the main
        // thread with them already cleared.
        mainHandler.post(ShareRefreshRunnable.create(this));
    }

    static void showShareList(LiveShareFragmentPresenter owner, List items) {
        if (owner.getView() != null) {
            owner.getView().showItems(items);
        }
    }

    static void addSessionDetail(LiveShareFragmentPresenter owner, RealmSessionDetail detail) {
        // A recent-chat row carries only the session, with no name.
        owner.contacts.add(new Item(Item.Type.ARROW, null, null, detail, null, null));
    }

    static void addUser(LiveShareFragmentPresenter owner, RealmUser user) {
        // A user row is named by the nickname and carries a User built from the Realm user.
        owner.contacts.add(new Item(Item.Type.ARROW, user.getNickName(), User.realmValueOf(user), null, null, null));
    }

    static void addGroup(List items, RealmGroup group) {
        items.add(new Item(Item.Type.ARROW, group.getName(), null, null, Group.realmValueOf(group), null));
    }

    static void addFollowList(List items, RealmFollowList list) {
        // Each follow list gives a PINNED row with its key, then an ARROW row for each member. A
        // list with key A and two users adds three rows, and a list with no users adds only its
        // header.
        items.add(new Item(Item.Type.PINNED, list.getKey(), null, null, null, null));
        if (list.getUsers() != null) {
            com.annimon.stream.Stream.of(list.getUsers()).forEach(ShareMemberConsumer.create(items));
        }
    }

    static void addMember(List items, RealmUser user) {
        items.add(new Item(Item.Type.ARROW, user.getNickName(), User.realmValueOf(user), null, null, null));
    }

    static void addTarget(List items, ShareTargetModel model) {
        // A search row carries only the model.
        items.add(new Item(Item.Type.ARROW, null, null, null, null, model));
    }

    /**
     * One row of a share list: an index letter (PINNED), or a target (ARROW): a user, a recent
     * chat, a group or a search result.
     */
    public static class Item {
        public enum Type {
            PINNED(0),
            ARROW(1);

            public final int code;

            Type(int code) {
                this.code = code;
            }
        }

        /**
         * The add methods set only one of userInfo, sessionDetail, group and shareTargetModel on
         * each row; PINNED rows set only name.
         */
        private final Type type;
        private final String name;
        private final User userInfo;
        private final RealmSessionDetail sessionDetail;
        private final Group group;
        private final ShareTargetModel shareTargetModel;

        public Item(Type type, String name, User userInfo, RealmSessionDetail sessionDetail, Group group,
                    ShareTargetModel shareTargetModel) {
            this.type = type;
            this.name = name;
            this.userInfo = userInfo;
            this.sessionDetail = sessionDetail;
            this.group = group;
            this.shareTargetModel = shareTargetModel;
        }

        public Type getType() {
            return type;
        }

        public String getName() {
            return name;
        }

        public User getUserInfo() {
            return userInfo;
        }

        public RealmSessionDetail getSessionDetail() {
            return sessionDetail;
        }

        public Group getGroup() {
            return group;
        }

        public ShareTargetModel getShareTargetModel() {
            return shareTargetModel;
        }
    }
}
