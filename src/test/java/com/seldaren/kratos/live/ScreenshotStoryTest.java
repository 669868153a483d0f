/*
 * Drives a viewer from a live room's screenshot icon, through the share panel's story entry, into
 * the story editor, and checks that the server store then holds exactly one story picture for that
 * viewer. Both tests follow the same path. The second rebuilds the editor activity and sends it a
 * touch before posting, so the editor must still work after being recreated.
 */
package com.seldaren.kratos.live;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.app.Fragment;
import android.view.MotionEvent;

import com.seldaren.kratos.AppRun;
import com.seldaren.kratos.R;
import com.seldaren.kratos.view.activity.LiveStoryEditActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** A screenshot of the room posted as a story (job 22). */
@RunWith(RobolectricTestRunner.class)
public class ScreenshotStoryTest {

    @Test
    public void aScreenshotOfTheRoomIsPostedAsAStory() {
        Watching w = Watching.inRoom("Story show");
        // Tapping the screenshot icon opens the share panel fragment in the share_live_layout
        // container, which the next line looks up.
        Watching.tap(w.fragment().getView().findViewById(R.id.cut_screen_shot));
        Fragment panel = w.activity().getFragmentManager().findFragmentById(R.id.share_live_layout);
        Watching.tap(panel.getView().findViewById(R.id.layout_share_live_story));
        // AppRun.next gives the activity that the room activity just started, and here it must be
        // the story editor.
        ActivityController<? extends Activity> editor = AppRun.next(w.activity());
        assertEquals(LiveStoryEditActivity.class, editor.get().getClass());
        Watching.tap(editor.get().findViewById(R.id.layout_share_live_story));
        // Posting finishes later, so the test waits up to 10000 ms for a picture to appear and
        // then requires exactly one, so a doubled post also fails.
        AppRun.await(() -> !Watching.store().storyPictures(w.viewer).isEmpty(), 10000);
        assertEquals(1, Watching.store().storyPictures(w.viewer).size());
    }

    @Test
    public void theEditorTurnedStillTakesTouchesAndPostsTheStory() {
        Watching w = Watching.inRoom("Story turned");
        Watching.tap(w.fragment().getView().findViewById(R.id.cut_screen_shot));
        Fragment panel = w.activity().getFragmentManager().findFragmentById(R.id.share_live_layout);
        Watching.tap(panel.getView().findViewById(R.id.layout_share_live_story));
        ActivityController<? extends Activity> editor = AppRun.next(w.activity());
        // recreate tears the editor down and builds it again, and the 500 ms settle lets the
        // rebuilt activity load before the touch and tap below.
        editor.recreate();
        AppRun.settle(500);
        // A down event at (10, 10) goes straight to the rebuilt activity's onTouchEvent, and the
        // test fails if handling it throws.
        editor.get().onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 10, 0));
        Watching.tap(editor.get().findViewById(R.id.layout_share_live_story));
        AppRun.await(() -> !Watching.store().storyPictures(w.viewer).isEmpty(), 10000);
        assertEquals(1, Watching.store().storyPictures(w.viewer).size());
    }
}
