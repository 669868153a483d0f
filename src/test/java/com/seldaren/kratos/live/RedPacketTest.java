/*
 * Covers red packets in a live room over the websocket. The anchor sends one that the viewer
 * snatches, and the viewer sends one that another connection hears. A packet beyond the viewer's
 * coins is stopped with a toast, and a packet already taken leaves a late viewer nothing. Packets
 * from other users go as raw sendredenv frames through OtherUser. Each outcome is read from the
 * room's views, the store's coins and the frames other sockets receive.
 */
package com.seldaren.kratos.live;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.seldaren.kratos.AppRun;
import com.seldaren.kratos.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Red packets in a room (job 19): snatching one, and sending one. */
@RunWith(RobolectricTestRunner.class)
public class RedPacketTest {

    @Test
    public void aViewerSnatchesTheAnchorsRedPacket() {
        Watching w = Watching.inRoom("Lucky show");
        // The owner is credited 30 in the second amount, matching the packet's value of 30 for an
        // amount of 1.
        Watching.store().credit(w.owner, 0, 30);
        // The anchor's socket enters the room before sending, and the chained frame carries value
        // "30" with amount "1", so the single share holds the whole 30.
        OtherUser anchor = OtherUser.connect(w.owner).enter(w.roomId)
                .send("sendredenv", "rid", w.roomId, "type", 2, "value", "30", "amount", "1", "title", "for you");
        AppRun.settle(1000);
        View room = w.fragment().getView();
        assertNotNull("the packet shows with its words", Watching.withText(room, "for you"));
        Watching.tap(room.findViewById(R.id.snatch_button));
        AppRun.settle(1000);
        // The share is read from the result's user_name view; with one packet of 30 it should
        // include 30.
        assertTrue("the viewer is told their share", ((TextView) room.findViewById(R.id.user_name)).getText().toString().contains("30"));
        // The anchor's socket must get a snatchredenv frame whose from_id is the viewer's id as a
        // quoted string.
        assertTrue("the room hears who received it",
                anchor.received.stream().anyMatch(f -> f.contains("snatchredenv") && f.contains("\"from_id\":\"" + w.viewer + "\"")));
    }

    @Test
    public void aViewerSendsARedPacketIntoTheRoom() {
        Watching w = Watching.atTabs("Generous show");
        // The viewer is given 50 before the room is opened, more than the 20 typed into the form.
        Watching.store().credit(w.viewer, 0, 50);
        w.open(w.roomId, com.seldaren.kratos.data.api.response.LiveRoomType.NORMAL);
        OtherUser other = OtherUser.connect(Watching.store().addUser(null, "Neighbour")).enter(w.roomId);
        Watching.tap(w.fragment().getView().findViewById(R.id.red_packet));
        Dialog form = ShadowDialog.getLatestDialog();
        ((EditText) form.findViewById(R.id.packet_num)).setText("2");
        ((EditText) form.findViewById(R.id.packet_price)).setText("20");
        ((EditText) form.findViewById(R.id.packet_description_edittext)).setText("share it");
        Watching.tap(form.findViewById(R.id.send_button));
        AppRun.settle(1000);
        // Values travel as quoted strings, so the match looks for "20" and "2" in quotes along
        // with the packet's words.
        assertTrue(String.valueOf(other.received), other.received.stream().anyMatch(f -> f.contains("sendredenv")
                && f.contains("\"value\":\"20\"") && f.contains("\"amount\":\"2\"") && f.contains("share it")));
    }

    @Test
    public void aPacketBeyondTheViewersCoinsIsNotSent() {
        // This session credits the viewer nothing, so a packet of 20 across 2 must be refused.
        Watching w = Watching.inRoom("Thrifty show");
        OtherUser other = OtherUser.connect(Watching.store().addUser(null, "Neighbour")).enter(w.roomId);
        Watching.tap(w.fragment().getView().findViewById(R.id.red_packet));
        Dialog form = ShadowDialog.getLatestDialog();
        ((EditText) form.findViewById(R.id.packet_num)).setText("2");
        ((EditText) form.findViewById(R.id.packet_price)).setText("20");
        Watching.tap(form.findViewById(R.id.send_button));
        AppRun.settle(1000);
        assertEquals(w.activity().getString(R.string.viewer_diamond_coin_shoat), ShadowToast.getTextOfLatestToast());
        // Besides the toast, the neighbour's socket must never see a sendredenv frame, so the
        // check covers both screen and server.
        assertTrue(other.received.stream().noneMatch(f -> f.contains("sendredenv")));
    }

    @Test
    public void aPacketAlreadyTakenGivesTheLateViewerNothing() {
        Watching w = Watching.inRoom("Quick show");
        // The owner is funded for exactly one share of 5.
        Watching.store().credit(w.owner, 0, 5);
        OtherUser quick = OtherUser.connect(Watching.store().addUser(null, "Quick")).enter(w.roomId);
        OtherUser.connect(w.owner).enter(w.roomId)
                .send("sendredenv", "rid", w.roomId, "type", 2, "value", "5", "amount", "1", "title", "first come");
        // The pause inside send is what lets this broadcast already be in quick.received;
        // orElseThrow fails the test if no packet frame arrived.
        String frame = quick.received.stream().filter(f -> f.contains("sendredenv")).findFirst().orElseThrow();
        String packet = new com.google.gson.JsonParser().parse(frame).getAsJsonObject().get("redenvid").getAsString();
        // The quick user snatches first with the packet's redenvid under "eid", so the only share
        // is gone before the viewer taps.
        quick.send("snatchredenv", "rid", w.roomId, "eid", packet);
        AppRun.settle(1000);
        View room = w.fragment().getView();
        Watching.tap(room.findViewById(R.id.snatch_button));
        AppRun.settle(1000);
        assertEquals("all taken", ((TextView) room.findViewById(R.id.user_name)).getText().toString());
        // The viewer's coins stay at 0, since nothing was won.
        assertEquals(0, Watching.store().coins(w.viewer));
    }
}
