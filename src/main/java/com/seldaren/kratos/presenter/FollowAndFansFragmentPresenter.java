/*
 * Drives FollowAndFansFragment's lists, one page code at a time. The own follows in chat order are
 * first drawn from the cached RealmFollowList entries, grouped by index letter. DataClient pages
 * are then requested one after another until a short page arrives; at that point the merged letter
 * map is shown and written back to Realm on a new thread. All other lists, and the own follows in
 * time order, are plain pages collected into users, saved to Realm and shown as arrow rows. The
 * single loading flag serialises both kinds of request. Search keeps its own page counter and
 * result list. EventBus registration starts in attachView and ends in release.
 */
package com.seldaren.kratos.presenter;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.seldaren.kratos.data.api.DataClient;
import com.seldaren.kratos.data.api.response.User;
import com.seldaren.kratos.data.api.response.realm.RealmFollowList;
import com.seldaren.kratos.data.api.response.realm.RealmUser;
import com.seldaren.kratos.event.AddStarEvent;
import com.seldaren.kratos.event.FollowEvent;
import com.seldaren.kratos.presenter.impl.BasePresenter;
import com.seldaren.kratos.view.contract.FollowAndFansView;
import com.seldaren.kratos.view.fragment.FollowAndFansFragment;
import com.seldaren.kratos.view.toast.ToastHelper;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import io.realm.Realm;
import io.realm.RealmList;

/**
 * Loads follows and fans for FollowAndFansFragment. The user's own follows, ordered for chat, come
 * under index letters: shown from the Realm cache first, then fetched page by page and cached
 * again. The other lists are plain pages, latest first.
 */
public class FollowAndFansFragmentPresenter extends BasePresenter<FollowAndFansView> {

    private static final int PAGE_SIZE = 20;

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * The PAGE_* code of the open list. Failure and event handlers use it to redraw the right
     * page.
     */
    private int pageCode;
    /**
     * Whose list is loaded. Search uses it too, so initPage must run before search.
     */
    private int userId;
    private String fromSource;
    private User otherUser;
    private boolean loading;
    /**
     * Whether the last shown list offered more pages; the star event redraws with it.
     */
    private boolean hasMore;
    /**
     * In the plain lists, the next page to request. In chat order, it is the page last requested.
     */
    private int page;
    /**
     * Starts true and is set by loadFollowList. A FollowEvent reloads the list only while it is
     * true.
     */
    private boolean sortByChat = true;
    /**
     * Index letter mapped to its users. Insertion order is kept, but showFollowMap sorts the
     * letters before display. Each chat-order refresh clears it.
     */
    private final Map<String, List<User>> followMap = new LinkedHashMap<>();
    /**
     * Every user of the plain paged lists received since the last page 0, rebuilt into items after
     * each page.
     */
    private final List<User> users = new ArrayList<>();
    /**
     * The rows last shown. A rebuild assigns a new list, so the list handed to the view earlier is
     * not reordered by it.
     */
    private List<Item> items = new ArrayList<>();
    private String searchKeyword;
    /**
     * The next search page to request. Search pages start at 1, unlike the 0-based lists.
     */
    private int searchPage;
    /**
     * Results for searchKeyword across all loaded search pages. The view always receives a copy.
     */
    private final List<User> searchResults = new ArrayList<>();

    @Override
    public void attachView(FollowAndFansView view) {
        super.attachView(view);
        EventBus.getDefault().register(this);
    }

    /**
     * Only the other user's object is read; a null bundle leaves otherUser unchanged.
     */
    public void initArguments(Bundle arguments) {
        if (arguments != null) {
            otherUser = (User) arguments.getSerializable(FollowAndFansFragment.OTHER_USER);
        }
    }

    /**
     * Sets the title for the page and loads its first page.
     */
    public void initPage(int pageCode, int userId, String fromSource) {
        this.pageCode = pageCode;
        this.userId = userId;
        this.fromSource = fromSource;
        // The title name comes from the passed user when there is one.
        String name = otherUser != null ? otherUser.getNickName() : null;
        // On another user's page without a passed name, the stored Realm copy is used, or an empty
        // name when none is stored.
        if (name == null && (pageCode == FollowAndFansFragment.PAGE_OTHER_FOLLOWS
                || pageCode == FollowAndFansFragment.PAGE_OTHER_FANS)) {
            Realm realm = Realm.getDefaultInstance();
            RealmUser realmUser = realm.where(RealmUser.class).equalTo("userId", userId).findFirst();
            name = realmUser == null ? "" : realmUser.getNickName();
            realm.close();
        }
        // The default branch covers PAGE_OTHER_FANS and any other code.
        switch (pageCode) {
            case FollowAndFansFragment.PAGE_FOLLOWS:
                getView().showFollowsTitle();
                // The own follows always open in chat order, as a refresh.
                loadFollowList(pageCode, userId, true, true);
                break;
            case FollowAndFansFragment.PAGE_FANS:
                getView().showFansTitle();
                loadUserList(pageCode, userId, true);
                break;
            case FollowAndFansFragment.PAGE_OTHER_FOLLOWS:
                getView().showFollowsTitleFor(name);
                loadUserList(pageCode, userId, true);
                break;
            default:
                getView().showFansTitleFor(name);
                loadUserList(pageCode, userId, true);
                break;
        }
    }

    public boolean isLoading() {
        return loading;
    }

    /**
     * The user's own follows. In chat order the whole list is fetched page after page, starting
     * from the cache; in time order it is paged like the other lists.
     */
    public void loadFollowList(int pageCode, int userId, boolean refresh, boolean sortByChat) {
        // Calls are dropped while any list request is running; the flag is shared with
        // loadUserList and the chat-order page chain.
        if (loading) {
            return;
        }
        this.sortByChat = sortByChat;
        // Time order is recorded in sortByChat first, so later FollowEvents no longer reload this
        // list.
        if (!sortByChat) {
            loadUserList(pageCode, userId, refresh);
            return;
        }
        // In chat order the whole list comes from one refresh chain, so a load-more call does
        // nothing.
        if (!refresh) {
            return;
        }
        loading = true;
        page = 0;
        followMap.clear();
        Realm realm = Realm.getDefaultInstance();
        // The cached lists, sorted by key with "#" last, are passed one at a time to
        // FollowRealmListConsumer.
        com.annimon.stream.Stream.of(realm.where(RealmFollowList.class).findAll())
                .sorted((a, b) -> compareKeys(((RealmFollowList) a).getKey(), ((RealmFollowList) b).getKey()))
                .forEach(FollowRealmListConsumer.create(this));
        realm.close();
        // Anything read from the cache is shown at once as a finished list. followMap is then
        // cleared, so the network pages start empty and no user is counted twice.
        if (!followMap.isEmpty()) {
            showFollowMap(true);
            followMap.clear();
        }
        // Starts the chain at page 0 with append false. loading stays set until a final page or a
        // failure handler clears it.
        DataClient.getFollowMap(page, PAGE_SIZE, FollowMapLoadCallback.create(this, false, page, PAGE_SIZE),
                FollowMapCallback.create(this));
    }

    /**
     * Fans, another user's follows or fans, or the own follows in time order, one page at a time.
     */
    public void loadUserList(int pageCode, int userId, boolean refresh) {
        // Dropped while another request runs; on a load-more, page already holds the next page to
        // ask for.
        if (loading) {
            return;
        }
        loading = true;
        if (refresh) {
            page = 0;
        }
        // Page and code are captured now, so the response is filed under the request that made it
        // even if the fields change in the meantime.
        final int requestPage = page;
        final int requestCode = pageCode;
        // Both fans codes use getFans; every other code, including time-ordered own follows, uses
        // getFollows.
        if (pageCode == FollowAndFansFragment.PAGE_FANS || pageCode == FollowAndFansFragment.PAGE_OTHER_FANS) {
            DataClient.getFans(requestPage, PAGE_SIZE, userId, list -> onUserPage(requestCode, requestPage, list),
                    (code, message, data) -> onUserPageFailed(message));
        } else {
            DataClient.getFollows(requestPage, PAGE_SIZE, userId, list -> onUserPage(requestCode, requestPage, list),
                    (code, message, data) -> onUserPageFailed(message));
        }
    }

    private void onUserPage(int requestCode, int requestPage, List<User> list) {
        loading = false;
        // Page 0 replaces the collected users, and later pages append to them.
        if (requestPage == 0) {
            users.clear();
        }
        if (list != null) {
            users.addAll(list);
        }
        // Example: when page 0 returns, page becomes 1 for the next load-more.
        page = requestPage + 1;
        if (list != null && !list.isEmpty()) {
            // The users are kept in Realm, where names and profiles are looked up later.
            Realm realm = Realm.getDefaultInstance();
            realm.beginTransaction();
            com.annimon.stream.Stream.of(list).forEach(FollowUserSaveConsumer.create(this, realm));
            realm.commitTransaction();
            realm.close();
        }
        // The rows are rebuilt from all collected users, not just this page.
        items = new ArrayList<>();
        for (User user : users) {
            items.add(new Item(Item.Type.ARROW, null, user));
        }
        // A full page of 20 means more may follow, while 19 or fewer ends paging. A last page of
        // exactly 20 therefore leads to one more request that comes back empty.
        hasMore = list != null && list.size() >= PAGE_SIZE;
        if (getView() != null) {
            getView().showUserList(items, requestCode, hasMore);
        }
    }

    private void onUserPageFailed(String message) {
        loading = false;
        if (getView() != null) {
            // On failure, the current rows are shown again with hasMore false, under the page code
            // the presenter holds.
            getView().showUserList(items, pageCode, false);
        }
        if (!TextUtils.isEmpty(message)) {
            ToastHelper.showShort(message);
        }
    }

    public void search(String keyword) {
        searchKeyword = keyword;
        // A new search always restarts at page 1, and its callbacks replace the result list.
        searchPage = 1;
        DataClient.searchFollows(searchPage, PAGE_SIZE, keyword, userId, FollowListConsumer.create(this, keyword),
                FollowListErrorCallback.create(this));
    }

    public void loadMoreSearchResults(String keyword) {
        // A different keyword restarts the search instead of adding its results to the old ones.
        if (!TextUtils.equals(keyword, searchKeyword)) {
            search(keyword);
            return;
        }
        // Continues from searchPage, which the success handlers advance after each page.
        DataClient.searchFollows(searchPage, PAGE_SIZE, keyword, userId, FollowListLoadCallback.create(this, keyword),
                FollowListFailureCallback.create(this));
    }

    /**
     * Unregisters from EventBus before detaching, pairing with attachView.
     */
    public void release() {
        EventBus.getDefault().unregister(this);
        detachView();
    }

    /**
     * A follow or unfollow made anywhere updates the cached chat-ordered list.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(FollowEvent event) {
        // Only the own follows in chat order are reloaded. If a request is already running,
        // loadFollowList drops this reload.
        if (pageCode != FollowAndFansFragment.PAGE_FOLLOWS || !sortByChat) {
            return;
        }
        loadFollowList(pageCode, userId, true, true);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(AddStarEvent event) {
        // Rows are updated in place and redrawn with the current hasMore; a failed or user-less
        // event changes nothing.
        if (event.isSuccess() && event.getUser() != null) {
            com.annimon.stream.Stream.of(items).forEach(StarAddedConsumer.create(this, event));
            if (getView() != null) {
                getView().showUserList(items, pageCode, hasMore);
            }
        }
    }

    private void showFollowMap(boolean done) {
        // The letters are sorted on every display, because followMap keeps them in arrival order.
        List<String> keys = new ArrayList<>(followMap.keySet());
        java.util.Collections.sort(keys, IndexKeyComparator.getInstance());
        items = new ArrayList<>();
        com.annimon.stream.Stream.of(keys).forEach(FollowKeyConsumer.create(this, followMap, false, page));
        // done true offers no more pages; both callers in this class pass true.
        hasMore = !done;
        if (getView() != null) {
            getView().showUserList(items, FollowAndFansFragment.PAGE_FOLLOWS, !done);
        }
    }

    /**
     * "#" goes last; letters compare alphabetically.
     */
    static int compareKeys(String first, String second) {
        return compareIndexKeys(first, second);
    }

    /**
     * Example: "b" against "A" gives a positive value, so A comes first; "#" against "z" gives 1,
     * so "#" goes last; equal keys, or two nulls, give 0. Keys must be non-null unless both are
     * null or one of them is "#".
     */
    static int compareIndexKeys(String first, String second) {
        if (TextUtils.equals(first, second)) {
            return 0;
        }
        if ("#".equals(first)) {
            return 1;
        }
        if ("#".equals(second)) {
            return -1;
        }
        return first.compareToIgnoreCase(second);
    }

    /**
     * Appends the user's Realm form to the list as it is, without first copying it into Realm.
     */
    static void addUserToRealmList(FollowAndFansFragmentPresenter presenter, int position, RealmList list, User user) {
        list.add(user.getRealmData());
    }

    /**
     * Refreshes the stored copy of a user; the position is not used.
     */
    static void updateStoredUser(FollowAndFansFragmentPresenter presenter, int position, Realm realm, User user) {
        realm.copyToRealmOrUpdate(user.getRealmData());
    }

    /**
     * The stored user is inserted at position when it lies in 0..size, and appended otherwise.
     * Example: with 3 entries, positions 0 to 3 insert there, while -1 or 4 append.
     */
    static void insertStoredUser(FollowAndFansFragmentPresenter presenter, int position, Realm realm, RealmList list, User user) {
        RealmUser stored = realm.copyToRealmOrUpdate(user.getRealmData());
        if (position >= 0 && position <= list.size()) {
            list.add(position, stored);
        } else {
            list.add(stored);
        }
    }

    /**
     * Clears loading and toasts any message. The rows last built are redrawn with paging off only
     * while no page has been merged into followMap.
     */
    static void onFollowMapFailed(FollowAndFansFragmentPresenter presenter, DataClient.Code code, String message, Map map) {
        presenter.loading = false;
        if (presenter.getView() != null && presenter.followMap.isEmpty()) {
            presenter.getView().showUserList(presenter.items, FollowAndFansFragment.PAGE_FOLLOWS, false);
        }
        if (!TextUtils.isEmpty(message)) {
            ToastHelper.showShort(message);
        }
    }

    /**
     * cacheKey carries the list's letter to addCachedFollowUser, so each cached list's key must be
     * set before its users are added.
     */
    static void readCachedFollowList(FollowAndFansFragmentPresenter presenter, RealmFollowList list) {
        presenter.cacheKey = list.getKey();
        if (list.getUsers() != null) {
            com.annimon.stream.Stream.of(list.getUsers()).forEach(FollowUserConsumer.create(presenter));
        }
    }

    /**
     * The letter of the cached list being read; set by readCachedFollowList and read by
     * addCachedFollowUser.
     */
    private String cacheKey;

    /**
     * Files the stored user, converted back to a User, under the current cacheKey, creating that
     * letter's list on first use.
     */
    static void addCachedFollowUser(FollowAndFansFragmentPresenter presenter, RealmUser user) {
        List<User> list = presenter.followMap.get(presenter.cacheKey);
        if (list == null) {
            list = new ArrayList<>();
            presenter.followMap.put(presenter.cacheKey, list);
        }
        list.add(User.realmValueOf(user));
    }

    static void applySpecialFocus(FollowAndFansFragmentPresenter presenter, AddStarEvent event, Item item) {
        // A row matches by user id; header rows, which have no user, are skipped.
        if (item.getUser() != null && item.getUser().getUserId() == event.getUser().getUserId()) {
            item.getUser().setSpecialFocus(event.getUser().getRealmData().getSpecialFocus());
        }
    }

    /**
     * Removes the stored user with that id, if there is one. deleteFromRealm needs a write
     * transaction open on the given realm.
     */
    static void deleteStoredUser(FollowAndFansFragmentPresenter presenter, Realm realm, User user) {
        RealmUser stored = realm.where(RealmUser.class).equalTo("userId", user.getUserId()).findFirst();
        if (stored != null) {
            stored.deleteFromRealm();
        }
    }

    static void showFirstSearchPage(FollowAndFansFragmentPresenter presenter, String keyword, List list) {
        presenter.searchResults.clear();
        if (list != null) {
            presenter.searchResults.addAll(list);
        }
        // The first page used 1, so the next request asks for page 2.
        presenter.searchPage = 2;
        if (presenter.getView() != null) {
            // The view gets a copy, and more is offered only when a full page of 20 arrived.
            presenter.getView().showSearchResults(new ArrayList<>(presenter.searchResults), keyword,
                    list != null && list.size() >= PAGE_SIZE);
        }
    }

    /**
     * Stores one index letter of the fetched follows.
     */
    static void cacheFollowLetter(FollowAndFansFragmentPresenter presenter, Map map, int position, Realm realm, String key) {
        // Builds an unmanaged list of this letter's users, then writes the whole RealmFollowList
        // with copyToRealmOrUpdate.
        RealmList<RealmUser> list = new RealmList<>();
        com.annimon.stream.Stream.of((List) map.get(key)).forEach(FollowUserAddConsumer.create(presenter, position, list));
        realm.copyToRealmOrUpdate(new RealmFollowList(key, list));
    }

    /**
     * One index letter becomes a header row and the rows of its users.
     */
    static void addFollowLetterItems(FollowAndFansFragmentPresenter presenter, Map map, boolean append, int page, String key) {
        // Header rows carry the letter as their sort key, and the user rows below carry none.
        presenter.items.add(new Item(Item.Type.PINNED, key, null));
        for (Object user : (List) map.get(key)) {
            presenter.items.add(new Item(Item.Type.ARROW, null, (User) user));
        }
    }

    /**
     * A page of the chat-ordered follows: merged under its letters; a full page asks for the
     * next, the last one is shown and cached.
     */
    static void onFollowMapPage(FollowAndFansFragmentPresenter presenter, boolean append, int page, int pageSize, Map map) {
        // Example: followMap holds A:[x]; a page brings A:[y] and B:[z]; the result is A:[x,y] and
        // B:[z], with count 2.
        int count = 0;
        if (map != null) {
            for (Object entry : map.entrySet()) {
                Map.Entry e = (Map.Entry) entry;
                List<User> list = presenter.followMap.get((String) e.getKey());
                if (list == null) {
                    list = new ArrayList<>();
                    presenter.followMap.put((String) e.getKey(), list);
                }
                list.addAll((List) e.getValue());
                count += ((List) e.getValue()).size();
            }
        }
        // A page holding at least pageSize users in total may be followed by another. The next
        // page is requested and this returns with loading still set.
        if (count >= pageSize) {
            presenter.page = page + 1;
            DataClient.getFollowMap(presenter.page, pageSize, FollowMapLoadCallback.create(presenter, true, presenter.page, pageSize),
                    FollowMapFailureCallback.create(presenter));
            return;
        }
        // A short page ends the chain: loading is cleared and the merged map is shown as complete.
        presenter.loading = false;
        presenter.showFollowMap(true);
        // The letter map is copied so the thread iterates its own key set; the user lists inside
        // are still shared with followMap.
        final Map<String, List<User>> snapshot = new LinkedHashMap<>(presenter.followMap);
        new Thread(() -> {
            Realm realm = Realm.getDefaultInstance();
            realm.beginTransaction();
            // All stored follow lists are deleted and rewritten, so the cache holds exactly what
            // this chain fetched.
            realm.delete(RealmFollowList.class);
            // Keys are sorted with FollowNameComparator and passed to FollowNameAddConsumer with
            // position 0, all inside the same transaction.
            com.annimon.stream.Stream.of(snapshot.keySet()).sorted(FollowNameComparator.getInstance())
                    .forEach(FollowNameAddConsumer.create(presenter, snapshot, 0, realm));
            realm.commitTransaction();
            realm.close();
        }).start();
    }

    static void onLaterFollowMapPageFailed(FollowAndFansFragmentPresenter presenter, DataClient.Code code, String message, Map map) {
        // A later page failed: what has arrived is shown.
        presenter.loading = false;
        // done is true, so the list is shown as complete and no load-more is offered.
        presenter.showFollowMap(true);
    }

    /**
     * Converts a stored user back to a User and adds it to the plain-list users.
     */
    static void addStoredUser(FollowAndFansFragmentPresenter presenter, RealmUser user) {
        presenter.users.add(User.realmValueOf(user));
    }

    static void saveUser(FollowAndFansFragmentPresenter presenter, Realm realm, User user) {
        realm.copyToRealmOrUpdate(user.getRealmData());
    }

    static void appendSearchPage(FollowAndFansFragmentPresenter presenter, String keyword, List list) {
        if (list != null) {
            presenter.searchResults.addAll(list);
        }
        // Moves to the next page only after a successful response, so a failed page is asked for
        // again.
        presenter.searchPage++;
        if (presenter.getView() != null) {
            presenter.getView().appendSearchResults(new ArrayList<>(presenter.searchResults), keyword,
                    list != null && list.size() >= PAGE_SIZE);
        }
    }

    static void onSearchFailed(FollowAndFansFragmentPresenter presenter, DataClient.Code code, String message, List list) {
        if (presenter.getView() != null) {
            // A failed first search shows an empty result list for the current keyword, without a
            // toast.
            presenter.getView().showSearchResults(new ArrayList<>(), presenter.searchKeyword, false);
        }
    }

    static void onMoreSearchFailed(FollowAndFansFragmentPresenter presenter, DataClient.Code code, String message, List list) {
        // A failed further page keeps the results already shown and only shows the message.
        if (!TextUtils.isEmpty(message)) {
            ToastHelper.showShort(message);
        }
    }

    /**
     * A row of the list: an index letter (PINNED) or a user (ARROW). The sort key is set on
     * headers only, so the side bar gets one letter per section.
     */
    public static class Item {
        public enum Type {
            PINNED(0),
            ARROW(1);

            /**
             * A fixed int per row type: PINNED is 0 and ARROW is 1.
             */
            public final int code;

            Type(int code) {
                this.code = code;
            }
        }

        private final Type type;
        private final String sortKey;
        private final User user;

        public Item(Type type, String sortKey, User user) {
            this.type = type;
            this.sortKey = sortKey;
            this.user = user;
        }

        public Type getType() {
            return type;
        }

        public String getSortKey() {
            return sortKey;
        }

        /**
         * A header's title is its letter; user rows return null.
         */
        public String getTitle() {
            return sortKey;
        }

        public User getUser() {
            return user;
        }
    }
}
