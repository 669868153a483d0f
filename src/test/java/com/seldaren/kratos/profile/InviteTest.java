/*
 * Checks the invite screen reached through a function banner on the profile tab. A user the server
 * records as invited by the signed-in user is listed, drawing that friend's reward brings the
 * user's diamonds to 10, and the rules dialog states the same reward. The invite record and the
 * banner go into the store before the profile opens, so the tab loads them.
 */
package com.seldaren.kratos.profile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;

import com.seldaren.kratos.AppRun;
import com.seldaren.kratos.R;
import com.seldaren.kratos.view.activity.InviteActivity;
import com.seldaren.kratos.view.customview.customDialog.InviteRuleDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import stubserver.StubServer;

/** Job 65: invite friends, from the profile's invite entry: the friends who came by one's code, and their reward. */
@Config(qualifiers = "h2000dp")
@RunWith(RobolectricTestRunner.class)
public class InviteTest {

    @Test
    public void invitedFriendIsListedAndItsRewardDrawn() {
        AppRun.signInByPhone("13800006501");
        int me = StubServer.store().userIdByPhone("13800006501");
        StubServer.store().spread(me, StubServer.store().addUser(null, "Invited Ivy"));
        // A banner titled "Invite friends" that names InviteActivity; the profile tab shows it as
        // the entry the test then finds by its text.
        StubServer.store().addFuncBanner("Invite friends", 6, "", "InviteActivity");
        Activity tabs = MyProfileTest.openProfileTab(null);
        View entry = Screens.withText(tabs.getWindow().getDecorView(), "Invite friends");
        assertNotNull(AppRun.shown(tabs.getWindow().getDecorView()).toString(), entry);
        Screens.clickable(entry).performClick();
        Activity invite = AppRun.next(tabs).get();
        assertEquals(InviteActivity.class, invite.getClass());
        View friend = Screens.withText(invite.getWindow().getDecorView(), "Invited Ivy");
        assertNotNull(AppRun.shown(invite.getWindow().getDecorView()).toString(), friend);
        // Climbs from the friend's name up to the first ancestor holding a layout_get_diamond
        // view, which is that friend's row, and fails at the root if there is none.
        View row = friend;
        while (row.findViewById(R.id.layout_get_diamond) == null) {
            row = (View) row.getParent();
        }
        row.findViewById(R.id.layout_get_diamond).performClick();
        // The reward arrives later, so await polls up to 5000 ms for the balance to reach 10, and
        // the assertion fails if it never does.
        assertTrue(AppRun.await(() -> StubServer.store().diamonds(me) == 10, 5000));
        invite.findViewById(R.id.textview_rules).performClick();
        Dialog rules = ShadowDialog.getLatestDialog();
        assertTrue(rules instanceof InviteRuleDialog && rules.isShowing());
        // The rule text must mention the same 10-diamond reward that the draw just paid.
        assertTrue(AppRun.shown(rules.findViewById(R.id.layout_rule)).toString().contains("earns you 10 diamonds"));
    }
}
