/*
 * Keeps three row lists: groupItems and userItems are rebuilt on each load and joined, groups
 * first, into items, the list the view shows and selections live on. loadData fills the parts from
 * Realm on the calling thread and shows them, then asks the server for groups and afterwards for
 * follow lists. showServerData writes those answers to Realm in the background and posts the
 * rebuilt list to the main thread. reloadItems carries earlier selections over to the new rows,
 * handleName filters items by name, and saveSetting turns the selected rows into comma-separated
 * id strings sent in an EventBus event.
 */
package com.seldaren.kratos.presenter;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.seldaren.kratos.data.api.ApiCallback;
import com.seldaren.kratos.data.api.DataClient;
import com.seldaren.kratos.data.api.response.Group;
import com.seldaren.kratos.data.api.response.Groups;
import com.seldaren.kratos.data.api.response.User;
import com.seldaren.kratos.data.api.response.realm.RealmGroup;
import com.seldaren.kratos.data.api.response.realm.RealmGroupFollowList;
import com.seldaren.kratos.data.api.response.realm.RealmUser;
import com.seldaren.kratos.event.CreatePrivateLiveSettingEvent;
import com.seldaren.kratos.event.UpdatePrivateLiveSettingEvent;
import com.seldaren.kratos.presenter.impl.BasePresenter;
import com.seldaren.kratos.util.ThreadUtils;
import com.seldaren.kratos.view.contract.PrivateLiveSettingView;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import io.realm.Realm;
import io.realm.RealmList;

/**
 * Invitee picker of a private live: the user's groups and mutual follows, shown from the Realm
 * cache first and then from the server, whose answer replaces the cache. Saving posts the
 * password and the chosen user and group ids for LiveActivityPresenter: a create before the live
 * starts, an update while it runs.
 */
public class PrivateLiveSettingPresenter extends BasePresenter<PrivateLiveSettingView> {

    /**
     * Bound to the main looper, so posted reloads and searches run on the UI thread whatever
     * thread posts them.
     */
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * These are the rows on screen and the source of carried-over selections; in this class the
     * field is reassigned only in reloadItems.
     */
    private List<Item> items = new ArrayList<>();
    /**
     * Both parts are rebuilt from scratch by loadData and, for each non-null part, by
     * showServerData. joinSections copies them, so later additions never touch a list already
     * shown.
     */
    private List<Item> groupItems = new ArrayList<>();
    private List<Item> userItems = new ArrayList<>();

    /**
     * Resetting both parts first keeps a repeat call from doubling the rows.
     */
    public void loadData() {
        groupItems = new ArrayList<>();
        userItems = new ArrayList<>();
        Realm realm = Realm.getDefaultInstance();
        // Realm is read synchronously on the caller's thread, and the instance is closed only
        // after every row has been built.
        com.annimon.stream.Stream.of(realm.where(RealmGroup.class).findAll()).forEach(PrivateLiveGroupConsumer.create(this));
        List<RealmGroupFollowList> followLists = new ArrayList<>(realm.where(RealmGroupFollowList.class).findAll());
        // Follow lists sort by key with "#" last, e.g. keys "#", "B", "A" give "A", "B", "#".
        Collections.sort(followLists, (first, second) -> compareNames(first.getKey(), second.getKey()));
        com.annimon.stream.Stream.of(followLists).forEach(RealmFollowListConsumer.of(this));
        realm.close();
        // The cached rows show at once; the server answers later replace them through
        // showServerData.
        reloadItems(this, joinSections());
        DataClient.fetchGroupList(new GroupsLoadListener(this));
    }

    public void search(String keyword) {
        // The search runs through the main handler, after any reload already posted there.
        mainHandler.post(NameRunnable.of(this, keyword));
    }

    public void clearSearch() {
        if (getView() != null) {
            // Restores the full list, passing false where search results pass true.
            getView().showItemsWithToggle(items, false);
        }
    }

    /**
     * A live room already open (LiveFragmentPresenter.liveUserId set) gets an update, otherwise the
     * private room is created with these values. A null selection invites nobody.
     */
    public void saveSetting(List<Item> selectedItems, String password) {
        // Each id string starts from an empty seed and grows through the reducer, so a selection
        // with no matching rows posts an empty string.
        List<Item> selected = selectedItems != null ? selectedItems : new ArrayList<Item>();
        // liveUserId is a static of LiveFragmentPresenter, so the branch follows whatever live is
        // open in the process, not this presenter's own state.
        if (LiveFragmentPresenter.liveUserId != 0) {
            String userIds = (String) com.annimon.stream.Stream.of(selected).filter(ItemTypeFilter.getInstance())
                    .filter(ItemStateFilter.getInstance()).filter(ItemVisibilityFilter.getInstance())
                    .reduce("", ItemLabelMapper.getInstance());
            String groupIds = (String) com.annimon.stream.Stream.of(selected).filter(ItemTypeFilter.getInstance())
                    .filter(ItemStateFilter.getInstance()).filter(PrivateLiveItemFilter.getInstance())
                    .reduce("", ItemStatusMapper.getInstance());
            EventBus.getDefault().post(new UpdatePrivateLiveSettingEvent(password, userIds, groupIds));
        } else {
            String userIds = (String) com.annimon.stream.Stream.of(selected).filter(ItemTypeFilter.getInstance())
                    .filter(ItemStateFilter.getInstance()).filter(ItemVisibilityFilter.getInstance())
                    .reduce("", ItemNameMapper.getInstance());
            String groupIds = (String) com.annimon.stream.Stream.of(selected).filter(ItemTypeFilter.getInstance())
                    .filter(ItemStateFilter.getInstance()).filter(PrivateLiveItemFilter.getInstance())
                    .reduce("", PrivateLiveItemMapper.getInstance());
            EventBus.getDefault().post(new CreatePrivateLiveSettingEvent(password, userIds, groupIds));
        }
        // The view refreshes after either event is posted.
        if (getView() != null) {
            getView().refresh();
        }
    }

    /**
     * Turns a cached group into an API Group before its row is added.
     */
    void onLoadGroup(RealmGroup realmGroup) {
        onGroupLoaded(this, Group.realmValueOf(realmGroup));
    }

    /**
     * Rows whose name holds the keyword, in any case, go to the result.
     */
    void updateItem(String keyword, List result, Item item) {
        // Only ARROW rows can match, so index letters never appear in results. An empty keyword
        // matches every named row, and keyword must not be null.
        if (item.getType() == Item.Type.ARROW && item.getName() != null
                && item.getName().toLowerCase().contains(keyword.toLowerCase())) {
            result.add(item);
        }
    }

    /**
     * The groups come first, then the follows under their index letters.
     */
    private List<Item> joinSections() {
        // The copy lets the returned list go to the view while the parts are rebuilt later.
        List<Item> list = new ArrayList<>(groupItems);
        list.addAll(userItems);
        return list;
    }

    /**
     * Either part may be missing when its request failed; the cached part then stays.
     */
    private void showServerData(List<Group> groups, Map map) {
        // A null part keeps its cached rows, while an empty list clears them.
        if (groups != null) {
            groupItems = new ArrayList<>();
            // The Realm write runs on another thread while the rows are built here from the same
            // list.
            ThreadUtils.execute(ListRunnable.of(groups));
            com.annimon.stream.Stream.of(groups).forEach(GroupConsumer.of(this));
        }
        if (map != null) {
            userItems = new ArrayList<>();
            ThreadUtils.execute(MapRunnable.of(map));
            // Keys are copied and sorted before rows are built, because map key order is not
            // fixed.
            List<Object> keys = new ArrayList<Object>(map.keySet());
            Collections.sort(keys, NameOrderComparator.getInstance());
            com.annimon.stream.Stream.of(keys).forEach(MapUserConsumer.of(this, map));
        }
        // The reload is posted because this may run on a callback thread; the joined snapshot is
        // taken now.
        mainHandler.post(ReloadTask.of(this, joinSections()));
    }

    /**
     * The choices made so far are kept for rows that stay.
     */
    static void reloadItems(PrivateLiveSettingPresenter presenter, List items) {
        // Selections are matched by id, e.g. a selected group 7 in the old list marks group 7 in
        // the new one. Selected rows absent from the new list are lost, and each old selected row
        // scans the whole new list.
        for (Item old : presenter.items) {
            if (old.isSelected()) {
                for (Object value : items) {
                    Item item = (Item) value;
                    if (item.isSameTarget(old)) {
                        item.setSelected(true);
                    }
                }
            }
        }
        // The list is replaced only after the selections have been copied onto it.
        presenter.items = items;
        if (presenter.getView() != null) {
            presenter.getView().showItemsWithToggle(presenter.items, false);
        }
    }

    static void handleName(PrivateLiveSettingPresenter presenter, String name) {
        // Results go to the view, but items stays the full list, so clearSearch can restore it.
        List<Item> result = new ArrayList<>();
        com.annimon.stream.Stream.of(presenter.items).forEach(ItemUpdateConsumer.of(presenter, name, result));
        if (presenter.getView() != null) {
            presenter.getView().showItemsWithToggle(result, true);
        }
    }

    static void onGroupLoaded(PrivateLiveSettingPresenter presenter, Group group) {
        // Group rows carry no section.
        presenter.groupItems.add(new Item(Item.Type.ARROW, Item.ContentType.GROUP, null, null, group));
    }

    static void onFollowListLoaded(PrivateLiveSettingPresenter presenter, RealmGroupFollowList list) {
        // Each follow list adds its index letter row first, then one row for each user under it.
        presenter.userItems.add(new Item(Item.Type.PINNED, Item.ContentType.USER, list.getKey(), null, null));
        if (list.getUsers() != null) {
            com.annimon.stream.Stream.of(list.getUsers()).forEach(RealmUserConsumer.of(presenter));
        }
    }

    static void onRealmUserLoaded(PrivateLiveSettingPresenter presenter, RealmUser realmUser) {
        onUserLoaded(presenter, User.realmValueOf(realmUser));
    }

    static void collectUser(PrivateLiveSettingPresenter presenter, Map map, String key) {
        presenter.userItems.add(new Item(Item.Type.PINNED, Item.ContentType.USER, key, null, null));
        // A key whose value is null still gets its index letter row, with no users under it.
        if (map.get(key) != null) {
            com.annimon.stream.Stream.of((List) map.get(key)).forEach(UserConsumer.of(presenter));
        }
    }

    static void onUserLoaded(PrivateLiveSettingPresenter presenter, User user) {
        presenter.userItems.add(new Item(Item.Type.ARROW, Item.ContentType.USER, null, user, null));
    }

    /**
     * Runs off the main thread: the groups are stored over their cached copies.
     */
    static void processList(List list) {
        // Opens its own instance, since Realm instances are tied to the thread that opened them.
        Realm realm = Realm.getDefaultInstance();
        realm.beginTransaction();
        // Groups are only upserted, so cached groups the server no longer returns stay in Realm.
        com.annimon.stream.Stream.of(list).forEach(GroupRealmConsumer.of(realm));
        realm.commitTransaction();
        realm.close();
    }

    static void saveGroup(Realm realm, Group group) {
        // This must run inside an open transaction, as processList provides.
        realm.copyToRealmOrUpdate(group.getRealmData());
    }

    /**
     * Runs off the main thread: the server's follow lists replace the cached ones.
     */
    static void processMap(Map map) {
        Realm realm = Realm.getDefaultInstance();
        realm.beginTransaction();
        // Every cached follow list is deleted first, so lists missing from the answer leave the
        // cache, unlike groups.
        realm.delete(RealmGroupFollowList.class);
        com.annimon.stream.Stream.of(new ArrayList<Object>(map.keySet())).forEach(MapRealmUserConsumer.of(map, realm));
        realm.commitTransaction();
        realm.close();
    }

    /**
     * Users are stored first and their stored copies fill the list, then the follow list is
     * upserted under its key. A null value stores an empty list.
     */
    static void putRealmUser(Map map, Realm realm, String key) {
        RealmList<RealmUser> users = new RealmList<>();
        if (map.get(key) != null) {
            com.annimon.stream.Stream.of((List) map.get(key)).forEach(UserRealmConsumer.of(realm, users));
        }
        realm.copyToRealmOrUpdate(new RealmGroupFollowList(key, users));
    }

    static void addUserToList(Realm realm, RealmList list, User user) {
        // The managed object returned by copyToRealmOrUpdate is added, so the list points at the
        // stored users.
        list.add(realm.copyToRealmOrUpdate(user.getRealmData()));
    }

    /**
     * "#" sorts after the letters.
     */
    static int compareNames(String first, String second) {
        // E.g. ("#", "A") gives 1 and ("#", "#") gives 0. Other keys use String.compareTo, so "Z"
        // sorts before "a".
        if ("#".equals(first)) {
            return "#".equals(second) ? 0 : 1;
        }
        if ("#".equals(second)) {
            return -1;
        }
        return first.compareTo(second);
    }

    /**
     * Gives the same order as compareNames.
     */
    static int compareNameOrder(String first, String second) {
        return compareNames(first, second);
    }

    // A row, not an index letter
    static boolean isTypeMatched(Item item) {
        return item.getType() == Item.Type.ARROW;
    }

    static boolean isStateMatched(Item item) {
        return item.isSelected();
    }

    static boolean isItemVisible(Item item) {
        return item.getContentType() == Item.ContentType.USER;
    }

    static boolean shouldIncludeItem(Item item) {
        return item.getContentType() == Item.ContentType.GROUP;
    }

    /**
     * Adds the user's id to a comma-separated list, e.g. "12" and user 34 give "12,34".
     */
    static String appendItemName(String ids, Item item) {
        // An empty start gives the id alone, with no leading comma.
        return TextUtils.isEmpty(ids) ? String.valueOf(item.getUser().getUserId()) : ids + "," + item.getUser().getUserId();
    }

    /**
     * Adds the group's id to a comma-separated list.
     */
    static String joinItem(String ids, Item item) {
        // E.g. "5" and group 7 give "5,7", and an empty start gives "7".
        return TextUtils.isEmpty(ids) ? String.valueOf(item.getGroup().getId()) : ids + "," + item.getGroup().getId();
    }

    /**
     * Gives the same result as appendItemName.
     */
    static String appendItemLabel(String ids, Item item) {
        return appendItemName(ids, item);
    }

    /**
     * Gives the same result as joinItem.
     */
    static String appendItemStatus(String ids, Item item) {
        return joinItem(ids, item);
    }

    /**
     * Loads the groups, then the mutual follows with them; a failed group request still loads the
     * follows.
     */
    public static class GroupsLoadListener implements ApiCallback<Groups> {
        private final PrivateLiveSettingPresenter presenter;

        GroupsLoadListener(PrivateLiveSettingPresenter presenter) {
            this.presenter = presenter;
        }

        @Override
        public void onSuccess(Groups groups) {
            // Both follow-list callbacks capture the groups, so the groups can still be shown
            // whichever way the second request ends.
            DataClient.getBothFollowList(null, GroupsCallback.of(this, groups), GroupsErrorCallback.of(this, groups));
        }

        @Override
        public void onFailure(DataClient.Code code, String msg, Groups groups) {
            // A failed group request passes no groups on, so only the follow lists can change.
            DataClient.getBothFollowList(null, MapCallback.of(this), MapErrorCallback.getInstance());
        }

        void onGroupsLoaded(Groups groups, Map map) {
            // Null groups become an empty list here, which clears the group rows rather than
            // keeping the cached ones.
            presenter.showServerData(groups != null && groups.getGroups() != null ? groups.getGroups() : new ArrayList<Group>(), map);
        }

        void onGroupsFailed(Groups groups, DataClient.Code code, String msg, Map map) {
            // The map is passed on as null, so the cached follow rows stay while the groups are
            // replaced.
            presenter.showServerData(groups != null && groups.getGroups() != null ? groups.getGroups() : new ArrayList<Group>(), null);
        }

        void onMapLoaded(Map map) {
            // Null groups keep the cached group rows.
            presenter.showServerData(null, map);
        }

        /**
         * Neither request answered, so the cached list stays on screen.
         */
        static void onMapFailed(DataClient.Code code, String msg, Map map) {
        }
    }

    /**
     * One row of the picker: an index letter (PINNED, with its letter as section) or a user or
     * group to invite (ARROW), which the user selects.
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

        public enum ContentType {
            USER,
            GROUP
        }

        private final Type type;
        private final ContentType contentType;
        private final String section;
        private final User user;
        private final Group group;
        /**
         * The only mutable field; reloadItems sets it when carrying a choice over, and saveSetting
         * reads it.
         */
        private boolean selected;

        public Item(Type type, ContentType contentType, String section, User user, Group group) {
            this.type = type;
            this.contentType = contentType;
            this.section = section;
            this.user = user;
            this.group = group;
        }

        public Type getType() {
            return type;
        }

        public ContentType getContentType() {
            return contentType;
        }

        public String getSection() {
            return section;
        }

        public User getUser() {
            return user;
        }

        public Group getGroup() {
            return group;
        }

        /**
         * Users give their nickname, groups their name and index rows their section letter.
         */
        public String getName() {
            if (user != null) {
                return user.getNickName();
            }
            return group != null ? group.getName() : section;
        }

        public boolean isSelected() {
            return selected;
        }

        public void setSelected(boolean selected) {
            this.selected = selected;
        }

        boolean isSameTarget(Item other) {
            // Index rows never match, and a user never matches a group, even with an equal id.
            if (type != Type.ARROW || other.type != Type.ARROW || contentType != other.contentType) {
                return false;
            }
            // ARROW USER rows must hold a user and ARROW GROUP rows a group, as every row built in
            // this class does.
            return contentType == ContentType.USER ? user.getUserId() == other.user.getUserId()
                    : group.getId() == other.group.getId();
        }
    }
}
