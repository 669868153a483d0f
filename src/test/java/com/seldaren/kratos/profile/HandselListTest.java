/*
 * Checks the contributor list opened from the profile's contribute row. Two users give the
 * signed-in user gifts on the server, and the list activity must show a giver's name and a header
 * whose three text views hold the total and two counts.
 */
package com.seldaren.kratos.profile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Fragment;
import android.widget.TextView;

import com.seldaren.kratos.AppRun;
import com.seldaren.kratos.R;
import com.seldaren.kratos.view.activity.HandselListActivity;
import com.seldaren.kratos.view.fragment.AvatarFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.List;

import stubserver.StubServer;

/** Job 62: the users who gave the profile's owner gifts, from the contributor row. */
@Config(qualifiers = "h2000dp")
@RunWith(RobolectricTestRunner.class)
public class HandselListTest {

    @Test
    public void contributorRowListsTheGiversUnderTheirCounts() {
        AppRun.signInByPhone("13800006201");
        int me = StubServer.store().userIdByPhone("13800006201");
        // The givers give 520 and 13, so the header total reads 520 + 13 = 533.
        StubServer.store().handsel(StubServer.store().addUser(null, "Generous Gao"), me, 520);
        StubServer.store().handsel(StubServer.store().addUser(null, "Kind Kong"), me, 13);
        Activity tabs = MyProfileTest.openProfileTab(null);
        Fragment profile = tabs.getFragmentManager().findFragmentByTag(AvatarFragment.class.getName());
        profile.getView().findViewById(R.id.layout_contribute).performClick();
        Activity list = AppRun.next(tabs).get();
        assertEquals(HandselListActivity.class, list.getClass());
        List<String> seen = AppRun.shown(list.getWindow().getDecorView());
        System.out.println("Contributors: " + seen);
        assertTrue(seen.toString(), seen.contains("Generous Gao"));
        assertEquals("533", ((TextView) list.findViewById(R.id.handsel_intro_title)).getText().toString());
        // With two givers present, the other two header fields must read 1 and 2; only the larger
        // giver's name is checked in the list.
        assertEquals("1", ((TextView) list.findViewById(R.id.handsel_intro_des)).getText().toString());
        assertEquals("2", ((TextView) list.findViewById(R.id.handsel_intro_des_end)).getText().toString());
    }
}

