package com.seldaren.kratos.live;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;

import com.seldaren.kratos.AppRun;
import com.seldaren.kratos.R;
import com.seldaren.kratos.data.api.response.LiveRoomType;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

/** A password room (job 16): the viewer is asked for the password, then enters. */
@RunWith(RobolectricTestRunner.class)
public class PrivateRoomTest {

    static Watching atPasswordPrompt(String password) {
        Watching w = Watching.atTabs(null);
        String room = Watching.store().startPasswordRoom(w.owner, "Friends only", password);
        w.open(room, LiveRoomType.PASSWORD_PRIVATE);
        assertTrue("the password prompt shows", w.activity().findViewById(R.id.private_live_password).isShown());
        return w;
    }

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
        assertEquals(List.of(w.viewer), Watching.store().audienceOf(w.roomOfOwner()).get("viewers"));
    }

    @Test
    public void aWrongPasswordKeepsThePrompt() {
        Watching w = atPasswordPrompt("4321");
        join(w, "0000");
        assertNull(w.fragment());
        assertTrue(w.activity().findViewById(R.id.private_live_password).isShown());
        assertEquals(List.of(), Watching.store().audienceOf(w.roomOfOwner()).get("viewers"));
    }
}
