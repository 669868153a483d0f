/*
 * Checks sending a gift from the room's gift panel. A viewer with credit gives, and the store, the
 * anchor's total on screen and a second socket all see it. A viewer with no credit is refused with
 * a toast. The second user, connected through OtherUser, records every frame the server pushes
 * into the room.
 */
package com.seldaren.kratos.live;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;

import com.seldaren.kratos.AppRun;
import com.seldaren.kratos.R;
import com.seldaren.kratos.view.customview.customDialog.PresentDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

/** Sending gifts from a room (job 18). */
@RunWith(RobolectricTestRunner.class)
public class GiftTest {

    @Test
    public void aGiftFromThePanelReachesTheAnchor() {
        Watching w = Watching.atTabs("Gift show");
        // Credit is added before the room is opened, so the viewer's balance already covers the
        // gift when the panel loads.
        Watching.store().credit(w.viewer, 100, 0);
        w.openFromFeed();
        OtherUser other = OtherUser.connect(Watching.store().addUser(null, "Neighbour")).enter(w.roomId);
        Watching.tap(w.fragment().getView().findViewById(R.id.gift_icon));
        AppRun.settle(1000);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue("the gift panel opens: " + dialog, dialog instanceof PresentDialog && dialog.isShowing());
        Watching.tap(dialog.findViewById(R.id.iv_send_gift));
        AppRun.settle(1500);
        // The handsel map is keyed by giver, so one gift from the viewer gives {viewer: 1}.
        assertEquals(Map.of(w.viewer, 1), w.audience().get("handsel"));
        assertEquals("the sender sees the anchor's new total", "1", WatchLiveTest.text(w.fragment().getView(), R.id.live_dimd_blance));
        // Counted as exactly one, so a gift broadcast twice also fails.
        assertEquals("the room sees the gift", 1, other.received.stream().filter(f -> f.contains("propsShowData")).count());
    }

    @Test
    public void aGiftBeyondTheBalanceIsRefusedAndTheViewerIsTold() {
        Watching w = Watching.inRoom("Pricey show");
        Watching.tap(w.fragment().getView().findViewById(R.id.gift_icon));
        AppRun.settle(1000);
        Dialog dialog = ShadowDialog.getLatestDialog();
        Watching.tap(dialog.findViewById(R.id.iv_send_gift));
        AppRun.settle(1500);
        // No credit was given in this test, so the send must leave the handsel map empty.
        assertEquals(Map.of(), w.audience().get("handsel"));
        assertEquals("not enough diamonds", ShadowToast.getTextOfLatestToast());
    }
}
