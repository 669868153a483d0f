/*
 * Walks a user's past lives end to end. An anchor stops a live and posts its recording, the
 * profile opens the lives list, and a card opens a replay whose clock must run. Managing the list
 * deletes only the lives still selected. A cancelled touch on the replay must not stop it, and an
 * empty list pulled again shows a live started since. Helpers find views by class, post the
 * recording over HTTP as the anchor, and build raw touch sequences.
 */
package com.seldaren.kratos.live;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.seldaren.kratos.AppRun;
import com.seldaren.kratos.R;
import com.seldaren.kratos.navigation.Navigator;
import com.seldaren.kratos.view.activity.LiveActivity;
import com.seldaren.kratos.view.activity.LiveDetailListActivity;
import com.seldaren.kratos.view.customview.LiveDetailCardItemView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import stubserver.StubServer;

/** A user's past lives and their replay (job 24). */
@RunWith(RobolectricTestRunner.class)
public class ReplayTest {

    /**
     * Depth-first search through ViewGroup children, starting with the view itself, that returns
     * the first view of the class or null when none match.
     */
    static <T extends View> T find(View view, Class<T> type) {
        if (type.isInstance(view)) {
            return type.cast(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = find(((ViewGroup) view).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The anchor's app reports the video it recorded of the live, as it does when the live stops. */
    static void anchorReportsVideo(int owner, String roomId, String url) throws Exception {
        Request request = new Request.Builder().url("https://" + StubServer.host() + "room/owner/video")
                .header("token", Watching.store().signIn(owner))
                .post(new FormBody.Builder().add("roomId", roomId).add("ownerVideoUrl", url).build()).build();
        new OkHttpClient().newCall(request).execute().close();
    }

    @Test
    public void anAnchorsPastLiveIsListedOnTheirProfileAndReplays() throws Exception {
        Watching w = Watching.atTabs("Yesterday's show");
        // Stopping comes first, so the live is finished before its video is attached.
        OtherUser.connect(w.owner).enter(w.roomId).send("stop", "rid", w.roomId);
        anchorReportsVideo(w.owner, w.roomId, "https://" + StubServer.host() + "files/replay.mp4");
        // The profile is opened from the tabs activity, so AppRun.next on the tabs yields it.
        Navigator.openUserProfileById(w.tabs.get(), w.owner);
        Activity profile = AppRun.next(w.tabs.get()).get();
        Watching.tap(profile.findViewById(R.id.layout_video_playback));
        Activity lives = AppRun.next(profile).get();
        assertEquals(LiveDetailListActivity.class, lives.getClass());
        LiveDetailCardItemView card = find(lives.getWindow().getDecorView(), LiveDetailCardItemView.class);
        assertNotNull(String.valueOf(AppRun.shown(lives.getWindow().getDecorView())), card);
        card.performClick();
        AppRun.settle(500);
        Activity replay = AppRun.next(lives).get();
        assertEquals(LiveActivity.class, replay.getClass());
        AppRun.settle(2000);
        String clock = ((TextView) replay.findViewById(R.id.play_time)).getText().toString();
        // A clock still starting with 00:00 after 2000 of settling means the replay never
        // advanced.
        assertTrue("the replay plays: " + clock, replay.findViewById(R.id.play_time).isShown() && !clock.startsWith("00:00"));
    }

    @Test
    public void aLiveTakenOutOfSelectAllIsKeptWhenTheOthersAreDeleted() throws Exception {
        Watching w = Watching.atTabs(null);
        // Two lives by the viewer, each entered and then stopped through the viewer's own socket,
        // give the list two cards to manage.
        String kept = Watching.store().startRoom(w.viewer, "Keep this one");
        OtherUser.connect(w.viewer).enter(kept).send("stop", "rid", kept);
        String gone = Watching.store().startRoom(w.viewer, "Delete this one");
        OtherUser.connect(w.viewer).enter(gone).send("stop", "rid", gone);
        Activity tabs = w.tabs.get();
        tabs.findViewById(R.id.profile_tab).performClick();
        AppRun.settle(1500);
        Watching.tap(tabs.findViewById(R.id.layout_video_playback));
        Activity lives = AppRun.next(tabs).get();
        AppRun.settle(1000);
        // Manager mode, then select all, then one card taken out of the selection, so only the
        // other one should be deleted.
        Watching.tap(lives.findViewById(R.id.his_live_manager));
        Watching.tap(lives.findViewById(R.id.select_all));
        View card = Watching.withText(lives.getWindow().getDecorView(), "Keep this one");
        assertNotNull(String.valueOf(AppRun.shown(lives.getWindow().getDecorView())), card);
        // withText finds the title text, and climbing parents reaches the card that holds its own
        // delete_layout toggle.
        while (!(card instanceof LiveDetailCardItemView)) {
            card = (View) card.getParent();
        }
        Watching.tap(card.findViewById(R.id.delete_layout));
        Watching.tap(lives.findViewById(R.id.delete));
        AppRun.settle(1000);
        // roomOf returns the room left for the viewer, and its id must be the kept one.
        java.util.Map<String, Object> left = Watching.store().roomOf(w.viewer);
        assertNotNull("the live taken out of the selection is kept", left);
        assertEquals("only the live still selected is deleted", kept, left.get("roomId"));
    }

    /** A finger on the view, then the system takes the gesture away, as when a dialog pops up. */
    static void touchCancelled(View view) {
        // Both events share the down time t, and the cancel comes 50 later at the same point, so
        // the view sees a press that never ends in a lift.
        long t = SystemClock.uptimeMillis();
        MotionEvent down = MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 100, 0);
        view.dispatchTouchEvent(down);
        MotionEvent cancel = MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_CANCEL, 100, 100, 0);
        view.dispatchTouchEvent(cancel);
        // Events from obtain are recycled after dispatch, returning them to the pool.
        down.recycle();
        cancel.recycle();
    }

    @Test
    public void aReplayKeepsPlayingAfterATouchOnItIsCancelled() throws Exception {
        Watching w = Watching.atTabs("Tuesday's show");
        OtherUser.connect(w.owner).enter(w.roomId).send("stop", "rid", w.roomId);
        anchorReportsVideo(w.owner, w.roomId, "https://" + StubServer.host() + "files/replay.mp4");
        Navigator.openUserProfileById(w.tabs.get(), w.owner);
        Activity profile = AppRun.next(w.tabs.get()).get();
        Watching.tap(profile.findViewById(R.id.layout_video_playback));
        Activity lives = AppRun.next(profile).get();
        find(lives.getWindow().getDecorView(), LiveDetailCardItemView.class).performClick();
        AppRun.settle(500);
        Activity replay = AppRun.next(lives).get();
        AppRun.settle(2000);
        // The cancel lands on the seek panel after 2000 of playback, so a pause tied to the press
        // would show up as a stalled clock.
        touchCancelled(replay.findViewById(R.id.seek_panel));
        TextView clock = replay.findViewById(R.id.play_time);
        String then = clock.getText().toString();
        AppRun.settle(2000);
        assertNotEquals("the replay's clock runs on", then, clock.getText().toString());
        // The forward and backward overlay must not stay up after the cancel.
        assertFalse(replay.findViewById(R.id.forward_backward_container).isShown());
    }

    /** A finger drags the view down from its top and lets go, as to refresh a list. */
    static void pullDown(View view) {
        // One down at y 10, moves to 300 and 1200, then up at 1200, all at x 100 with one event
        // time: a drag of 1190 down the view.
        long t = SystemClock.uptimeMillis();
        int[][] steps = {{MotionEvent.ACTION_DOWN, 10}, {MotionEvent.ACTION_MOVE, 300}, {MotionEvent.ACTION_MOVE, 1200},
                {MotionEvent.ACTION_UP, 1200}};
        for (int[] step : steps) {
            MotionEvent event = MotionEvent.obtain(t, t, step[0], 100, step[1], 0);
            view.dispatchTouchEvent(event);
            event.recycle();
        }
        // Settled after the lift, so the refresh's request can finish before the caller checks.
        AppRun.settle(1000);
    }

    @Test
    public void anEmptyLivesListCanBePulledAgainAndShowsALiveStartedSince() {
        Watching w = Watching.atTabs(null);
        Navigator.openUserProfileById(w.tabs.get(), w.owner);
        Activity profile = AppRun.next(w.tabs.get()).get();
        Watching.tap(profile.findViewById(R.id.layout_video_playback));
        Activity lives = AppRun.next(profile).get();
        View empty = lives.findViewById(R.id.null_pull_recyclerview);
        // The owner has no past lives in this session, so the empty view shows.
        assertTrue(empty.isShown());
        // The first pull happens while there is nothing, then a room is started and the second
        // pull must show it, so a list that stops answering pulls once empty fails.
        pullDown(empty);
        Watching.store().startRoom(w.owner, "Late start");
        pullDown(empty);
        assertNotNull(AppRun.shown(lives.getWindow().getDecorView()).toString(),
                find(lives.getWindow().getDecorView(), LiveDetailCardItemView.class));
    }
}
