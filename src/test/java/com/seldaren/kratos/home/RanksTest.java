/*
 * Checks the anchor statistics screens and the leaderboard screen against gifts and follows seeded
 * in the stub store; some are dated in the past through the timestamp argument of handsel. The
 * leaderboard pages sit side by side in a pager, so a plain text search would also find names on
 * pages paged aside. drawn runs a draw pass so any page scroll has come to rest. The two onScreen
 * searches then accept only views with a visible rect, and every board check redraws first for
 * this reason.
 */
package com.seldaren.kratos.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.seldaren.kratos.AppRun;
import com.seldaren.kratos.R;
import com.seldaren.kratos.view.activity.LiveStatisticsActivity;
import com.seldaren.kratos.view.activity.TopActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import stubserver.StubServer;

/** The anchor's statistics (job 78) and the leaderboards (job 79). */
@RunWith(RobolectricTestRunner.class)
public class RanksTest {

    /**
     * The view is cast without a check, so the id must name a TextView.
     */
    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void statisticsCountEachGiftOnTheDayItWasSentAndOpenTheirDetails() {
        AppRun.server();
        int fan = StubServer.store().addUser("13800007801", "Generous Gus");
        AppRun.signInByPhone("13800007802");
        int me = StubServer.store().userIdByPhone("13800007802");
        StubServer.store().startRoom(me, "Evening set");
        // 86,400,000 ms is one day, so this gift is dated forty days back. No month has more than
        // 31 days, so it lies outside both today and this month.
        StubServer.store().handsel(fan, me, 30, System.currentTimeMillis() - 40 * 86_400_000L);
        // The gift without a date must count as today's, since today's income is expected to be
        // 120.
        StubServer.store().handsel(fan, me, 120);
        StubServer.store().follow(fan, me);
        Activity stats = AppRun.start(LiveStatisticsActivity.createIntent(RuntimeEnvironment.getApplication())).get();
        // Incomes show two decimals. Today and this month hold only the 120 gift, and all time
        // adds the old 30, giving 150.00.
        assertEquals("120.00", text(stats, R.id.textview_today_income));
        assertEquals("120.00", text(stats, R.id.textview_month_income));
        assertEquals("150.00", text(stats, R.id.textview_all_income));
        // Today: its diamonds, its new fan and its one live.
        stats.findViewById(R.id.textview_today_income).performClick();
        Activity today = AppRun.next(stats).get();
        // The detail pages show the same amounts without decimals.
        assertEquals("120", text(today, R.id.textview_diamond_get));
        // The single follow is today's one new fan, and the one room started gives the one live
        // listed.
        assertEquals("1", text(today, R.id.textview_fans_get));
        assertEquals(1, ((RecyclerView) today.findViewById(R.id.recycler)).getAdapter().getItemCount());
        // This month: the same, its one day listed.
        stats.findViewById(R.id.textview_month_income).performClick();
        Activity month = AppRun.next(stats).get();
        assertEquals("120", text(month, R.id.textview_diamond_get));
        assertEquals(1, ((RecyclerView) month.findViewById(R.id.recycler)).getAdapter().getItemCount());
        // In all: month by month, this one and the one forty days ago.
        stats.findViewById(R.id.textview_all_income).performClick();
        List<String> months = Home.shown(AppRun.next(stats).get());
        // The all-time page lists amounts by month, so the two gifts appear as separate entries.
        assertTrue(months.toString(), months.contains("120") && months.contains("30"));
    }

    /** Draws the screen once, which lets a page scroll that has run its time come to rest. */
    private static View drawn(Activity activity) {
        // The decor view must already be laid out, because a bitmap of zero width or height cannot
        // be created.
        View root = activity.getWindow().getDecorView();
        root.draw(new android.graphics.Canvas(android.graphics.Bitmap.createBitmap(root.getWidth(), root.getHeight(),
                android.graphics.Bitmap.Config.ARGB_8888)));
        return root;
    }

    /** Whether a view showing exactly the text lies on the screen, not on a page paged aside. */
    private static boolean onScreen(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) {
            return false;
        }
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            // A match counts only if some part of it lies on screen; a view on a page paged aside
            // has no visible rect. The search then goes on to later siblings, so a copy of the
            // text on the visible page can still be found.
            return view.getGlobalVisibleRect(new Rect());
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            if (onScreen(((ViewGroup) view).getChildAt(i), text)) {
                return true;
            }
        }
        return false;
    }

    /** The first view with that id that lies on the screen. */
    private static View onScreen(View view, int id) {
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        // Returns the first view with the id that is on screen, skipping copies of the same id on
        // pages paged aside. It returns null when there is none, and the caller's performClick
        // would then throw a NullPointerException.
        if (view.getId() == id && view.getGlobalVisibleRect(new Rect())) {
            return view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = onScreen(((ViewGroup) view).getChildAt(i), id);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    @Test
    public void homeRankIconOpensTheBoardsEachTabWithItsRanking() {
        AppRun.server();
        int fan = StubServer.store().addUser("13800007901", "Fan Fay");
        int star = StubServer.store().addUser("13800007902", "Star Sia");
        int oldStar = StubServer.store().addUser("13800007904", "Last Month Lou");
        int idol = StubServer.store().addUser("13800007905", "Idol Ida");
        // The seed data is one gift now, a larger gift twenty days back, and one follow. The board
        // that opens first must show the followed user and not the gift receiver.
        StubServer.store().handsel(fan, star, 500);
        StubServer.store().handsel(fan, oldStar, 900, System.currentTimeMillis() - 20 * 86_400_000L);
        StubServer.store().follow(fan, idol);
        Activity tabs = Home.tabs("13800007903").get();
        tabs.findViewById(R.id.main_meili_top_img).performClick();
        Intent next = shadowOf(tabs).getNextStartedActivity();
        assertEquals(TopActivity.class.getName(), next.getComponent().getClassName());
        Activity top = AppRun.start(next).get();
        assertTrue(Home.shown(top).toString(), onScreen(drawn(top), "Idol Ida"));
        assertFalse(onScreen(drawn(top), "Star Sia"));
        top.findViewById(R.id.top_gift_to_me_tab).performClick();
        AppRun.settle(1500);
        // The week's board has this week's gifts; the month's also those of twenty days ago.
        assertTrue(Home.shown(top).toString(), onScreen(drawn(top), "Star Sia"));
        // Twenty days is longer than any week, so the older gift stays off the week board.
        assertFalse(onScreen(drawn(top), "Last Month Lou"));
        // The month switch is looked up among on-screen views only, so a copy of the id on a page
        // paged aside is not the one clicked.
        onScreen(drawn(top), R.id.month).performClick();
        AppRun.settle(1500);
        assertTrue(Home.shown(top).toString(), onScreen(drawn(top), "Last Month Lou"));
        // The follow-only user is absent here, showing that the gift tab replaced the follow
        // board.
        assertFalse(onScreen(drawn(top), "Idol Ida"));
    }
}
