package com.seldaren.kratos.profile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Activity;

import com.seldaren.kratos.AppRun;
import com.seldaren.kratos.navigation.Navigator;
import com.seldaren.kratos.view.activity.StoryActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubserver.StubServer;

/** Job 61: stories, the pictures the followed users posted from rooms, one card at a time. */
@RunWith(RobolectricTestRunner.class)
public class StoryTest {

    @Test
    public void followedUsersStoryIsShown() {
        AppRun.signInByPhone("13800006101");
        int me = StubServer.store().userIdByPhone("13800006101");
        int teller = StubServer.store().addUser(null, "Storyteller Su");
        StubServer.store().follow(me, teller);
        StubServer.store().addStory(teller, "story/1.png");
        Activity tabs = MyProfileTest.openTabs(null);
        Navigator.openStory(tabs, StoryActivity.Type.OTHER);
        Activity story = AppRun.next(tabs).get();
        assertEquals(StoryActivity.class, story.getClass());
        assertNotNull(AppRun.shown(story.getWindow().getDecorView()).toString(),
                Screens.withText(story.getWindow().getDecorView(), "Storyteller Su"));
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
