package com.seldaren.kratos.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.seldaren.kratos.AppRun;
import com.seldaren.kratos.R;
import com.seldaren.kratos.data.api.DataClient;
import com.seldaren.kratos.data.api.response.ExploreTab;
import com.seldaren.kratos.view.activity.ConstellationAnchorActivity;
import com.seldaren.kratos.view.activity.ExploreChannelActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;


import stubserver.StubServer;

/** Discover channels and popular users (job 10), editing the channels (job 11), star-sign anchors (job 12). */
@RunWith(RobolectricTestRunner.class)
public class DiscoverTest {

    private static View root(Activity activity) {
        return activity.getWindow().getDecorView();
    }

    private static Activity discover(String phone) {
        Activity tabs = Home.tabs(phone).get();
        tabs.findViewById(R.id.discover_tab).performClick();
        AppRun.settle(1500);
        return tabs;
    }

    @Test
    public void aChannelShowsItsLiveRoomsAndPopularUsers() {
        AppRun.server();
        StubServer.store().addExploreTab("Street music");
        int owner = StubServer.store().addUser("13800001001", "Busker Bo");
        StubServer.store().startRoom(owner, "Open air");
        Activity tabs = discover("13800001002");
        View channel = Home.withText(root(tabs), "Street music");
        assertNotNull(Home.shown(tabs).toString(), channel);
        Home.tap(channel);
        AppRun.settle(1000);
        assertNotNull(Home.shown(tabs).toString(), Home.withText(root(tabs), "Busker Bo"));
        // The channel's third tab lists its popular users.
        View page = channelPage(root(tabs), "Street music");
        page.findViewById(R.id.recommend_user_tab).performClick();
        AppRun.settle(1500);
        assertNotNull(AppRun.shown(page).toString(), Home.withText(page, "Busker Bo"));
    }

    @Test
    public void removingAChannelReachesTheServer() {
        AppRun.server();
        StubServer.store().addExploreTab("Chess");
        StubServer.store().addExploreTab("Cooking");
        Activity tabs = discover("13800001003");
        tabs.findViewById(R.id.layout_menu).performClick();
        Intent next = org.robolectric.Shadows.shadowOf(tabs).getNextStartedActivity();
        assertEquals(ExploreChannelActivity.class.getName(), next.getComponent().getClassName());
        Activity editor = AppRun.start(next).get();
        View cooking = Home.inList((android.support.v7.widget.RecyclerView) editor.findViewById(R.id.setting_recyclerview), "Cooking");
        assertNotNull(Home.shown(editor).toString(), cooking);
        cooking.performClick();
        AppRun.settle(300);
        editor.findViewById(R.id.back_icon).performClick();
        AppRun.settle(1000);
        List<String> mine = new ArrayList<>();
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
        StubServer.store().setStarSign(StubServer.store().userIdByPhone("13800001006"), "Leo");
        Activity tabs = Home.tabs("13800001006").get();
        tabs.findViewById(R.id.profile_tab).performClick();
        AppRun.settle(1500);
        android.widget.TextView sign = (android.widget.TextView) tabs.findViewById(R.id.head_constellation);
        assertEquals("Leo", sign.getText().toString());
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
