/*
 * Checks talking in a room over the websocket: the viewer's comment is stored, shown and sent once
 * to another viewer; another viewer's pubmsg shows in the viewer's chat; and a tap on the screen
 * counts as one like for both the server and the other viewer. comment opens the comment box and
 * fills it, leaving the send to the test.
 */
package com.seldaren.kratos.live;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Dialog;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

import com.seldaren.kratos.AppRun;
import com.seldaren.kratos.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

/** Talking in a room: comments, danmaku and likes (job 17). */
@RunWith(RobolectricTestRunner.class)
public class RoomTalkTest {

    /**
     * Taps the comment icon, takes the newest dialog as the comment box and types text into it
     * without sending, so callers choose when to tap send.
     */
    static Dialog comment(Watching w, String text) {
        Watching.tap(w.fragment().getView().findViewById(R.id.comment_icon));
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull("the comment box opens", dialog);
        ((EditText) dialog.findViewById(R.id.comment_edit)).setText(text);
        return dialog;
    }

    @Test
    public void aCommentReachesTheRoomAndShowsInItsChat() {
        Watching w = Watching.inRoom("Chatty show");
        OtherUser other = OtherUser.connect(Watching.store().addUser(null, "Neighbour")).enter(w.roomId);
        Dialog dialog = comment(w, "hello anchor");
        Watching.tap(dialog.findViewById(R.id.send_button));
        AppRun.settle(1000);
        // The store keeps the room's comments as a list, and it must hold exactly this one.
        assertEquals(List.of("hello anchor"), w.audience().get("comments"));
        assertNotNull(Watching.withText(w.fragment().getView(), "hello anchor"));
        // Counted as one, so a comment repeated to the room fails.
        assertEquals(1, other.received.stream().filter(f -> f.contains("hello anchor")).count());
    }

    @Test
    public void anotherViewersCommentShowsInTheChat() {
        Watching w = Watching.inRoom("Busy show");
        OtherUser.connect(Watching.store().addUser(null, "Neighbour")).enter(w.roomId)
                .send("pubmsg", "rid", w.roomId, "c", "greetings all");
        AppRun.settle(1000);
        // seen() is printed on failure to show what the room displayed.
        assertNotNull(String.valueOf(w.seen()), Watching.withText(w.fragment().getView(), "greetings all"));
    }

    @Test
    public void aTapOnTheRoomLikesItForTheServerAndTheOtherViewers() {
        Watching w = Watching.fromFeed("Lovely show");
        OtherUser other = OtherUser.connect(Watching.store().addUser(null, "Neighbour")).enter(w.roomId);
        View screen = w.fragment().getView().findViewById(R.id.screen_layout);
        // A down and an up 50 later at (10, 10) on screen_layout make one short tap with no move
        // between.
        long now = SystemClock.uptimeMillis();
        screen.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 10, 10, 0));
        screen.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, 10, 10, 0));
        AppRun.settle(1000);
        // One tap must count as exactly one like on the server and one newlike frame to the other
        // viewer.
        assertEquals(1, w.audience().get("likes"));
        assertEquals(1, other.received.stream().filter(f -> f.contains("\"newlike\"")).count());
    }
}
