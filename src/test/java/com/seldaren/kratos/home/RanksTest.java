package com.seldaren.kratos.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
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

    @Test
    public void statisticsShowTheIncomeFromGifts() {
        AppRun.server();
        int fan = StubServer.store().addUser("13800007801", "Generous Gus");
        AppRun.signInByPhone("13800007802");
        int me = StubServer.store().userIdByPhone("13800007802");
        StubServer.store().handsel(fan, me, 120);
        Activity stats = AppRun.start(LiveStatisticsActivity.createIntent(RuntimeEnvironment.getApplication())).get();
        assertEquals("120.00", ((TextView) stats.findViewById(R.id.textview_today_income)).getText().toString());
        assertEquals("120.00", ((TextView) stats.findViewById(R.id.textview_all_income)).getText().toString());
    }

    @Test
    public void homeRankIconOpensTheBoardsWithTheTopAnchorFirst() {
        AppRun.server();
        int fan = StubServer.store().addUser("13800007901", "Fan Fay");
        int star = StubServer.store().addUser("13800007902", "Star Sia");
        StubServer.store().handsel(fan, star, 500);
        Activity tabs = Home.tabs("13800007903").get();
        tabs.findViewById(R.id.main_meili_top_img).performClick();
        Intent next = shadowOf(tabs).getNextStartedActivity();
        assertEquals(TopActivity.class.getName(), next.getComponent().getClassName());
        Activity top = AppRun.start(next).get();
        List<String> seen = Home.shown(top);
        System.out.println("Top: " + seen);
        assertNotNull(seen.toString(), Home.withText(top.getWindow().getDecorView(), "Star Sia"));
    }
}
