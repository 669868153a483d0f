/*
 * Drives the discover tab against the stub server: each test seeds channels, users, rooms and
 * follows through StubServer.store(), opens the screen through Home and AppRun, waits with
 * AppRun.settle for the asynchronous loads, then searches the view tree for names that must be
 * present and names that must be absent. Seeding must happen before the screen opens, because the
 * pages load their data while opening. channelPage finds a channel's own page by its ExploreTab
 * tag. This matters because several channel pages can be attached at once, and a whole-window text
 * search could match the wrong one.
 */
package com.seldaren.kratos.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.seldaren.kratos.AppRun;
import com.seldaren.kratos.KratosApplication;
import com.seldaren.kratos.R;
import com.seldaren.kratos.data.api.DataClient;
import com.seldaren.kratos.data.api.request.LatLong;
import com.seldaren.kratos.data.api.response.ExploreTab;
import com.seldaren.kratos.presenter.ExploreFragmentPresenter;
import com.seldaren.kratos.view.activity.ConstellationAnchorActivity;
import com.seldaren.kratos.view.activity.ExploreChannelActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;


import stubserver.StubServer;

/** Discover channels, nearby and popular users (job 10), editing the channels (job 11), star-sign anchors (job 12). */
@RunWith(RobolectricTestRunner.class)
public class DiscoverTest {

    /**
     * The decor view is the root of the activity's window, so a search from it covers every
     * fragment the activity hosts.
     */
    private static View root(Activity activity) {
        return activity.getWindow().getDecorView();
    }

    /**
     * Signs the phone in, opens the main tabs and switches to the discover tab. The 1500 ms wait
     * gives the channel list time to arrive from the stub server before callers look for channel
     * titles.
     */
    private static Activity discover(String phone) {
        Activity tabs = Home.tabs(phone).get();
        tabs.findViewById(R.id.discover_tab).performClick();
        AppRun.settle(1500);
        return tabs;
    }

    @Test
    public void eachChannelShowsItsOwnLiveRoomsAndPopularUsers() {
        AppRun.server();
        StubServer.store().addExploreTab("Street music");
        StubServer.store().addExploreTab("Chess");
        int owner = StubServer.store().addUser("13800001001", "Busker Bo");
        StubServer.store().startRoom(owner, "Street music at noon");
        int gil = StubServer.store().addUser("13800001007", "Gambit Gil");
        StubServer.store().startRoom(gil, "Chess blitz");
        StubServer.store().follow(gil, owner);
        Activity tabs = discover("13800001002");
        // Each row names a channel, the room owner that channel must show, and the owner of the
        // other channel's room, who must not appear. Both users host a room, so a page that
        // ignored its channel would show both.
        for (String[] channel : new String[][]{{"Street music", "Busker Bo", "Gambit Gil"}, {"Chess", "Gambit Gil", "Busker Bo"}}) {
            View tab = Home.withText(root(tabs), channel[0]);
            // Home.shown lists every text in the window, so a failure message shows what was on
            // screen instead.
            assertNotNull(Home.shown(tabs).toString(), tab);
            Home.tap(tab);
            AppRun.settle(1000);
            // The search is limited to this channel's page, because the other channel's page may
            // still be attached and would match the other owner.
            View page = channelPage(root(tabs), channel[0]);
            assertNotNull(AppRun.shown(page).toString(), Home.withText(page, channel[1]));
            assertEquals(null, Home.withText(page, channel[2]));
        }
        // The channel's third tab lists its popular users, the most followed first.
        View page = channelPage(root(tabs), "Chess");
        page.findViewById(R.id.recommend_user_tab).performClick();
        AppRun.settle(1500);
        // The only follow seeded is the chess player following the busker. That gives the busker
        // one follower and the chess player none, so the busker must be listed even on the chess
        // channel.
        assertNotNull(AppRun.shown(page).toString(), Home.withText(page, "Busker Bo"));
    }

    @Test
    public void theNearbyChannelShowsTheRoomsAndUsersNearestFirst() {
        AppRun.server();
        // Unlike the plain channels, this one is registered with the code carried by
        // ExploreFragmentPresenter.EXPLORETAB.NEARBY, not by title alone.
        StubServer.store().addExploreTab(ExploreFragmentPresenter.EXPLORETAB.NEARBY.code, "Nearby");
        int ned = StubServer.store().addUser("13800001008", "Next Door Ned");
        // Locations are written longitude first. The near user sits 0.001 degree from the viewer
        // in each direction, the far user many degrees away, and the third user is given no
        // location.
        StubServer.store().setLocation(ned, "116.400,39.900");
        StubServer.store().startRoom(ned, "Porch songs");
        StubServer.store().setLocation(StubServer.store().addUser("13800001009", "Faraway Flo"), "121.470,31.230");
        StubServer.store().addUser("13800001010", "Unplaced Uma");
        AppRun.signInByPhone("13800001011");
        // The location fix the discover page uploads.
        KratosApplication.setLocation(new LatLong(39.901, 116.401));
        // The upload string gives the same point as the LatLong above, but longitude first. Both
        // callbacks are empty because only the stored location matters here.
        DataClient.uploadLocation("116.401,39.901", value -> { }, (code, msg, value) -> { });
        Activity tabs = discover("13800001011");
        Home.tap(Home.withText(root(tabs), "Nearby"));
        AppRun.settle(1000);
        View page = channelPage(root(tabs), "Nearby");
        assertNotNull(AppRun.shown(page).toString(), Home.withText(page, "Next Door Ned"));
        page.findViewById(R.id.recommend_user_tab).performClick();
        AppRun.settle(1500);
        List<String> users = AppRun.shown(page);
        // indexOf returns -1 for a missing name. The first check makes sure the near user is
        // listed. The second puts them before the far user, and it also fails if the far user is
        // missing, since no index is below -1.
        assertTrue(users.toString(), users.indexOf("Next Door Ned") >= 0 && users.indexOf("Next Door Ned") < users.indexOf("Faraway Flo"));
        // A user without any stored location must be left out, not listed last.
        assertFalse(users.toString(), users.contains("Unplaced Uma"));
    }

    @Test
    public void removingAChannelReachesTheServer() {
        AppRun.server();
        StubServer.store().addExploreTab("Chess");
        StubServer.store().addExploreTab("Cooking");
        Activity tabs = discover("13800001003");
        // The menu button does not change the page. It starts the channel editor, which the test
        // takes from the shadow's started-activity queue and starts itself.
        tabs.findViewById(R.id.layout_menu).performClick();
        Intent next = org.robolectric.Shadows.shadowOf(tabs).getNextStartedActivity();
        assertEquals(ExploreChannelActivity.class.getName(), next.getComponent().getClassName());
        Activity editor = AppRun.start(next).get();
        // The editor's channels sit in a RecyclerView, so inList scrolls until the row is bound.
        // Clicking the row is expected to drop that channel from the user's list.
        View cooking = Home.inList((android.support.v7.widget.RecyclerView) editor.findViewById(R.id.setting_recyclerview), "Cooking");
        assertNotNull(Home.shown(editor).toString(), cooking);
        cooking.performClick();
        AppRun.settle(300);
        // Leaving the editor is what sends the change. The check below reads the list back from
        // the server, not from the screen.
        editor.findViewById(R.id.back_icon).performClick();
        AppRun.settle(1000);
        List<String> mine = new ArrayList<>();
        // The titles arrive through the callback, so the list is only filled during the settle
        // below; asserting earlier would see it empty.
        DataClient.getExploreTabs(list -> {
            for (ExploreTab tab : list) {
                mine.add(tab.getTitle());
            }
        }, (code, msg, list) -> { });
        AppRun.settle(1000);
        assertTrue(mine.toString(), mine.contains("Chess"));
        assertFalse(mine.toString(), mine.contains("Cooking"));
    }

    @Test
    public void theStarSignOnMyProfileListsTheAnchorsOfThatSign() {
        AppRun.server();
        StubServer.store().addExploreTab("Leo");
        int leo = StubServer.store().addUser("13800001004", "Lena Leo");
        StubServer.store().setStarSign(leo, "Leo");
        StubServer.store().addUser("13800001005", "Vic Virgo");
        AppRun.signInByPhone("13800001006");
        // The viewer's sign is set after sign-in, once the account exists, and before the tabs
        // open, so the profile loads it.
        StubServer.store().setStarSign(StubServer.store().userIdByPhone("13800001006"), "Leo");
        Activity tabs = Home.tabs("13800001006").get();
        tabs.findViewById(R.id.profile_tab).performClick();
        AppRun.settle(1500);
        android.widget.TextView sign = (android.widget.TextView) tabs.findViewById(R.id.head_constellation);
        assertEquals("Leo", sign.getText().toString());
        // Tapping the sign starts the anchor list for that sign, titled with it. Only the user
        // with the same sign may be listed.
        sign.performClick();
        AppRun.settle(1000);
        android.content.Intent next = org.robolectric.Shadows.shadowOf(tabs).getNextStartedActivity();
        assertEquals(ConstellationAnchorActivity.class.getName(), next.getComponent().getClassName());
        Activity anchors = AppRun.start(next).get();
        assertEquals("Leo", ((android.widget.TextView) anchors.findViewById(R.id.header_bar_title_text)).getText().toString());
        assertNotNull(Home.shown(anchors).toString(), Home.withText(root(anchors), "Lena Leo"));
        assertEquals(null, Home.withText(root(anchors), "Vic Virgo"));
    }

    /** The discover page (a view tagged with its channel) of the channel with that title. */
    static View channelPage(View root, String title) {
        // Searches depth-first and returns the first view whose tag is an ExploreTab with an equal
        // title. Unlike Home.withText it ignores visibility, so it also finds pages paged aside.
        // It returns null when no page carries the title, and the caller's next call then fails
        // with a NullPointerException.
        if (root.getTag() instanceof ExploreTab && title.equals(((ExploreTab) root.getTag()).getTitle())) {
            return root;
        }
        if (root instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) root).getChildCount(); i++) {
                View found = channelPage(((android.view.ViewGroup) root).getChildAt(i), title);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
