package com.seldaren.kratos.profile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.ViewGroup;

import com.seldaren.kratos.AppRun;
import com.seldaren.kratos.R;
import com.seldaren.kratos.data.api.response.realm.RealmAttitudeIcon;
import com.seldaren.kratos.navigation.Navigator;
import com.seldaren.kratos.view.activity.StoryActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Map;

import io.realm.Realm;
import stubserver.StubServer;

/** Job 61: stories, the pictures the followed users posted from rooms, one card at a time. */
@RunWith(RobolectricTestRunner.class)
public class StoryTest {

    @Test
    public void followedUsersStoryIsShownAndAnAttitudeGivenReachesTheServer() {
        AppRun.signInByPhone("13800006101");
        int me = StubServer.store().userIdByPhone("13800006101");
        int teller = StubServer.store().addUser(null, "Storyteller Su");
        StubServer.store().follow(me, teller);
        String storyId = StubServer.store().addStory(teller, "story/1.png");
        int icon = StubServer.store().addAttitudeIcon("https://" + StubServer.host() + "files/avatar.png");
        Activity tabs = MyProfileTest.openTabs(null);
        assertTrue(AppRun.await(StoryTest::iconsStored, 10000));
        Navigator.openStory(tabs, StoryActivity.Type.OTHER);
        Activity story = AppRun.next(tabs).get();
        assertEquals(StoryActivity.class, story.getClass());
        assertNotNull(AppRun.shown(story.getWindow().getDecorView()).toString(),
                Screens.withText(story.getWindow().getDecorView(), "Storyteller Su"));

        ((ViewGroup) story.findViewById(R.id.recyclerview_attitude)).getChildAt(0).performClick();
        AppRun.settle(1500);
        assertEquals(Map.of(me, icon), StubServer.store().storyAttitudes(storyId));
        assertTrue(story.findViewById(R.id.imageview_attitude).isShown());
    }

    /** Whether the attitude icons the main tabs fetch are in the user's database. */
    private static boolean iconsStored() {
        try (Realm realm = Realm.getDefaultInstance()) {
            return realm.where(RealmAttitudeIcon.class).count() > 0;
        }
    }

    @Test
    public void withNoStoryLeftTheEmptyStateShows() {
        AppRun.signInByPhone("13800006102");
        Activity tabs = MyProfileTest.openTabs(null);
        Navigator.openStory(tabs, StoryActivity.Type.MINE);
        Activity story = AppRun.next(tabs).get();
        assertNotNull(AppRun.shown(story.getWindow().getDecorView()).toString(),
                Screens.withText(story.getWindow().getDecorView(), "No story"));
    }
}
