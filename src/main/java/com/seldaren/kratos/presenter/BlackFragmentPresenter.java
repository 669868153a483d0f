/*
 * Loads the block list through DataClient.getBlacks and turns the returned map into a flat list of
 * rows. onBlackListLoaded rebuilds the rows from the map, onBlackEntry adds one letter's header
 * followed by its users, and onBlackUser adds a single user row under the last letter. The
 * finished rows go to the view as a copy.
 */
package com.seldaren.kratos.presenter;

import com.annimon.stream.Stream;
import com.seldaren.kratos.data.api.DataClient;
import com.seldaren.kratos.data.api.response.User;
import com.seldaren.kratos.presenter.impl.BasePresenter;
import com.seldaren.kratos.view.contract.BlackView;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/**
 * The block list: the blocked users grouped under their index letters, each group headed by its
 * letter.
 */
public class BlackFragmentPresenter extends BasePresenter<BlackView> {
    /**
     * Rebuilt from scratch on every load. The view only receives copies, so a later load cannot
     * change a list it already holds.
     */
    private final List<Item> items = new ArrayList<>();

    /**
     * One row of the block list: a letter heading, or a blocked user under it.
     */
    public static class Item {
        private final String letter;
        private final User user;

        Item(String letter, User user) {
            this.letter = letter;
            this.user = user;
        }

        public boolean isHeader() {
            return user == null;
        }

        public String getLetter() {
            return letter;
        }

        public User getUser() {
            return user;
        }
    }

    public void loadItems() {
        DataClient.getBlacks(BlackListLoadCallback.of(this), BlackListErrorCallback.getInstance());
    }

    /**
     * Letters in order, each followed by its users.
     */
    static void onBlackListLoaded(BlackFragmentPresenter presenter, Map map) {
        presenter.items.clear();
        if (map != null) {
            // The TreeMap copy orders entries by the keys' natural order, so the keys must be
            // mutually comparable. For keys "B" and "A", the A group comes first.
            Stream.of(new TreeMap<Object, Object>(map)).forEach(BlackEntryConsumer.of(presenter));
        }
        if (presenter.getView() != null) {
            presenter.getView().showItems(new ArrayList<>(presenter.items));
        }
    }

    @SuppressWarnings("unchecked")
    static void onBlackEntry(BlackFragmentPresenter presenter, Map.Entry entry) {
        List<User> users = (List<User>) entry.getValue();
        // Skipping empty or missing groups means a header never appears without users beneath it.
        if (users == null || users.isEmpty()) {
            return;
        }
        presenter.items.add(new Item(String.valueOf(entry.getKey()), null));
        Stream.of(users).forEach(BlackUserConsumer.of(presenter));
    }

    static void onBlackUser(BlackFragmentPresenter presenter, User user) {
        // The letter comes from the last row, which is this group's header or a user already under
        // it. For a group "A" with two users, both user rows get "A". Called with no rows, it uses
        // an empty letter.
        String letter = presenter.items.isEmpty() ? "" : presenter.items.get(presenter.items.size() - 1).getLetter();
        presenter.items.add(new Item(letter, user));
    }

    /**
     * Errors are dropped: the rows and the view stay as they were.
     */
    static void onBlackListError(DataClient.Code code, String message, Map map) {
    }

    public void release() {
        detachView();
    }
}
