/*
 * Checks the signed-in main screen: tab buttons switching among four fragments, a single
 * no-network dialog, the new-fans badge, hot-feed cards opening a live room, game icons on three
 * kinds of feed card, and the "more" menu launching the screen its entry names. Home.tabs signs in
 * with a phone number and returns the started tabs activity. StubServer.store() seeds the users,
 * rooms and menu entries that the app then loads. Launches are checked through Robolectric's
 * record of the next started intent, without running the new activity.
 */
package com.seldaren.kratos.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Fragment;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.PopupWindow;

import com.seldaren.kratos.AppRun;
import com.seldaren.kratos.R;
import com.seldaren.kratos.data.api.response.Feed;
import com.seldaren.kratos.game.GameType;
import com.seldaren.kratos.view.activity.LiveActivity;
import com.seldaren.kratos.view.activity.TaskCenterActivity;
import com.seldaren.kratos.view.customview.HistoryFollowItemView;
import com.seldaren.kratos.view.customview.LiveFeedItemView;
import com.seldaren.kratos.view.customview.NormalLiveFeedItemView;
import com.seldaren.kratos.view.fragment.AvatarFragment;
import com.seldaren.kratos.view.fragment.ExploreFragment;
import com.seldaren.kratos.view.fragment.HomeFragment;
import com.seldaren.kratos.view.fragment.MessageFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubserver.StubServer;

/** The main shell (job 8) and the home feeds with their "more" menu (job 9). */
@RunWith(RobolectricTestRunner.class)
public class MainTabsTest {

    private static Fragment shownTab(Activity activity) {
        Fragment shown = null;
        // Each tab fragment is looked up by a tag equal to its class name, and it counts as shown
        // only if it is added and not hidden.
        for (Class<?> type : new Class<?>[]{HomeFragment.class, ExploreFragment.class, MessageFragment.class, AvatarFragment.class}) {
            Fragment f = activity.getFragmentManager().findFragmentByTag(type.getName());
            if (f != null && f.isAdded() && !f.isHidden()) {
                // A second visible tab fails here, and no visible tab makes this method return
                // null.
                assertEquals("one tab at a time", null, shown);
                shown = f;
            }
        }
        return shown;
    }

    @Test
    public void eachTabButtonShowsItsPage() {
        Activity tabs = Home.tabs("13800000801").get();
        assertTrue(shownTab(tabs) instanceof HomeFragment);
        // Buttons and pages are paired by index, and home comes last so that returning to the
        // first tab is covered too.
        int[] buttons = {R.id.discover_tab, R.id.message_tab, R.id.profile_tab, R.id.home_tab};
        Class<?>[] pages = {ExploreFragment.class, MessageFragment.class, AvatarFragment.class, HomeFragment.class};
        for (int i = 0; i < buttons.length; i++) {
            tabs.findViewById(buttons[i]).performClick();
            AppRun.settle(300);
            assertEquals(pages[i], shownTab(tabs).getClass());
            // The pressed button must also be in its selected state.
            assertTrue(tabs.findViewById(buttons[i]).isSelected());
        }
    }

    @Test
    public void lostNetworkShowsOneDialogThatGoesWhenItIsBack() {
        com.seldaren.kratos.view.activity.MainTabPageActivity tabs =
                (com.seldaren.kratos.view.activity.MainTabPageActivity) Home.tabs("13800000804").get();
        tabs.onConnectionChanged(false);
        // Loss is reported twice, and getShownDialogs counts every dialog shown so far, so exactly
        // one dialog must result.
        tabs.onConnectionChanged(false);
        AppRun.settle(200);
        android.app.Dialog dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals(1, org.robolectric.shadows.ShadowDialog.getShownDialogs().size());
        tabs.onConnectionChanged(true);
        // Reporting the connection as back must dismiss that same dialog.
        assertFalse(dialog.isShowing());
    }

    @Test
    public void newFansShowOnTheProfileBadgeUntilTheProfileIsOpened() {
        Activity first = Home.tabs("13800000806").get();
        assertFalse(first.findViewById(R.id.unread_num).isShown());
        int me = StubServer.store().userIdByPhone("13800000806");
        StubServer.store().follow(StubServer.store().addUser("13800000807", "Fan One"), me);
        StubServer.store().follow(StubServer.store().addUser("13800000808", "Fan Two"), me);
        // A new tabs activity is started after the two follows are seeded, and its badge must
        // count both new fans.
        Activity tabs = AppRun.start(com.seldaren.kratos.view.activity.MainTabPageActivity.createIntent(first)).get();
        android.widget.TextView badge = (android.widget.TextView) tabs.findViewById(R.id.unread_num);
        assertTrue(badge.isShown());
        assertEquals("2", badge.getText().toString());
        tabs.findViewById(R.id.profile_tab).performClick();
        AppRun.settle(300);
        // Opening the profile tab hides the badge on the same activity.
        assertFalse(badge.isShown());
    }

    @Test
    public void hotFeedShowsALiveRoomAndOpensIt() {
        AppRun.server();
        int owner = StubServer.store().addUser("13800000802", "Anchor Ada");
        // The room is started before the tabs open, so the first hot-feed load already contains
        // it.
        String roomId = StubServer.store().startRoom(owner, "Friday jazz");
        Activity tabs = Home.tabs("13800000803").get();
        View card = Home.withText(tabs.getWindow().getDecorView(), "Anchor Ada");
        assertNotNull(Home.shown(tabs).toString(), card);
        Home.tap(card);
        Intent started = shadowOf(tabs).getNextStartedActivity();
        assertEquals(LiveActivity.class.getName(), started.getComponent().getClassName());
        // The room opens at its place in the hot list that the live room then pages through.
        assertEquals(0, started.getIntExtra("feed_position", -1));
        // The feed loader keeps the opened room's feed, retrievable by its room id.
        assertEquals(roomId, com.seldaren.kratos.live.LiveFeedLoaderFactory.getInstance().getFeed(roomId).getRoomId());
    }

    @Test
    public void feedCardsShowEachGameItsOwnIcon() {
        android.content.Context context = org.robolectric.RuntimeEnvironment.getApplication();
        GameType[] games = {GameType.TEN_FLIGHT, GameType.THREE_KINGDOMS};
        int[] icons = {R.drawable.ten_flight_home_vs, R.drawable.three_kingdoms_home};
        for (int i = 0; i < games.length; i++) {
            // Both isNoneman values are tried, because a game's icon must not depend on that flag.
            for (int isNoneman : new int[]{1, 2}) {
                // Each feed is built from JSON with Gson, with gameId taken from the GameType's
                // code.
                Feed feed = new com.google.gson.Gson().fromJson("{\"roomId\":\"1\",\"userBasicInfo\":{},\"status\":1,\"visible\":1,\"isNoneman\":"
                        + isNoneman + ",\"gameId\":" + games[i].getCode() + "}", Feed.class);
                LiveFeedItemView hot = new LiveFeedItemView(context);
                hot.bindFeed(feed, 0);
                HistoryFollowItemView explore = new HistoryFollowItemView(context);
                explore.bindFeed(feed, 0);
                NormalLiveFeedItemView normal = new NormalLiveFeedItemView(context);
                // This card type's bindFeed takes two more flags, both passed as false.
                normal.bindFeed(feed, 0, false, false);
                for (View card : new View[]{hot, explore, normal}) {
                    ImageView icon = card.findViewById(R.id.iv_game_type_icon);
                    // getCreatedFromResId checks which drawable resource the icon was loaded from.
                    assertEquals(games[i] + " " + card, icons[i], shadowOf(icon.getDrawable()).getCreatedFromResId());
                }
            }
        }
    }

    @Test
    public void moreMenuOpensTheScreenItNames() {
        AppRun.server();
        // The menu entry names its target activity by simple class name, and tapping it must start
        // TaskCenterActivity.
        StubServer.store().addMenu("Task center", "TaskCenterActivity");
        Activity tabs = Home.tabs("13800000805").get();
        View more = tabs.findViewById(R.id.main_more_img);
        assertTrue(more.isShown());
        more.performClick();
        PopupWindow popup = shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(popup.isShowing());
        View content = popup.getContentView();
        // The popup's content is measured and laid out by hand at 600 by 600 before the entry is
        // searched for and tapped, giving its views a size and position.
        content.measure(View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY));
        content.layout(0, 0, 600, 600);
        View entry = Home.withText(content, "Task center");
        assertNotNull(AppRun.shown(content).toString(), entry);
        Home.tap(entry);
        Intent started = shadowOf(tabs).getNextStartedActivity();
        assertEquals(TaskCenterActivity.class.getName(), started.getComponent().getClassName());
    }
}
