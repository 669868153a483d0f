/*
 * The owner goes live, the store is given two cover frames for the room, and the server stops the
 * live, which brings up the owner's end page. From that page the test opens the cover picker,
 * expects both frames to be offered, picks the second and saves. It then checks the room's cover
 * in the store and that the picker has gone.
 */
package com.seldaren.kratos.broadcast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v7.widget.RecyclerView;

import com.seldaren.kratos.AppRun;
import com.seldaren.kratos.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubserver.StubServer;

/** The cover of a live's replay, picked on the owner's end page from what the server offers (job 28). */
@RunWith(RobolectricTestRunner.class)
public class CoverTest {

    @Test
    public void theOwnerPicksTheReplaysCoverOnTheEndPage() {
        Broadcaster b = Broadcaster.open("13800002801").start("Cover story");
        // The room id the store assigned at start keys both the covers and the stop.
        String roomId = (String) b.room().get("roomId");
        String first = "https://" + StubServer.host() + "files/frame1.png";
        String second = "https://" + StubServer.host() + "files/frame2.png";
        // Covers are added in this order, so position 1 in the picker is the second URL.
        StubServer.store().addCover(roomId, first);
        StubServer.store().addCover(roomId, second);
        StubServer.ownerStop(roomId);
        // The end page only comes once the server's stop has arrived, so the button is polled for
        // up to 5 seconds until it is both present and shown.
        assertTrue(AppRun.await(() -> b.activity().findViewById(R.id.random_join_live_button) != null
                && b.activity().findViewById(R.id.random_join_live_button).isShown(), 5000));
        b.activity().findViewById(R.id.random_join_live_button).performClick();
        // Gives the picker 1.5 seconds to load the offered covers before the item count is read.
        AppRun.settle(1500);
        RecyclerView covers = b.activity().findViewById(R.id.cover_recycler_iew);
        assertEquals(2, covers.getAdapter().getItemCount());
        // Picking child 1 rather than 0 shows that saving sends the chosen frame and not simply
        // the first one offered.
        covers.getChildAt(1).findViewById(R.id.live_cover).performClick();
        b.activity().findViewById(R.id.save_cover).performClick();
        assertTrue(String.valueOf(b.room()), AppRun.await(() -> second.equals(b.room().get("cover")), 3000));
        // A null lookup means the picker's views have left the activity's hierarchy after the
        // save.
        assertEquals(null, b.activity().findViewById(R.id.cover_recycler_iew));
    }
}
