/*
 * Runs the broadcaster's private-live flows under Robolectric against StubServer and checks the
 * room record the server ends up holding. The first test picks private on the Live screen, names
 * the room and starts it, then ticks an invitee and sets a password in the settings activity. The
 * second sets a password on a room that is already streaming. The third invites through the
 * running room's share panel, ticking one friend before a search and one during it. These tests
 * read results through Broadcaster.room() and poll with AppRun.await, because the client writes to
 * the server after the screen has moved on.
 */
package com.seldaren.kratos.broadcast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.seldaren.kratos.AppRun;
import com.seldaren.kratos.R;
import com.seldaren.kratos.live.PrivateLiveInviteType;
import com.seldaren.kratos.live.PrivateLiveType;
import com.seldaren.kratos.view.activity.PrivateLiveSettingActivity;
import com.seldaren.kratos.view.fragment.LiveFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import stubserver.StubServer;

/** A private broadcast: the Live screen's private choice, its password and invitee picker (job 27). */
@RunWith(RobolectricTestRunner.class)
public class PrivateLiveTest {

    /** The picker's row that shows the name. */
    private static View row(RecyclerView list, String name) {
        // Only rows the RecyclerView has laid out are scanned, so a row scrolled out of view is
        // not found; the match is a substring of the row's shown text, so "Mia" would also match a
        // longer name containing it.
        for (int i = 0; i < list.getChildCount(); i++) {
            if (AppRun.shown(list.getChildAt(i)).contains(name)) {
                return list.getChildAt(i);
            }
        }
        // A null result means no laid-out row shows the name yet, so callers poll this inside
        // AppRun.await while the list loads.
        return null;
    }

    @Test
    public void aPrivateLiveWithAPasswordAndAnInvitedFriendCreatesThePrivateRoom() {
        // The server is started before the store is seeded, so the users and follows below exist
        // when the app asks for friends.
        AppRun.server();
        int me = StubServer.store().addUser("13800002701", "Owner");
        int friend = StubServer.store().addUser("13800002702", "Mia");
        // The follows are set in both directions, making the two mutual friends before the picker
        // loads its list.
        StubServer.store().follow(me, friend);
        StubServer.store().follow(friend, me);
        Broadcaster b = Broadcaster.open("13800002701");
        // Private is chosen before starting, and the assertion below expects the start button to
        // open the settings activity rather than going live.
        b.live.get().findViewById(R.id.private_item).performClick();
        ((EditText) b.live.get().findViewById(R.id.name_edit)).setText("Friends only");
        b.live.get().findViewById(R.id.start_live_icon).performClick();
        Activity picker = AppRun.next(b.live.get()).get();
        assertEquals(PrivateLiveSettingActivity.class, picker.getClass());
        RecyclerView list = picker.findViewById(R.id.private_live_setting_recycler_view);
        // This await's result is not asserted; if the row never appears, the assertNotNull below
        // fails with the picker's whole shown text as its message.
        AppRun.await(() -> row(list, "Mia") != null, 5000);
        View mia = row(list, "Mia");
        assertNotNull(AppRun.shown(picker.getWindow().getDecorView()).toString(), mia);
        mia.performClick();
        ((EditText) picker.findViewById(R.id.pw_setting_edit)).setText("2468");
        // The header action confirms the settings and the picker finishes at once, while the room
        // is created afterwards, which is why the room fields are awaited.
        picker.findViewById(R.id.header_bar_more_operation).performClick();
        assertTrue(picker.isFinishing());
        // The status is compared as Integer.valueOf(1).equals(...), so a missing status reads as
        // not yet rather than throwing while the room does not exist.
        assertTrue(AppRun.await(() -> Integer.valueOf(1).equals(b.room().get("status")), 6000));
        assertEquals(1, b.room().get("roomType"));
        assertEquals("2468", b.room().get("password"));
        // The invited list must hold exactly the friend's id, and the password must be stored as
        // the typed string.
        assertEquals(List.of(friend), b.room().get("invited"));
        assertTrue(b.activity().isStreaming());
    }

    @Test
    public void whileLiveThePrivateSettingSetsAPasswordOnTheRunningRoom() {
        // start brings a room live first, so the private setting here changes a running room
        // instead of creating one.
        Broadcaster b = Broadcaster.open("13800002703").start("Open for now");
        b.activity().findViewById(R.id.private_live_setting_icon).performClick();
        Activity picker = AppRun.next(b.live.get()).get();
        assertEquals(PrivateLiveSettingActivity.class, picker.getClass());
        ((EditText) picker.findViewById(R.id.pw_setting_edit)).setText("1357");
        picker.findViewById(R.id.header_bar_more_operation).performClick();
        // Only a password is entered, with no invitee; the room is then expected to keep status 1
        // and report roomType 1.
        assertTrue(AppRun.await(() -> "1357".equals(b.room().get("password")), 3000));
        assertEquals(1, b.room().get("status"));
        assertEquals(1, b.room().get("roomType"));
        // Leaving the room clears the app's note of the open room, which the create path reads.
        b.live.pause().stop().destroy();
    }

    @Test
    public void whileLiveTheRoomsPanelInvitesAFriendTickedBeforeASearchAndOneTickedInIt() {
        AppRun.server();
        int me = StubServer.store().addUser("13800002704", "Owner");
        int ann = StubServer.store().addUser("13800002705", "Ann");
        int mia = StubServer.store().addUser("13800002706", "Mia");
        for (int friend : new int[] {ann, mia}) {
            StubServer.store().follow(me, friend);
            StubServer.store().follow(friend, me);
        }
        Broadcaster b = Broadcaster.open("13800002704").start("Two friends");
        // The loop leaves room as the last LiveFragment in the list; if there is none it stays
        // null and the call below throws.
        LiveFragment room = null;
        for (Fragment f : b.activity().getFragmentManager().getFragments()) {
            room = f instanceof LiveFragment ? (LiveFragment) f : room;
        }
        // The share panel is opened directly with the stored room id, converted to a string, and
        // the room title.
        room.showDialogText(String.valueOf(b.room().get("roomId")), "Two friends");
        // Settling first lets the panel's fragment commit before findFragmentById looks it up.
        AppRun.settle(500);
        View panel = b.activity().getFragmentManager().findFragmentById(R.id.share_live_layout).getView();
        RecyclerView list = panel.findViewById(R.id.private_live_setting_recycler_view);
        assertTrue(AppRun.await(() -> row(list, "Ann") != null, 5000));
        row(list, "Ann").performClick();
        // Ann is ticked before the search, and typing "Mi" then filters her row out, which the
        // await below checks before Mia is ticked.
        panel.findViewById(R.id.to_search_layout).performClick();
        ((EditText) panel.findViewById(R.id.search_friend_input_ed)).setText("Mi");
        assertTrue(AppRun.await(() -> row(list, "Mia") != null && row(list, "Ann") == null, 3000));
        row(list, "Mia").performClick();
        panel.findViewById(R.id.header_bar_more_operation).performClick();
        assertTrue(AppRun.await(() -> !((List<?>) b.room().get("invited")).isEmpty(), 3000));
        Object invited = b.room().get("invited");
        // The live screen is torn down before the assert, so the open room is cleared even when
        // the list does not match.
        b.live.pause().stop().destroy();
        // The expected order is Ann then Mia, so the tick made before filtering must survive the
        // search and come first.
        assertEquals(List.of(ann, mia), invited);
    }

    @Test
    public void aStoredPrivateCodeReadsBackAsItsOwnType() {
        // Each code round-trips: valueOfCode applied to a constant's code must return that same
        // constant.
        assertEquals(PrivateLiveType.PASS_WORD, PrivateLiveType.valueOfCode(PrivateLiveType.PASS_WORD.code));
        assertEquals(PrivateLiveInviteType.FOLLOW_ALL_IN, PrivateLiveInviteType.valueOfCode(PrivateLiveInviteType.FOLLOW_ALL_IN.code));
    }
}
