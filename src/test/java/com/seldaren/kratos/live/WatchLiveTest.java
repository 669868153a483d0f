/*
 * Checks what a viewer sees in a live room. It covers entering a room, the audience count,
 * audience row and diamond figure after another user joins and sends props, the rise banner after
 * likes, and a feed card of a room that has ended. Other users act through OtherUser connections
 * and the shared stub store. The room's views are read after settling.
 */
package com.seldaren.kratos.live;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.seldaren.kratos.AppRun;
import com.seldaren.kratos.R;
import com.seldaren.kratos.view.customview.RankRiseTopView;
import com.seldaren.kratos.view.fragment.LiveFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

/** Entering and watching a live room as a viewer (job 15), a private room (16), the end (25). */
@RunWith(RobolectricTestRunner.class)
public class WatchLiveTest {

    /**
     * Reads the text of the TextView with that id in the given tree. A view that is not a TextView
     * fails with a cast exception.
     */
    static String text(View room, int id) {
        return ((TextView) room.findViewById(id)).getText().toString();
    }

    @Test
    public void viewerEntersARoomAndSeesItsAnchor() {
        Watching w = Watching.inRoom("Evening show");
        LiveFragment room = w.fragment();
        assertNotNull("the live room shows", room);
        List<String> seen = w.seen();
        assertTrue(String.valueOf(seen), seen.contains(Watching.store().userJson(w.owner).get("nickName")));
        assertEquals(List.of(w.viewer), w.audience().get("viewers"));
    }

    @Test
    public void theCountTheAudienceRowAndTheDiamondsFollowTheRoom() {
        Watching w = Watching.fromFeed("Crowded show");
        View room = w.fragment().getView();
        // At first only the viewer is counted, and the diamond figure starts at 0.
        assertEquals("1", text(room, R.id.current_user_count));
        assertEquals("0", text(room, R.id.live_dimd_blance));
        int latecomer = Watching.store().addUser(null, "Latecomer");
        // The latecomer is credited 10 so the props can be paid for. After they enter, the count
        // and the audience row go from 1 to 2 and the diamond figure from 0 to 10.
        Watching.store().credit(latecomer, 10, 0);
        OtherUser.connect(latecomer).enter(w.roomId).send("props", "pid", 2, "count", 1);
        AppRun.settle(1000);
        assertEquals(2, ((List<?>) w.audience().get("viewers")).size());
        assertEquals("2", text(room, R.id.current_user_count));
        assertEquals(2, ((RecyclerView) room.findViewById(R.id.user_recyclerview)).getAdapter().getItemCount());
        assertNotNull("the chat tells who came in", Watching.withText(room, "Latecomer"));
        assertEquals("10", text(room, R.id.live_dimd_blance));
    }

    @Test
    public void aRoomThatRisesToTheTopOfHotShowsItsAnchorAtTheTop() {
        Watching w = Watching.inRoom("Rising show");
        String rival = Watching.store().startRoom(Watching.store().addUser(null, "Rival"), "Rival show");
        // The rival room gets 50 likes and this room 100. This room is therefore expected on top,
        // with its owner's nickname in the banner.
        OtherUser.connect(Watching.store().addUser(null, "Fan")).enter(rival).send("newlike", "rid", rival, "count", 50);
        OtherUser.connect(Watching.store().addUser(null, "Admirer")).enter(w.roomId).send("newlike", "rid", w.roomId, "count", 100);
        AppRun.settle(1000);
        RankRiseTopView top = ReplayTest.find(w.fragment().getView(), RankRiseTopView.class);
        assertNotNull("the rise shows at the top", top);
        assertEquals(Watching.store().userJson(w.owner).get("nickName"), text(top, R.id.rank_rise_top_textview));
    }

    @Test
    public void aFeedCardOfARoomThatHasSinceEndedOpensItsEndPage() {
        Watching w = Watching.atTabs("Gone show");
        // The owner stops the room before the viewer opens its card, so the card left in the feed
        // leads to a room that no longer runs.
        OtherUser.connect(w.owner).send("stop", "rid", w.roomId);
        w.openFromFeed();
        assertNotNull("the end page shows", LiveEndTest.endPage(w));
    }
}
