/*
 * loadData chooses a source by type. For the address book it reads ContactsContract and sends the
 * numbers and names as JSON. For Weibo it uses the stored access token. For nearby it requests one
 * page of users. Every outcome, success, failure or missing input, ends in showItems. showItems
 * turns each contact into an Item by its user and relation and splits the rows into three lists
 * for the view.
 */
package com.seldaren.kratos.presenter;

import android.content.Context;
import android.database.Cursor;
import android.provider.ContactsContract;

import com.annimon.stream.Collectors;
import com.annimon.stream.Stream;
import com.seldaren.kratos.data.api.DataClient;
import com.seldaren.kratos.data.api.response.RelationType;
import com.seldaren.kratos.data.api.response.SearchFriendResponse;
import com.seldaren.kratos.data.api.response.User;
import com.seldaren.kratos.data.cache.AppPrefs;
import com.seldaren.kratos.presenter.impl.BasePresenter;
import com.seldaren.kratos.util.JsonUtil;
import com.seldaren.kratos.view.activity.SearchFriendsActivity;
import com.seldaren.kratos.view.contract.SearchFriendsView;
import com.sina.weibo.sdk.auth.Oauth2AccessToken;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Friends found through the address book, Weibo or nearby, in three groups: users already
 * followed, users not yet followed, and contacts without an account. Each group starts with its
 * heading.
 */
public class SearchFriendsByOtherWaysFragmentPresenter extends BasePresenter<SearchFriendsView> {
    /**
     * Only the first page (index 0) of nearby users is requested, up to this many.
     */
    private static final int NEARBY_PAGE_SIZE = 50;

    /**
     * One row: a group heading, or a contact in a group.
     */
    public static class Item {
        /**
         * code is the number matchesType compares against, so each constant must keep its own
         * distinct value.
         */
        public enum ViewType {
            UNUSED_HEAD(0),
            UNFOLLOW_HEAD(1),
            FOLLOWED_HEAD(2),
            UNUSED_ITEM(3),
            UNFOLLOW_ITEM(4),
            FOLLOWED_ITEM(5);

            public final int code;

            ViewType(int code) {
                this.code = code;
            }
        }

        private final ViewType viewType;
        /**
         * null for a heading row; the getters then return null, and getRelation returns UNFOLLOW's
         * code.
         */
        private final SearchFriendResponse contact;

        Item(ViewType viewType, SearchFriendResponse contact) {
            this.viewType = viewType;
            this.contact = contact;
        }

        public ViewType getViewType() {
            return viewType;
        }

        public String getName() {
            return contact == null ? null : contact.getName();
        }

        public String getPhone() {
            return contact == null ? null : contact.getPhone();
        }

        public User getUser() {
            return contact == null ? null : contact.getUser();
        }

        public int getRelation() {
            return contact == null ? RelationType.UNFOLLOW.getCode() : contact.getRelation();
        }
    }

    private SearchFriendsActivity.SearchFriendsType searchType;

    public void loadData(SearchFriendsActivity.SearchFriendsType type) {
        searchType = type;
        if (type == SearchFriendsActivity.SearchFriendsType.ADDRESS_BOOK) {
            Map<String, String> contacts = readContacts();
            // With no contacts, or no permission to read them, no request is made and the view
            // gets empty groups.
            if (contacts.isEmpty()) {
                showItems(new ArrayList<>());
                return;
            }
            List<Map<String, String>> phones = new ArrayList<>();
            // Each contact becomes a two-key map; for example, number +4412345 with name A becomes
            // {phone: +4412345, name: A}.
            for (Map.Entry<String, String> entry : contacts.entrySet()) {
                Map<String, String> phone = new HashMap<>();
                phone.put("phone", entry.getKey());
                phone.put("name", entry.getValue());
                phones.add(phone);
            }
            // type.code goes to the server as the search kind; both the success and the failure
            // callback end in showItems.
            DataClient.searchPhoneContacts(JsonUtil.toJson(phones), type.code, this::showItems, this::onLoadFailed);
        } else if (type == SearchFriendsActivity.SearchFriendsType.WEIBO) {
            Oauth2AccessToken token = AppPrefs.getWeiboToken();
            // A missing or expired token means no request; the view gets empty groups.
            if (token == null || !token.isSessionValid()) {
                showItems(new ArrayList<>());
                return;
            }
            DataClient.getWeiboFriends(token.getUid(), token.getToken(), this::showItems, this::onLoadFailed);
        } else if (type == SearchFriendsActivity.SearchFriendsType.NEARBY) {
            // The nearby answer wraps its list; a null answer is shown as no contacts.
            DataClient.getNearbyUsers(0, NEARBY_PAGE_SIZE, nearby -> showItems(nearby == null ? null : nearby.getList()),
                    this::onLoadFailed);
        }
    }

    /**
     * The address book's phone numbers with their names; without permission, none.
     */
    private Map<String, String> readContacts() {
        Map<String, String> contacts = new HashMap<>();
        Context context = getView() == null ? null : getView().getContext();
        // Without a view there is no context to query with, so the empty map is returned.
        if (context == null) {
            return contacts;
        }
        Cursor cursor = null;
        try {
            cursor = context.getContentResolver().query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
                    new String[]{ContactsContract.CommonDataKinds.Phone.NUMBER,
                            ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME}, null, null, null);
            // query may return null, which the loop treats as no rows.
            while (cursor != null && cursor.moveToNext()) {
                String number = cursor.getString(0);
                if (number != null) {
                    // Keeps only digits and plus signs; for example, "+1 (555) 010-2000" becomes
                    // "+15550102000". Numbers that become equal after cleaning overwrite each
                    // other, and the last name read wins.
                    contacts.put(number.replaceAll("[^0-9+]", ""), cursor.getString(1));
                }
            }
        } catch (SecurityException e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                // Closed in finally, so the cursor is released on the exception path too.
                cursor.close();
            }
        }
        return contacts;
    }

    private void showItems(List<SearchFriendResponse> contacts) {
        // Answers that arrive after the view is detached are dropped.
        if (getView() == null) {
            return;
        }
        @SuppressWarnings("unchecked")
        List<Item> all = (List<Item>) SearchFriendsSupplier.getInstance().get();
        if (contacts != null) {
            for (SearchFriendResponse contact : contacts) {
                all.add(toItem(contact));
            }
        }
        // The three lists keep a fixed order: followed, then not followed, then contacts without
        // an account. A list with no rows is empty and has no heading.
        List<Item> followed = group(all, Item.ViewType.FOLLOWED_HEAD, Item.ViewType.FOLLOWED_ITEM);
        List<Item> unfollowed = group(all, Item.ViewType.UNFOLLOW_HEAD, Item.ViewType.UNFOLLOW_ITEM);
        List<Item> unused = new ArrayList<>();
        @SuppressWarnings("unchecked")
        List<Item> unusedRows = (List<Item>) Stream.of(all).filter(SearchItemFilter.getInstance()).collect(Collectors.toList());
        // Same shape as group: the heading is added only when at least one row exists.
        if (!unusedRows.isEmpty()) {
            unused.add(new Item(Item.ViewType.UNUSED_HEAD, null));
            unused.addAll(unusedRows);
        }
        getView().showContacts(followed, unfollowed, unused);
    }

    /**
     * Keeps input order. Example: rows [UNFOLLOW_ITEM a, FOLLOWED_ITEM b, UNFOLLOW_ITEM c] with
     * the UNFOLLOW types give [UNFOLLOW_HEAD, a, c]; when no row matches, the result is empty.
     */
    private static List<Item> group(List<Item> all, Item.ViewType head, Item.ViewType row) {
        @SuppressWarnings("unchecked")
        List<Item> rows = (List<Item>) Stream.of(all).filter(SearchItemTypeFilter.of(row.code)).collect(Collectors.toList());
        List<Item> group = new ArrayList<>();
        if (!rows.isEmpty()) {
            group.add(new Item(head, null));
            group.addAll(rows);
        }
        return group;
    }

    private static Item toItem(SearchFriendResponse contact) {
        Item.ViewType type;
        // No linked user means the contact has no account. A user whose relation is FOLLOWED or
        // STARFRIEND counts as followed. Any other relation, UNFOLLOW for example, goes to
        // UNFOLLOW_ITEM.
        if (contact.getUser() == null) {
            type = Item.ViewType.UNUSED_ITEM;
        } else if (contact.getRelation() == RelationType.FOLLOWED.getCode()
                || contact.getRelation() == RelationType.STARFRIEND.getCode()) {
            type = Item.ViewType.FOLLOWED_ITEM;
        } else {
            type = Item.ViewType.UNFOLLOW_ITEM;
        }
        return new Item(type, contact);
    }

    static List<Item> createItemList() {
        return new ArrayList<>();
    }

    static boolean matchesType(int type, Item item) {
        return item.getViewType().code == type;
    }

    static boolean matchesId(int id, Item item) {
        // Heading rows have no user, so they never match an id.
        return item.getUser() != null && item.getUser().getUserId() == id;
    }

    /**
     * Contacts without an account.
     */
    static boolean filterItem(Item item) {
        return item.getViewType() == Item.ViewType.UNUSED_ITEM;
    }

    private void onLoadFailed(DataClient.Code code, String message, Object data) {
        // The error is not shown; the view gets empty groups, the same as an answer with no
        // contacts.
        showItems(new ArrayList<>());
    }

    public void destroy() {
        detachView();
    }
}
