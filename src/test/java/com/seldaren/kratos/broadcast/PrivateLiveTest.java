package com.seldaren.kratos.broadcast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.seldaren.kratos.AppRun;
import com.seldaren.kratos.R;
import com.seldaren.kratos.live.PrivateLiveInviteType;
import com.seldaren.kratos.live.PrivateLiveType;
import com.seldaren.kratos.view.activity.PrivateLiveSettingActivity;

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
        for (int i = 0; i < list.getChildCount(); i++) {
            if (AppRun.shown(list.getChildAt(i)).contains(name)) {
                return list.getChildAt(i);
            }
        }
        return null;
    }

    @Test
    public void aPrivateLiveWithAPasswordAndAnInvitedFriendCreatesThePrivateRoom() {
        AppRun.server();
        int me = StubServer.store().addUser("13800002701", "Owner");
        int friend = StubServer.store().addUser("13800002702", "Mia");
        StubServer.store().follow(me, friend);
        StubServer.store().follow(friend, me);
        Broadcaster b = Broadcaster.open("13800002701");
        b.live.get().findViewById(R.id.private_item).performClick();
        ((EditText) b.live.get().findViewById(R.id.name_edit)).setText("Friends only");
        b.live.get().findViewById(R.id.start_live_icon).performClick();
        Activity picker = AppRun.next(b.live.get()).get();
        assertEquals(PrivateLiveSettingActivity.class, picker.getClass());
        RecyclerView list = picker.findViewById(R.id.private_live_setting_recycler_view);
        AppRun.await(() -> row(list, "Mia") != null, 5000);
        View mia = row(list, "Mia");
        assertNotNull(AppRun.shown(picker.getWindow().getDecorView()).toString(), mia);
        mia.performClick();
        ((EditText) picker.findViewById(R.id.pw_setting_edit)).setText("2468");
        picker.findViewById(R.id.header_bar_more_operation).performClick();
        assertTrue(picker.isFinishing());
        assertTrue(AppRun.await(() -> Integer.valueOf(1).equals(b.room().get("status")), 6000));
        assertEquals(1, b.room().get("roomType"));
        assertEquals("2468", b.room().get("password"));
        assertEquals(List.of(friend), b.room().get("invited"));
        assertTrue(b.activity().isStreaming());
    }

    @Test
    public void whileLiveThePrivateSettingSetsAPasswordOnTheRunningRoom() {
        Broadcaster b = Broadcaster.open("13800002703").start("Open for now");
        b.activity().findViewById(R.id.private_live_setting_icon).performClick();
        Activity picker = AppRun.next(b.live.get()).get();
        assertEquals(PrivateLiveSettingActivity.class, picker.getClass());
        ((EditText) picker.findViewById(R.id.pw_setting_edit)).setText("1357");
        picker.findViewById(R.id.header_bar_more_operation).performClick();
        assertTrue(AppRun.await(() -> "1357".equals(b.room().get("password")), 3000));
        assertEquals(1, b.room().get("status"));
        assertEquals(1, b.room().get("roomType"));
        // Leaving the room clears the app's note of the open room, which the create path reads.
        b.live.pause().stop().destroy();
    }

    @Test
    public void aStoredPrivateCodeReadsBackAsItsOwnType() {
        assertEquals(PrivateLiveType.PASS_WORD, PrivateLiveType.valueOfCode(PrivateLiveType.PASS_WORD.code));
        assertEquals(PrivateLiveInviteType.FOLLOW_ALL_IN, PrivateLiveInviteType.valueOfCode(PrivateLiveInviteType.FOLLOW_ALL_IN.code));
    }
}
