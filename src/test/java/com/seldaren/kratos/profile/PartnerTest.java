/*
 * Tests the partner page reached from the profile's partner row: its count of connections and the
 * list of users brought in. One connection is seeded in the stub store before the app opens. The
 * page should therefore show the count 1 and, one screen further, a visible text view holding that
 * user's name.
 */
package com.seldaren.kratos.profile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.seldaren.kratos.AppRun;
import com.seldaren.kratos.R;
import com.seldaren.kratos.view.activity.MeContactActivity;
import com.seldaren.kratos.view.activity.PartnerActivity;
import com.seldaren.kratos.view.fragment.AvatarFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import stubserver.StubServer;

/** Job 66: the partner program, from the profile's partner row: the connections one's code brought in. */
@Config(qualifiers = "h2000dp")
@RunWith(RobolectricTestRunner.class)
public class PartnerTest {

    @Test
    public void partnerPageCountsAndListsTheConnections() {
        AppRun.signInByPhone("13800006601");
        int me = StubServer.store().userIdByPhone("13800006601");
        StubServer.store().spread(me, StubServer.store().addUser(null, "Connected Cai"));
        // Null skips sign-in, since the user signed in above; the seeded connection already exists
        // when the profile loads.
        Activity tabs = MyProfileTest.openProfileTab(null);
        View row = tabs.getFragmentManager().findFragmentByTag(AvatarFragment.class.getName()).getView()
                .findViewById(R.id.rl_partner);
        assertEquals(View.VISIBLE, row.getVisibility());
        row.performClick();
        Activity partner = AppRun.next(tabs).get();
        assertEquals(PartnerActivity.class, partner.getClass());
        // The count matches the single spread call above.
        assertEquals("1", ((TextView) partner.findViewById(R.id.tv_contacts)).getText().toString());
        partner.findViewById(R.id.rl_contacts).performClick();
        Activity contacts = AppRun.next(partner).get();
        assertEquals(MeContactActivity.class, contacts.getClass());
        // withText only finds a text view whose whole chain up to the decor view is VISIBLE; on
        // failure the message lists every shown string.
        assertNotNull(AppRun.shown(contacts.getWindow().getDecorView()).toString(),
                Screens.withText(contacts.getWindow().getDecorView(), "Connected Cai"));
    }
}
