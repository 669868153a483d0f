/*
 * Covers the search screen and the three friend finders. Each test seeds users in the stub store,
 * opens the main tabs, taps the search icon and starts the resulting activity from Robolectric's
 * shadow queue. Follows are then checked against the store, not the screen. AddressBook is
 * registered as the contacts provider under ContactsContract.AUTHORITY and answers every query
 * with the same fixed rows. findFriends holds the shared path from the tabs through the search
 * screen to a finder.
 */
package com.seldaren.kratos.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.ContactsContract;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import com.seldaren.kratos.AppRun;
import com.seldaren.kratos.R;
import com.seldaren.kratos.view.activity.SearchActivity;
import com.seldaren.kratos.view.activity.SearchFriendsActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import stubserver.StubServer;

/** Searching users and following one (job 76); finding friends from the address book, Weibo and nearby (job 77). */
@RunWith(RobolectricTestRunner.class)
public class SearchTest {

    @Test
    public void searchFromHomeFindsAUserAndFollowsThem() {
        AppRun.server();
        int quill = StubServer.store().addUser("13800007601", "Quentin Quill");
        Activity tabs = Home.tabs("13800007602").get();
        int me = StubServer.store().userIdByPhone("13800007602");
        tabs.findViewById(R.id.main_search_img).performClick();
        Intent next = shadowOf(tabs).getNextStartedActivity();
        assertEquals(SearchActivity.class.getName(), next.getComponent().getClassName());
        Activity search = AppRun.start(next).get();
        ((EditText) search.findViewById(R.id.search_friend_input_ed)).setText("quill");
        AppRun.settle(1500);
        View row = Home.inList((RecyclerView) search.findViewById(R.id.search_friend_result_recyclerview), "Quentin Quill");
        assertNotNull(Home.shown(search).toString(), row);
        View item = row;
        // inList returns the name's text view, so the loop climbs to the first ancestor that
        // contains the follow star.
        while (item.findViewById(R.id.imageview_add_star) == null) {
            item = (View) item.getParent();
        }
        item.findViewById(R.id.imageview_add_star).performClick();
        AppRun.settle(1000);
        // The follow is checked in the store, which proves the tap reached the server.
        assertTrue(StubServer.store().follows(me, quill));
    }

    @Test
    public void afterFollowingOneResultTheNextSearchStillOffersToFollowItsUser() {
        AppRun.server();
        StubServer.store().addUser("13800007604", "Quincy Quail");
        StubServer.store().addUser("13800007605", "Rita Rook");
        Activity tabs = Home.tabs("13800007606").get();
        tabs.findViewById(R.id.main_search_img).performClick();
        Activity search = AppRun.start(shadowOf(tabs).getNextStartedActivity()).get();
        // Both searches below reuse this one list.
        RecyclerView results = search.findViewById(R.id.search_friend_result_recyclerview);
        ((EditText) search.findViewById(R.id.search_friend_input_ed)).setText("quail");
        AppRun.settle(1500);
        View item = Home.inList(results, "Quincy Quail");
        while (item.findViewById(R.id.imageview_add_star) == null) {
            item = (View) item.getParent();
        }
        item.findViewById(R.id.imageview_add_star).performClick();
        AppRun.settle(1000);

        ((EditText) search.findViewById(R.id.search_friend_input_ed)).setText("rook");
        AppRun.settle(1500);
        item = Home.inList(results, "Rita Rook");
        assertNotNull(Home.shown(search).toString(), item);
        while (item.findViewById(R.id.imageview_add_star) == null) {
            item = (View) item.getParent();
        }
        assertTrue("the new user can be followed", item.findViewById(R.id.imageview_add_star).isShown());
    }

    @Test
    public void aSearchWithNoMatchShowsTheEmptyHint() {
        Activity tabs = Home.tabs("13800007603").get();
        tabs.findViewById(R.id.main_search_img).performClick();
        Activity search = AppRun.start(shadowOf(tabs).getNextStartedActivity()).get();
        ((EditText) search.findViewById(R.id.search_friend_input_ed)).setText("nobody-by-this-name");
        AppRun.settle(1500);
        // With no match the empty view shows, along with the control that switches the search
        // mode.
        assertTrue(search.findViewById(R.id.empty_view).isShown());
        assertTrue(search.findViewById(R.id.search_mode_change).isShown());
    }

    /** The phone's address book, as the contacts provider serves it. */
    public static final class AddressBook extends ContentProvider {
        /**
         * Each row is a number, then a name. The first number is written with spaces, yet it must
         * match the account registered as 13800007701; the second number has no account.
         */
        static final String[][] PEOPLE = {{"138 0000 7701", "Cousin Cora"}, {"13900000000", "Old landline"}};

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            // Rows always give number then name, so the caller's projection must name exactly two
            // columns in that order; MatrixCursor rejects a row whose length differs from its
            // column count. The uri, selection and sort order are ignored, so every query returns
            // the whole book.
            MatrixCursor cursor = new MatrixCursor(projection);
            for (String[] person : PEOPLE) {
                cursor.addRow(new Object[]{person[0], person[1]});
            }
            return cursor;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            // Writes are not supported: insert returns null, and delete and update report no rows
            // changed.
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    @Test
    public void addressBookShowsWhichContactsHaveAnAccount() {
        AppRun.server();
        StubServer.store().addUser("13800007701", "Cora on air");
        // The provider must be registered before the finder queries contacts, so this comes before
        // the tabs open.
        Robolectric.setupContentProvider(AddressBook.class, ContactsContract.AUTHORITY);
        Activity tabs = Home.tabs("13800007702").get();
        tabs.findViewById(R.id.main_search_img).performClick();
        Activity search = AppRun.start(shadowOf(tabs).getNextStartedActivity()).get();
        search.findViewById(R.id.search_address_book_iv).performClick();
        Intent next = shadowOf(search).getNextStartedActivity();
        assertEquals(SearchFriendsActivity.class.getName(), next.getComponent().getClassName());
        Activity friends = AppRun.start(next).get();
        System.out.println("Address book: " + Home.shown(friends));
        // The test looks for the account's name, not the address-book name, and that name appears
        // only because a user with that number exists.
        assertNotNull(Home.shown(friends).toString(), Home.withText(friends.getWindow().getDecorView(), "Cora on air"));
    }

    /** Opens the search page from the home tabs and taps one of its ways to find friends. */
    private static Activity findFriends(Activity tabs, int way) {
        // way is the id of a finder button. Every finder must lead to SearchFriendsActivity, which
        // is started and returned.
        tabs.findViewById(R.id.main_search_img).performClick();
        Activity search = AppRun.start(shadowOf(tabs).getNextStartedActivity()).get();
        search.findViewById(way).performClick();
        Intent next = shadowOf(search).getNextStartedActivity();
        assertEquals(SearchFriendsActivity.class.getName(), next.getComponent().getClassName());
        return AppRun.start(next).get();
    }

    @Test
    public void nearbyListsTheUsersNearTheSavedLocationAndFollowsOne() {
        AppRun.server();
        int ned = StubServer.store().addUser("13800007703", "Next Door Ned");
        StubServer.store().setLocation(ned, "116.400,39.900");
        StubServer.store().addUser("13800007704", "Unplaced Uma");
        Activity tabs = Home.tabs("13800007705").get();
        int me = StubServer.store().userIdByPhone("13800007705");
        // The viewer's location goes up longitude first, 0.001 degree from the near user in each
        // direction. The settle lets it be stored before the finder opens.
        com.seldaren.kratos.data.api.DataClient.uploadLocation("116.401,39.901", value -> { }, (code, msg, value) -> { });
        AppRun.settle(500);
        Activity friends = findFriends(tabs, R.id.search_nearby_iv);
        View root = friends.getWindow().getDecorView();
        assertNotNull(Home.shown(friends).toString(), Home.withText(root, "Next Door Ned"));
        // The two points are about 0.14 km apart: 0.001 degree is about 0.11 km north and about
        // 0.085 km east at that latitude. The list shows that to one decimal as 0.1 km.
        assertNotNull(Home.shown(friends).toString(), Home.withText(root, "0.1 km"));
        assertEquals(null, Home.withText(root, "Unplaced Uma"));
        // The follow button shows "+", and the unplaced user is absent, so the only "+" belongs to
        // the near user.
        Home.tap(Home.withText(root, "+"));
        AppRun.settle(1000);
        assertTrue(StubServer.store().follows(me, ned));
    }

    @Test
    public void weiboFriendsAreTheOtherUsersWhoBoundWeibo() {
        AppRun.server();
        // Only the user with a bound Weibo name may appear, shown with both names.
        StubServer.store().bindWeibo(StubServer.store().addUser("13800007706", "Wendy"), "Wendy on Weibo");
        StubServer.store().addUser("13800007707", "Phone-only Phil");
        AppRun.signInByPhone("13800007708");
        Activity bind = AppRun.start(com.seldaren.kratos.view.activity.PreBindActivity.newIntent(
                org.robolectric.RuntimeEnvironment.getApplication(), com.seldaren.kratos.view.activity.PreBindActivity.BindType.WEIBO)).get();
        // The bind screen holds its form in a fragment in R.id.container. Confirming binds Weibo
        // for the signed-in viewer before the finder opens.
        bind.getFragmentManager().findFragmentById(R.id.container).getView().findViewById(R.id.pre_bind_confirm).performClick();
        AppRun.settle(1000);
        // Home.tabs signs the same phone in again before it opens the tabs.
        Activity friends = findFriends(Home.tabs("13800007708").get(), R.id.search_weibo_iv);
        View root = friends.getWindow().getDecorView();
        assertNotNull(Home.shown(friends).toString(), Home.withText(root, "Wendy"));
        assertNotNull(Home.shown(friends).toString(), Home.withText(root, "Wendy on Weibo"));
        assertEquals(null, Home.withText(root, "Phone-only Phil"));
    }
}
