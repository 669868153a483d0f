/*
 * Checks both ways into a private room. With a password room, the viewer must type the right
 * password before the live shows and the server lists them. With a key room, a key copied to the
 * clipboard is offered when the tabs activity resumes, and joining from that offer enters the
 * room. Helpers open the password prompt and submit a password, and each test checks the screen
 * and the store's viewer list together.
 */
package com.seldaren.kratos.live;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.widget.EditText;

import com.seldaren.kratos.AppRun;
import com.seldaren.kratos.R;
import com.seldaren.kratos.data.api.response.LiveRoomType;
import com.seldaren.kratos.view.customview.customDialog.PrivateLiveInfoDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

/** Private rooms (job 16): a password room asks for it; a copied key offers its room. */
@RunWith(RobolectricTestRunner.class)
public class PrivateRoomTest {

    /**
     * Builds a session on the tabs with no public room, starts a password room for the owner and
     * opens it as a password room, then requires the password field to be shown before returning.
     */
    static Watching atPasswordPrompt(String password) {
        Watching w = Watching.atTabs(null);
        String room = Watching.store().startPasswordRoom(w.owner, "Friends only", password);
        w.open(room, LiveRoomType.PASSWORD_PRIVATE);
        assertTrue("the password prompt shows", w.activity().findViewById(R.id.private_live_password).isShown());
        return w;
    }

    /**
     * Types the password, taps join and lets the app settle, so the server's answer has arrived
     * before the caller checks.
     */
    static void join(Watching w, String password) {
        ((EditText) w.activity().findViewById(R.id.private_live_password)).setText(password);
        Watching.tap(w.activity().findViewById(R.id.join_to_private_live));
        AppRun.settle(1500);
    }

    @Test
    public void theRightPasswordLetsTheViewerIn() {
        Watching w = atPasswordPrompt("4321");
        join(w, "4321");
        assertNotNull("the live room shows", w.fragment());
        // The owner's room must list exactly the viewer, proving the server accepted the password
        // and not just the screen.
        assertEquals(List.of(w.viewer), Watching.store().audienceOf(w.roomOfOwner()).get("viewers"));
    }

    @Test
    public void aWrongPasswordKeepsThePrompt() {
        Watching w = atPasswordPrompt("4321");
        join(w, "0000");
        // No live fragment is expected, so the wrong password showed no room.
        assertNull(w.fragment());
        assertTrue(w.activity().findViewById(R.id.private_live_password).isShown());
        // The room's viewer list stays empty, so a wrong password never joined on the server side.
        assertEquals(List.of(), Watching.store().audienceOf(w.roomOfOwner()).get("viewers"));
    }

    @Test
    public void aCopiedKeyOffersItsRoomWhenTheAppResumesAndLetsTheViewerIn() {
        Watching w = Watching.atTabs(null);
        // startPrivateRoom returns the key, which the clipboard text then carries between two
        // copies of the same emoji pair inside other words, so the app must pick it out of
        // surrounding text.
        String key = Watching.store().startPrivateRoom(w.owner, "Key holders only");
        ((ClipboardManager) RuntimeEnvironment.getApplication().getSystemService(Context.CLIPBOARD_SERVICE))
                .setText("Come and watch \uD83D\uDC6B" + key + "\uD83D\uDC6B");
        // The offer is expected from a resume alone, so the tabs activity is paused and resumed
        // with no tap.
        w.tabs.pause().resume();
        AppRun.settle(1500);
        Dialog offer = ShadowDialog.getLatestDialog();
        assertTrue("the room is offered: " + offer, offer instanceof PrivateLiveInfoDialog && offer.isShowing());
        assertNotNull(Watching.withText(offer.getWindow().getDecorView(), (String) Watching.store().userJson(w.owner).get("nickName")));
        Watching.tap(offer.findViewById(R.id.join));
        // The activity started by the join is stored in w.live before the room checks below.
        w.live = AppRun.next(w.tabs.get());
        AppRun.settle(1000);
        assertNotNull("the live room shows", w.fragment());
        assertEquals(List.of(w.viewer), Watching.store().audienceOf(w.roomOfOwner()).get("viewers"));
    }
}
