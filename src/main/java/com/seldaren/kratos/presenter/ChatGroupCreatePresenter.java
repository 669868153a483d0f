/*
 * Drives a friend picker that either creates a chat group or invites users into an existing one.
 * init reads the intent extras, collects the ids of current members from Realm, then loadFriends
 * shows cached mutual follows and asks the server. The server's answer is stored on a worker
 * thread and handed back through mainHandler, where updateMemberList rebuilds items as letter
 * sections. SelectGroupFriendEvent toggles entries in selectedItems and the matching rows'
 * selectState, and createGroup sends the chosen ids to invite or create. The static methods are
 * entry points for callback and consumer objects, which pass the presenter in explicitly.
 */
package com.seldaren.kratos.presenter;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.seldaren.kratos.KratosApplication;
import com.seldaren.kratos.data.api.DataClient;
import com.seldaren.kratos.data.api.UploadCallback;
import com.seldaren.kratos.data.api.UploadError;
import com.seldaren.kratos.data.api.response.CreateGroupResult;
import com.seldaren.kratos.data.api.response.Group;
import com.seldaren.kratos.data.api.response.GroupMember;
import com.seldaren.kratos.data.api.response.InviteGroupResult;
import com.seldaren.kratos.data.api.response.User;
import com.seldaren.kratos.data.api.response.realm.RealmGroupFollowList;
import com.seldaren.kratos.data.api.response.realm.RealmGroupMember;
import com.seldaren.kratos.data.api.response.realm.RealmUser;
import com.seldaren.kratos.event.InviteGroupMembersEvent;
import com.seldaren.kratos.event.SelectGroupFriendEvent;
import com.seldaren.kratos.navigation.Navigator;
import com.seldaren.kratos.presenter.impl.BasePresenter;
import com.seldaren.kratos.util.ActivityResultUtils;
import com.seldaren.kratos.view.activity.ChatGroupCreateActivity;
import com.seldaren.kratos.view.contract.ChatGroupCreateView;
import com.seldaren.kratos.view.toast.ToastHelper;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import io.realm.Realm;
import io.realm.RealmList;

/**
 * Picks mutual follows for a new group, or for an invitation into the group given by
 * ChatGroupCreateActivity. The list is shown from the Realm cache first, then from the server,
 * whose answer replaces the cache.
 */
public class ChatGroupCreatePresenter extends BasePresenter<ChatGroupCreateView> {

    /**
     * Results built on worker threads (saving friends, building a default name) come back through
     * this handler, because view calls must run on the main thread.
     */
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private Activity activity;
    private Group group;
    private User initUser;
    /**
     * Filled only in invite mode, by init; updateMemberList reads it to flag rows of users already
     * in the group.
     */
    private final Set<Integer> initMemberIds = new HashSet<>();
    /**
     * Replaced as a whole by each updateMemberList; searching and setSelectState work on the
     * current list.
     */
    private List<Item> items = new ArrayList<>();
    /**
     * Rebuilding the list creates new Item objects, so membership here is matched by user id
     * through findSelected, not by object identity.
     */
    private final List<Item> selectedItems = new ArrayList<>();
    /**
     * avatarPath is the last cropped file. avatarUrl is its uploaded address and stays null until
     * that exact path has finished uploading.
     */
    private String avatarPath;
    private String avatarUrl;

    @Override
    public void attachView(ChatGroupCreateView view) {
        super.attachView(view);
        // Registering here lets onEventMainThread receive selections. detachView unregisters
        // before the view goes, so events stop arriving at a presenter without a view.
        EventBus.getDefault().register(this);
    }

    @Override
    public void detachView() {
        EventBus.getDefault().unregister(this);
        super.detachView();
    }

    /**
     * A group extra means invite mode: its cached members are shown as fixed. A user extra starts
     * a new group with that user selected.
     */
    public void init(Activity activity) {
        this.activity = activity;
        Intent intent = activity.getIntent();
        group = (Group) intent.getSerializableExtra(ChatGroupCreateActivity.EXTRA_GROUP);
        initUser = (User) intent.getSerializableExtra(ChatGroupCreateActivity.EXTRA_USER);
        // Only the presence of the group extra decides invite mode.
        getView().setInviteMode(group != null);
        if (group != null) {
            // Members are copied into plain GroupMember objects before close, so nothing managed
            // by the closed Realm is used afterwards.
            Realm realm = Realm.getDefaultInstance();
            List<GroupMember> members = new ArrayList<>();
            for (RealmGroupMember member : realm.where(RealmGroupMember.class).equalTo("groupId", group.getId()).findAll()) {
                members.add(GroupMember.valueOfRealm(member));
            }
            realm.close();
            // The mapped ids go into a set, so a member listed twice counts once.
            com.annimon.stream.Stream.of(members).map(GroupMemberMapper.create(this))
                    .forEach(id -> initMemberIds.add((Integer) id));
        }
        // This is called last, so that initMemberIds is complete before any list build marks fixed
        // rows.
        loadFriends();
    }

    /**
     * Shows the cached list at once, then asks the server; its answer is saved and shown.
     */
    public void loadFriends() {
        // Reset on each call so that a repeated load starts from an empty cache snapshot.
        cachedUsers = new ArrayList<>();
        Realm realm = Realm.getDefaultInstance();
        com.annimon.stream.Stream.of(realm.where(RealmGroupFollowList.class).findAll())
                .forEach(RealmGroupFollowListConsumer.create(this));
        realm.close();
        // With an empty cache nothing is drawn yet, and the view waits for the server answer or
        // failure.
        if (!cachedUsers.isEmpty()) {
            updateMemberList(cachedUsers);
        }
        // The group id is sent in invite mode and null when creating.
        DataClient.getBothFollowList(group == null ? null : group.getId(),
                GroupCreateFlagCallback.create(this, true), FriendsLoadFailureCallback.create(this));
    }

    /**
     * This is scratch space between reading the cache in loadFriends and the list build that
     * follows.
     */
    private List<User> cachedUsers = new ArrayList<>();

    /**
     * Matches nicknames against the keyword; an empty result leaves the list on screen.
     */
    public void searchFriends(String keyword) {
        List<Item> result = new ArrayList<>();
        // The keyword is trimmed once. Matching in addIfNameMatches is a case-insensitive
        // substring test, so "  ann " finds "Joanna".
        com.annimon.stream.Stream.of(items).forEach(ItemListConsumer.create(this, keyword.trim(), result));
        // true marks these as search results. The full list is shown elsewhere with false.
        getView().showFriends(result, true);
    }

    /**
     * The live list is returned, so callers see later selection changes.
     */
    public List<Item> getSelectedItems() {
        return selectedItems;
    }

    public void onAdapterCreated() {
        getView().showSelected(selectedItems);
        // The colour argument is 0 with nothing selected and 1 otherwise, and the count is passed
        // alongside it.
        getView().updateHeaderColor(selectedItems.isEmpty() ? 0 : 1, selectedItems.size());
    }

    /**
     * A cropped group avatar comes back here; it is uploaded at once, and the group is created
     * with it.
     */
    public void handleIntent(Intent data) {
        String path = ActivityResultUtils.getResultPath(data);
        // A null or empty result path is ignored, and the earlier avatar stays in place.
        if (!TextUtils.isEmpty(path)) {
            avatarPath = path;
            // Clearing the url makes createNamedGroup treat the avatar as pending until this
            // path's upload succeeds.
            avatarUrl = null;
            DataClient.getUploadToken(AvatarUploadTokenCallback.create(this, path), AvatarTokenErrorCallback.getInstance());
        }
    }

    /**
     * Invites the selection into the group, or creates a group of it. Without a name, the group
     * is named after its first members.
     */
    public void createGroup(String name, List<Item> selected) {
        // With nothing selected, no request is sent and no loading is shown.
        if (selected == null || selected.isEmpty()) {
            return;
        }
        getView().showLoading();
        // The selected ids are joined with commas, for example users 12 and 34 give "12,34".
        StringBuilder ids = new StringBuilder();
        com.annimon.stream.Stream.of(selected).forEach(ItemAppendConsumer.create(ids));
        if (group != null) {
            // Invite mode returns here, so the name and avatar are not used.
            DataClient.inviteToGroup(group.getId(), ids.toString(), InviteCallback.of(this), InviteErrorCallback.of(this));
            return;
        }
        if (!TextUtils.isEmpty(name)) {
            createNamedGroup(this, name);
            return;
        }
        // The ids are copied on the main thread so that the worker does not read Item objects.
        final List<Integer> userIds = new ArrayList<>();
        for (Item item : selected) {
            userIds.add(item.getUser().getUserId());
        }
        // The names are read from the Realm cache off the main thread.
        new Thread(() -> {
            Realm realm = Realm.getDefaultInstance();
            List<User> users = new ArrayList<>();
            // The current user, when known, leads the generated name.
            User self = KratosApplication.getCurrentUser();
            if (self != null) {
                users.add(self);
            }
            // Only the first three selected ids are looked up, and ids missing from the cache add
            // nothing. For example, self "Ann" with "Bo", "Cy", "Di", "Ed" selected gives
            // "Ann、Bo、Cy、Di".
            com.annimon.stream.Stream.of(userIds).limit(3).forEach(IntegerListConsumer.create(realm, users));
            realm.close();
            StringBuilder groupName = new StringBuilder();
            for (User user : users) {
                if (groupName.length() > 0) {
                    groupName.append("、");
                }
                groupName.append(user.getNickName());
            }
            // The finished name goes back to the main thread, where creation continues.
            mainHandler.post(CreateNamedGroupRunnable.of(this, groupName.toString()));
        }).start();
    }

    /**
     * Shows the users under their index letters, marking the group's members as fixed and the
     * selection as chosen.
     */
    public void updateMemberList(List<User> members) {
        // The LinkedHashMap groups users by key. Only the key list is sorted, so users inside a
        // section keep their input order.
        Map<String, List<User>> sections = new LinkedHashMap<>();
        List<String> keys = new ArrayList<>();
        for (User user : members) {
            String key = sortKey(user);
            if (!sections.containsKey(key)) {
                sections.put(key, new ArrayList<>());
                keys.add(key);
            }
            sections.get(key).add(user);
        }
        // The keys come out alphabetically with "#" last, in the order compareStrings defines.
        java.util.Collections.sort(keys, StringComparator.getInstance());
        List<Item> list = new ArrayList<>();
        for (String key : keys) {
            // A header row carries its key as both title and sort letter, and has no user.
            list.add(new Item(Item.Type.PINNED, key, key, null));
            for (User user : sections.get(key)) {
                Item item = new Item(Item.Type.ARROW, null, null, user);
                item.setInitMember(initMemberIds.contains(user.getUserId()));
                // A user who is already selected keeps the check across rebuilds. selectedItems
                // still holds the earlier Item for that user.
                if (findSelected(user.getUserId()) != null) {
                    item.setSelectState(1);
                } else if (initUser != null && initUser.getUserId() == user.getUserId()) {
                    item.setSelectState(1);
                    selectedItems.add(item);
                }
                list.add(item);
            }
        }
        initUser = null;
        items = list;
        // The view may be gone when a background load finishes.
        if (getView() != null) {
            getView().hideLoading();
            getView().showFriends(items, false);
        }
    }

    /**
     * When fetching an upload token for the pending avatar fails, the group is still created
     * without an avatar, using the name stored by createNamedGroup.
     */
    public void onNameRequestError(DataClient.Code code, String message, String data) {
        requestCreate(pendingName, "");
    }

    private String pendingName;

    /**
     * Selecting in search mode ends the search; the fixed members are never selected.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(SelectGroupFriendEvent event) {
        Item item = event.getItem();
        // Header rows carry no user, so tapping them does nothing.
        if (item == null || item.getUser() == null || getView() == null) {
            return;
        }
        // The selection is toggled by user id: a second tap on the same user removes it.
        Item selected = findSelected(item.getUser().getUserId());
        if (selected != null) {
            selectedItems.remove(selected);
            // Every row in items with this user id gets the new state.
            setSelectState(item.getUser().getUserId(), 0);
        } else {
            selectedItems.add(item);
            setSelectState(item.getUser().getUserId(), 1);
        }
        // A multi-select event puts the full list back, which ends a search.
        if (event.getMultiSelect()) {
            getView().showFriends(items, false);
        }
        getView().showSelected(selectedItems);
        getView().updateHeaderColor(selectedItems.isEmpty() ? 0 : 1, selectedItems.size());
        getView().refreshAdapter();
    }

    private Item findSelected(int userId) {
        for (Item item : selectedItems) {
            if (item.getUser().getUserId() == userId) {
                return item;
            }
        }
        return null;
    }

    private void setSelectState(int userId, int state) {
        for (Item item : items) {
            if (item.getUser() != null && item.getUser().getUserId() == userId) {
                item.setSelectState(state);
            }
        }
    }

    /**
     * The key is the upper-cased first character of the pinyin when it is a letter, and "#"
     * otherwise. For example "zhang" gives "Z", while "3x" or an empty value gives "#". Non-Latin
     * letters also count as letters and form their own keys.
     */
    private static String sortKey(User user) {
        String pinyin = user.getPinyin();
        if (!TextUtils.isEmpty(pinyin) && Character.isLetter(pinyin.charAt(0))) {
            return pinyin.substring(0, 1).toUpperCase();
        }
        return "#";
    }

    /**
     * The ids are taken from selectedItems at the time of the call.
     */
    private void requestCreate(String name, String avatar) {
        StringBuilder ids = new StringBuilder();
        com.annimon.stream.Stream.of(selectedItems).forEach(ItemAppendConsumer.create(ids));
        DataClient.createGroup(name, ids.toString(), avatar, CreateGroupResultCallback.create(this),
                CreateGroupCallback.create(this));
    }

    /**
     * Empty or null messages show no toast.
     */
    private void toast(String message) {
        if (!TextUtils.isEmpty(message)) {
            ToastHelper.showShort(message);
        }
    }

    /**
     * "#" sorts after the letters.
     */
    static int compareStrings(String first, String second) {
        // For example ("#", "B") gives 1, ("A", "#") gives -1, and ("A", "B") follows
        // String.compareTo.
        if ("#".equals(first)) {
            return "#".equals(second) ? 0 : 1;
        }
        if ("#".equals(second)) {
            return -1;
        }
        return first.compareTo(second);
    }

    static Integer memberUserId(ChatGroupCreatePresenter presenter, GroupMember member) {
        return member.getUserInfo().getUserId();
    }

    static void onAvatarTokenFailed(DataClient.Code code, String message, String data) {
        if (!TextUtils.isEmpty(message)) {
            ToastHelper.showShort(message);
        }
    }

    /**
     * A failure that names an existing group offers to open it.
     */
    static void onCreateGroupFailed(ChatGroupCreatePresenter presenter, DataClient.Code code, String message, CreateGroupResult result) {
        if (presenter.getView() == null) {
            return;
        }
        presenter.getView().hideLoading();
        // OK opens the named group. Cancel only closes the dialog and leaves the picker open.
        if (result != null && result.getGroup() != null) {
            new AlertDialog.Builder(presenter.activity)
                    .setMessage(message)
                    .setNegativeButton(android.R.string.cancel, null)
                    .setPositiveButton(android.R.string.ok, GroupDialogClickListener.create(presenter, result.getGroup()))
                    .show();
        } else {
            presenter.toast(message);
        }
    }

    static void onInviteFailed(ChatGroupCreatePresenter presenter, DataClient.Code code, String message, InviteGroupResult result) {
        if (presenter.getView() != null) {
            presenter.getView().hideLoading();
        }
        presenter.toast(message);
    }

    static void onFriendsLoadFailed(ChatGroupCreatePresenter presenter, DataClient.Code code, String message, Map map) {
        if (presenter.getView() != null) {
            presenter.getView().hideLoading();
            // An empty list is shown so that the view leaves its waiting state. A list already
            // drawn from the cache is kept.
            if (presenter.items.isEmpty()) {
                presenter.getView().showFriends(presenter.items, false);
            }
        }
        presenter.toast(message);
    }

    static void onGroupCreated(ChatGroupCreatePresenter presenter, CreateGroupResult result) {
        Group created = result.getGroup();
        // The new group is stored in Realm even when the view is already gone.
        Realm realm = Realm.getDefaultInstance();
        realm.beginTransaction();
        realm.copyToRealmOrUpdate(created.getRealmData());
        realm.commitTransaction();
        realm.close();
        if (presenter.getView() != null) {
            presenter.getView().hideLoading();
            // The detail screen opens first, then the picker closes.
            Navigator.openChatGroupDetail(presenter.activity, created);
            presenter.getView().close();
        }
    }

    static void openExistingGroup(ChatGroupCreatePresenter presenter, Group group, DialogInterface dialog, int which) {
        dialog.dismiss();
        if (presenter.getView() != null) {
            Navigator.openChatGroupDetail(presenter.activity, group);
            presenter.getView().close();
        }
    }

    /**
     * The new members are cached and announced to the group's screens; ids the server refused are
     * skipped.
     */
    static void onMembersInvited(ChatGroupCreatePresenter presenter, InviteGroupResult result) {
        List<GroupMember> members = new ArrayList<>();
        // The server's group is preferred, with the group from the intent as the fallback.
        Group target = result.getGroup() != null ? result.getGroup() : presenter.group;
        if (result.getGroupMemberMap() != null) {
            Realm realm = Realm.getDefaultInstance();
            realm.beginTransaction();
            // The members of every map entry are stored in a single transaction and collected for
            // the event.
            com.annimon.stream.Stream.of(result.getGroupMemberMap()).forEach(EntryRealmConsumer.of(presenter, realm, members));
            realm.commitTransaction();
            realm.close();
        }
        // The event is posted even when the server returned no member map, in which case its list
        // is empty.
        EventBus.getDefault().post(new InviteGroupMembersEvent(target, members));
        if (presenter.getView() != null) {
            presenter.getView().hideLoading();
            presenter.getView().close();
        }
    }

    static void readCachedFollowList(ChatGroupCreatePresenter presenter, RealmGroupFollowList list) {
        if (list.getUsers() != null) {
            com.annimon.stream.Stream.of(list.getUsers()).forEach(CachedFriendConsumer.create(presenter));
        }
    }

    static void addCachedUser(ChatGroupCreatePresenter presenter, RealmUser user) {
        presenter.cachedUsers.add(User.realmValueOf(user));
    }

    /**
     * Each entry value must be a list of GroupMember. Rows are keyed by the intent group's id,
     * which exists only in invite mode.
     */
    static void storeInvitedMembers(ChatGroupCreatePresenter presenter, Realm realm, List members, Map.Entry entry) {
        for (Object value : (List) entry.getValue()) {
            GroupMember member = (GroupMember) value;
            realm.copyToRealmOrUpdate(member.getRealmData(presenter.group.getId()));
            members.add(member);
        }
    }

    static void storeFriend(ChatGroupCreatePresenter presenter, Realm realm, boolean show, List members, RealmList users, User user) {
        // The managed copy returned by Realm goes into the letter's RealmList. show decides
        // whether the plain User is also collected for display.
        users.add(realm.copyToRealmOrUpdate(user.getRealmData()));
        if (show) {
            members.add(user);
        }
    }

    static void uploadAvatar(ChatGroupCreatePresenter presenter, String path, String token) {
        DataClient.uploadFile(path, token, new UploadCallback<String>() {
            @Override
            public void onSuccess(String url) {
                // The url is kept only if no newer avatar was picked meanwhile. A failed upload
                // leaves avatarUrl null, so createNamedGroup uploads again.
                if (path.equals(presenter.avatarPath)) {
                    presenter.avatarUrl = url;
                }
            }

            @Override
            public void onFailure(UploadError error) {
            }
        });
    }

    static void addIfNameMatches(ChatGroupCreatePresenter presenter, String keyword, List result, Item item) {
        // Header rows and users without a nickname never match, and both sides are lower-cased
        // first.
        if (item.getType() == Item.Type.ARROW && item.getUser().getNickName() != null
                && item.getUser().getNickName().toLowerCase().contains(keyword.toLowerCase())) {
            result.add(item);
        }
    }

    /**
     * The avatar chosen earlier failed to upload: it is uploaded again before the group is made.
     */
    static void uploadAvatarAndCreate(ChatGroupCreatePresenter presenter, String name, List members, String token) {
        DataClient.uploadFile(presenter.avatarPath, token, new UploadCallback<String>() {
            @Override
            public void onSuccess(String url) {
                // On success the url is remembered as well, in case this create call fails and is
                // retried.
                presenter.avatarUrl = url;
                presenter.requestCreate(name, url);
            }

            @Override
            public void onFailure(UploadError error) {
                // A failed upload still creates the group, with an empty avatar.
                presenter.requestCreate(name, "");
            }
        });
    }

    static void onFriendsSaved(ChatGroupCreatePresenter presenter, List members) {
        if (presenter.getView() != null) {
            // Only loading is hidden here, because the list on screen is kept.
            presenter.getView().hideLoading();
        }
    }

    /**
     * Runs off the main thread: replaces the cached list with the server's, then shows it.
     */
    static void saveFriends(ChatGroupCreatePresenter presenter, Map map, boolean show) {
        // The old cache is deleted and rewritten inside one Realm transaction, so readers see
        // either the old lists or the new ones.
        Realm realm = Realm.getDefaultInstance();
        List<User> members = new ArrayList<>();
        realm.beginTransaction();
        realm.delete(RealmGroupFollowList.class);
        // Each sorted letter key is saved as one RealmGroupFollowList holding that letter's users.
        com.annimon.stream.Stream.of(new ArrayList<Object>(map.keySet())).sorted(StringComparator.getInstance())
                .forEach(MemberNameConsumer.of(presenter, show, members, map, realm));
        realm.commitTransaction();
        realm.close();
        // The result is posted back to the main thread, because this method runs on a worker and
        // must not touch the view.
        presenter.mainHandler.post(show ? MemberListRunnable.of(presenter, members)
                : FriendsSavedRunnable.of(presenter, members));
    }

    static void saveFriendLetter(ChatGroupCreatePresenter presenter, boolean show, List members, Map map, Realm realm, String key) {
        // map.get(key) must be a List of User for this letter.
        RealmList<RealmUser> users = new RealmList<>();
        com.annimon.stream.Stream.of((List) map.get(key)).forEach(UserAddConsumer.of(presenter, realm, show, members, users));
        realm.copyToRealmOrUpdate(new RealmGroupFollowList(key, users));
    }

    static void onFriendsLoaded(ChatGroupCreatePresenter presenter, boolean show, Map map) {
        // A null answer is treated as empty, which still clears the cache and ends loading.
        if (map == null) {
            map = new LinkedHashMap();
        }
        // The save runs on a new thread, and saveFriends opens its own Realm instance there.
        new Thread(MapSaveRunnable.of(presenter, map, show)).start();
    }

    static void addStoredUser(Realm realm, List list, Integer userId) {
        // The lookup is by userId in the local cache, and unknown ids add nothing.
        RealmUser user = realm.where(RealmUser.class).equalTo("userId", userId).findFirst();
        if (user != null) {
            list.add(User.realmValueOf(user));
        }
    }

    static void appendUserId(StringBuilder builder, Item item) {
        // The comma goes only between entries, so 12 then 34 gives "12,34".
        if (builder.length() > 0) {
            builder.append(",");
        }
        builder.append(item.getUser().getUserId());
    }

    /**
     * An avatar still uploading (or failed) is sent again first; otherwise the group is created.
     */
    static void createNamedGroup(ChatGroupCreatePresenter presenter, String name) {
        // The name is kept for onNameRequestError, which retries without an avatar.
        presenter.pendingName = name;
        // An avatar is chosen but has no url: its upload is still running or has failed.
        if (presenter.avatarPath != null && presenter.avatarUrl == null) {
            DataClient.getUploadToken(InviteNamesCallback.of(presenter, name, presenter.selectedItems),
                    NameErrorCallback.of(presenter));
        } else {
            // With no avatar chosen, an empty string is sent.
            presenter.requestCreate(name, presenter.avatarUrl == null ? "" : presenter.avatarUrl);
        }
    }

    /**
     * One row of the picker: a letter header (PINNED) or a user (ARROW). selectState is 0 when
     * free, 1 when chosen and 2 for a member already in the group.
     */
    public static class Item {
        /**
         * Each type carries a fixed int code: 0 for PINNED and 1 for ARROW.
         */
        public enum Type {
            PINNED(0),
            ARROW(1);

            public final int code;

            Type(int code) {
                this.code = code;
            }
        }

        private final Type type;
        private final String title;
        private final String sortLetter;
        private final User user;
        /**
         * selectState starts at 0 (free) for every new row.
         */
        private int selectState;
        /**
         * Set from initMemberIds whenever updateMemberList builds the row.
         */
        private boolean initMember;

        public Item(Type type, String title, String sortLetter, User user) {
            this.type = type;
            this.title = title;
            this.sortLetter = sortLetter;
            this.user = user;
        }

        public Type getType() {
            return type;
        }

        public String getTitle() {
            return title;
        }

        public String getSortLetter() {
            return sortLetter;
        }

        public User getUser() {
            return user;
        }

        public int getSelectState() {
            return selectState;
        }

        public void setSelectState(int selectState) {
            this.selectState = selectState;
        }

        public boolean isInitMember() {
            return initMember;
        }

        public void setInitMember(boolean initMember) {
            this.initMember = initMember;
        }
    }
}
