/*
 * The owner goes live, and a viewer added to the store connects its own socket through Viewer,
 * enters the room and posts a chat line. cardOf finds that line in the owner's chat list, taps it
 * and returns the user card dialog. From the card the owner either makes the viewer an assistant
 * and then kicks them, or mutes and then unmutes them. Each effect is checked in the room's lists
 * in the store and, where the viewer should be told, in the frames the viewer received.
 */
package com.seldaren.kratos.broadcast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.seldaren.kratos.AppRun;
import com.seldaren.kratos.R;
import com.seldaren.kratos.view.customview.customDialog.CustomUserOperationDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

import stubserver.StubServer;

/** The owner moderates a viewer from the viewer's card, opened from their line in the chat (job 30). */
@RunWith(RobolectricTestRunner.class)
public class ModerationTest {

    /** The owner live, a viewer in the room who said something, and that viewer's card opened. */
    private static Dialog cardOf(Broadcaster b, String line) {
        // The line arrives over the socket, so it is polled for up to 5 seconds before the tap.
        RecyclerView chat = b.activity().findViewById(R.id.chat_recyclerview);
        assertTrue(AppRun.await(() -> AssistantsTest.row(chat, line) != null, 5000));
        // The tap goes to the row's container view, which is what opens the card.
        AssistantsTest.row(chat, line).findViewById(R.id.container).performClick();
        // Waits 1 second for the card to show before it is taken as the latest dialog.
        AppRun.settle(1000);
        Dialog card = ShadowDialog.getLatestDialog();
        // Checking the exact class keeps a different, unrelated dialog from passing as the card.
        assertEquals(CustomUserOperationDialog.class, card.getClass());
        return card;
    }

    @Test
    public void theOwnerMakesAViewerAnAssistantThenKicksThemOut() {
        AppRun.server();
        int ivy = StubServer.store().addUser("13800003002", "Ivy");
        Broadcaster b = Broadcaster.open("13800003001").start("Moderated");
        String roomId = (String) b.room().get("roomId");
        // The viewer enters the room before posting, so its line reaches the owner's chat.
        Viewer viewer = Viewer.connect(ivy).send("enterr", "rid", roomId).send("pubmsg", "rid", roomId, "c", "hello host");
        // The first top-right button makes the viewer an assistant; the room's assists list must
        // become just this viewer.
        cardOf(b, "hello host").findViewById(R.id.ll_top_right_first).performClick();
        assertTrue(AppRun.await(() -> List.of(ivy).equals(b.room().get("assists")), 3000));
        // The same card is still the latest dialog, and its second top-right button kicks the
        // viewer.
        Dialog card = ShadowDialog.getLatestDialog();
        card.findViewById(R.id.ll_top_right_second).performClick();
        assertTrue(String.valueOf(b.room()), AppRun.await(() -> List.of(ivy).equals(b.room().get("kicked")), 3000));
        // The viewer's own socket must receive a kickout frame; everything it received is the
        // failure message.
        assertTrue(viewer.received.toString(), AppRun.await(() -> viewer.received.stream().anyMatch(f -> f.contains("\"kickout\"")), 3000));
    }

    @Test
    public void theMessageButtonMutesAViewerAndASecondTapLetsThemSpeak() {
        AppRun.server();
        int leo = StubServer.store().addUser("13800003004", "Leo");
        Broadcaster b = Broadcaster.open("13800003003").start("Quiet please");
        String roomId = (String) b.room().get("roomId");
        Viewer viewer = Viewer.connect(leo).send("enterr", "rid", roomId).send("pubmsg", "rid", roomId, "c", "spam spam");
        // The first tap on third_button must put this viewer, alone, on the room's muted list.
        cardOf(b, "spam spam").findViewById(R.id.third_button).performClick();
        assertTrue(AppRun.await(() -> List.of(leo).equals(b.room().get("muted")), 3000));
        viewer.send("pubmsg", "rid", roomId, "c", "more spam");
        // A muted viewer who posts again must receive a disablepubmsgprompt frame.
        assertTrue(AppRun.await(() -> viewer.received.stream().anyMatch(f -> f.contains("disablepubmsgprompt")), 3000));
        // The card is reopened from the earlier line, and a second tap on the same button must
        // empty the muted list.
        cardOf(b, "spam spam").findViewById(R.id.third_button).performClick();
        assertTrue(AppRun.await(() -> List.of().equals(b.room().get("muted")), 3000));
    }
}
