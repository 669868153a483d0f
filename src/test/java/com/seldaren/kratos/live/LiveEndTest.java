/*
 * Checks what a viewer sees when the anchor stops the live from their own socket: the end page
 * with the anchor's name, a follow that reaches the server, a viewer count that includes everyone
 * who entered, and a random-join button that lands in another running room. endPage finds the end
 * page among the activity's fragments after the stop frame has settled.
 */
package com.seldaren.kratos.live;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Fragment;

import com.seldaren.kratos.AppRun;
import com.seldaren.kratos.R;
import com.seldaren.kratos.view.activity.LiveActivity;
import com.seldaren.kratos.view.fragment.LiveEndFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

/** The anchor ends the live while a viewer watches (job 25). */
@RunWith(RobolectricTestRunner.class)
public class LiveEndTest {

    /**
     * Scans the activity's fragments for a visible LiveEndFragment and returns the first one, or
     * null when the end page is not up; callers assert on that null.
     */
    static LiveEndFragment endPage(Watching w) {
        for (Fragment f : w.activity().getFragmentManager().getFragments()) {
            if (f instanceof LiveEndFragment && f.isVisible()) {
                return (LiveEndFragment) f;
            }
        }
        return null;
    }

    @Test
    public void theViewerSeesTheEndPageWhenTheAnchorStops() {
        Watching w = Watching.inRoom("Short show");
        // The anchor's own socket sends the stop frame for this room, as the anchor's device
        // would, so nothing on the viewer's side ends the live.
        OtherUser.connect(w.owner).send("stop", "rid", w.roomId);
        AppRun.settle(1500);
        LiveEndFragment end = endPage(w);
        assertNotNull("the end page shows", end);
        String anchor = (String) Watching.store().userJson(w.owner).get("nickName");
        // The owner's nickname comes from the store, so the check does not depend on the name the
        // session chose.
        assertTrue(AppRun.shown(end.getView()).contains(anchor));
        // On the end page this header button is the follow action; the assertion below proves it
        // through the store's follow record.
        Watching.tap(end.getView().findViewById(R.id.header_bar_more_operation));
        AppRun.settle(1000);
        assertTrue("following the anchor from the end page reaches the server", Watching.store().follows(w.viewer, w.owner));
    }

    @Test
    public void theEndPageCountsBothViewersAndItsOtherRoomIsAnotherLiveOne() {
        Watching w = Watching.fromFeed("Two of us");
        // A second viewer enters before the stop, so the end page's count should read 2: the test
        // viewer plus this one.
        OtherUser.connect(Watching.store().addUser(null, "Neighbour")).enter(w.roomId);
        // Another room is started and left running, so the random-join button has a live room to
        // go to.
        String other = Watching.store().startRoom(Watching.store().addUser(null, "Night owl"), "Still on");
        OtherUser.connect(w.owner).send("stop", "rid", w.roomId);
        AppRun.settle(1500);
        LiveEndFragment end = endPage(w);
        assertEquals("2", WatchLiveTest.text(end.getView(), R.id.all_live_users_num));
        Watching.tap(end.getView().findViewById(R.id.random_join_live_button));
        assertTrue(AppRun.next(w.activity()).get() instanceof LiveActivity);
        // The other room's viewer list must be exactly the test viewer, showing that the join
        // reached the server.
        assertEquals("the viewer is in the other room", List.of(w.viewer), Watching.store().audienceOf(other).get("viewers"));
    }
}
