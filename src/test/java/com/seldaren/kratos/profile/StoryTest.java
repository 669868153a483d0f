/*
 * Tests the story screen, in its followed-users and own variants, against the stub server. It
 * checks that viewing marks a story read, that an attitude and a report reach the server, and that
 * deleting removes the shown story. It also checks that stories deleted elsewhere are refused and
 * that an empty list shows its empty state. Stories, follows and icons are set up in the stub
 * store before the tabs open. Deletion from another device is simulated with a direct HTTP call
 * that carries the poster's token.
 */
package com.seldaren.kratos.profile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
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
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;

import io.realm.Realm;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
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
        // The icon's picture URL is built on the stub server's own host.
        int icon = StubServer.store().addAttitudeIcon("https://" + StubServer.host() + "files/avatar.png");
        Activity tabs = MyProfileTest.openTabs(null);
        // The story screen is opened only once the icons are in Realm, since the attitude row is
        // tapped below.
        assertTrue(AppRun.await(StoryTest::iconsStored, 10000));
        Navigator.openStory(tabs, StoryActivity.Type.OTHER);
        Activity story = AppRun.next(tabs).get();
        assertEquals(StoryActivity.class, story.getClass());
        assertNotNull(AppRun.shown(story.getWindow().getDecorView()).toString(),
                Screens.withText(story.getWindow().getDecorView(), "Storyteller Su"));

        // Showing the card marks exactly this one story read at the server for this user.
        assertEquals(Set.of(storyId), StubServer.store().storiesRead(me));

        ((ViewGroup) story.findViewById(R.id.recyclerview_attitude)).getChildAt(0).performClick();
        AppRun.settle(1500);
        assertEquals(Map.of(me, icon), StubServer.store().storyAttitudes(storyId));
        assertTrue(story.findViewById(R.id.imageview_attitude).isShown());

        story.findViewById(R.id.textview_report).performClick();
        AppRun.settle(1500);
        assertEquals("Report succ", ShadowToast.getTextOfLatestToast());
        assertEquals(1, StubServer.store().reportsAgainst(teller));
    }

    /** Whether the attitude icons the main tabs fetch are in the user's database. */
    private static boolean iconsStored() {
        // The Realm instance is closed by try-with-resources after the count, whether or not any
        // icon is stored.
        try (Realm realm = Realm.getDefaultInstance()) {
            return realm.where(RealmAttitudeIcon.class).count() > 0;
        }
    }

    @Test
    public void deletingTheShownStoryRemovesItFromTheServer() {
        AppRun.signInByPhone("13800006103");
        int me = StubServer.store().userIdByPhone("13800006103");
        StubServer.store().addStory(me, "story/first.png");
        StubServer.store().addStory(me, "story/second.png");
        Activity story = openStory(MyProfileTest.openTabs(null), StoryActivity.Type.MINE);

        story.findViewById(R.id.textview_delete).performClick();
        AppRun.settle(1500);
        // Of the two stories only the first picture is gone after deleting the shown card, and the
        // empty layout is expected to show afterwards.
        assertEquals(List.of("story/second.png"), StubServer.store().storyPictures(me));
        assertTrue(story.findViewById(R.id.layout_empty).isShown());
    }

    /** A story deleted meanwhile (from the poster's other device) is refused by the server. */
    @Test
    public void aStoryGoneFromTheServerIsRefused() throws Exception {
        AppRun.signInByPhone("13800006104");
        int me = StubServer.store().userIdByPhone("13800006104");
        int teller = StubServer.store().addUser(null, "Storyteller Wu");
        StubServer.store().follow(me, teller);
        String theirs = StubServer.store().addStory(teller, "story/theirs.png");
        String mine = StubServer.store().addStory(me, "story/mine.png");
        Activity tabs = MyProfileTest.openTabs(null);

        Activity other = openStory(tabs, StoryActivity.Type.OTHER);
        // The story is deleted at the server while the screen still shows it. The report that
        // follows therefore targets a story that no longer exists and must fail without counting a
        // report.
        deleteElsewhere(teller, theirs);
        other.findViewById(R.id.textview_report).performClick();
        AppRun.settle(1500);
        assertEquals("Report failed", ShadowToast.getTextOfLatestToast());
        assertEquals(0, StubServer.store().reportsAgainst(teller));

        Activity own = openStory(tabs, StoryActivity.Type.MINE);
        deleteElsewhere(me, mine);
        own.findViewById(R.id.textview_delete).performClick();
        AppRun.settle(1500);
        // Deleting the own story that is already gone must leave the card on screen and the empty
        // layout hidden.
        assertFalse(own.findViewById(R.id.layout_empty).isShown());
        assertTrue(own.findViewById(R.id.story_card_view).isShown());
    }

    /** Opens the story screen of that type from the tabs. */
    private static Activity openStory(Activity tabs, StoryActivity.Type type) {
        Navigator.openStory(tabs, type);
        Activity story = AppRun.next(tabs).get();
        assertTrue(story.findViewById(R.id.story_card_view).isShown());
        return story;
    }

    /** The poster's app on another device deletes the story. */
    private static void deleteElsewhere(int poster, String storyId) throws Exception {
        // Posts the story id to the story delete endpoint with a token from signIn for the poster.
        // The response is closed without its status being checked.
        Request request = new Request.Builder().url("https://" + StubServer.host() + "live/story/del")
                .header("token", StubServer.store().signIn(poster))
                .post(new FormBody.Builder().add("storyId", storyId).build()).build();
        new OkHttpClient().newCall(request).execute().close();
    }

    @Test
    public void withNoStoryLeftTheEmptyStateShows() {
        AppRun.signInByPhone("13800006102");
        Activity tabs = MyProfileTest.openTabs(null);
        Navigator.openStory(tabs, StoryActivity.Type.MINE);
        Activity story = AppRun.next(tabs).get();
        assertNotNull(AppRun.shown(story.getWindow().getDecorView()).toString(),
                Screens.withText(story.getWindow().getDecorView(), "No story"));
        // Share stays on the bar; with no story there is nothing to share, and nothing breaks.
        List<Throwable> thrown = new CopyOnWriteArrayList<>();
        // A temporary default handler collects errors thrown on any thread during the share tap
        // instead of letting them end the run. The earlier handler is restored in finally, even if
        // the tap itself throws.
        Thread.UncaughtExceptionHandler before = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler((thread, error) -> thrown.add(error));
        try {
            story.findViewById(R.id.textview_share).performClick();
            AppRun.settle(2000);
        } finally {
            Thread.setDefaultUncaughtExceptionHandler(before);
        }
        // An empty list means no thread failed while the share tap was handled.
        assertEquals(List.of(), thrown);
    }
}
