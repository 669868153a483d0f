/*
 * Exercises the settings screen for one chat partner: blacklisting, do-not-disturb, unstarring and
 * reporting. partnerSettings opens the chat for a Peer and follows its settings button to
 * ChatUserSetActivity. Each test then toggles a control, waits with AppRun.settle, and checks the
 * outcome on screen, in the partner's frames or in the stub server's store. The app keeps one
 * socket per run, which is why the unstarring test signs in as the report test's user.
 */
package com.seldaren.kratos.chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;

import com.google.gson.JsonObject;
import com.seldaren.kratos.AppRun;
import com.seldaren.kratos.R;
import com.seldaren.kratos.view.activity.ChatDetailActivity;
import com.seldaren.kratos.view.activity.ChatUserSetActivity;
import com.seldaren.kratos.view.customview.ToggleButton;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import stubserver.StubServer;

/** Chat-partner settings and report (job 53), opened from the chat's settings button. */
@RunWith(RobolectricTestRunner.class)
public class ChatPartnerSettingsTest {

    /**
     * Each call opens a fresh chat and settings screen, so a reopened screen reflects what was
     * stored, not an earlier screen's state.
     */
    private static Activity partnerSettings(Activity tabs, Peer partner) {
        Activity chat = AppRun.start(ChatDetailActivity.createIntent(tabs, partner.userId, 0)).get();
        chat.findViewById(R.id.setting_button).performClick();
        Activity settings = AppRun.next(chat).get();
        assertEquals(ChatUserSetActivity.class, settings.getClass());
        return settings;
    }

    @Test
    public void blacklistedPartnersMessagesAreRefusedByTheServer() throws Exception {
        Activity tabs = InboxTest.mainTabs("13800005301");
        Peer partner = Peer.online("13800005302", "Pest");
        Activity settings = partnerSettings(tabs, partner);

        settings.findViewById(R.id.add_into_blacklist_toggle_button).performClick();
        AppRun.settle(1000);
        int me = StubServer.store().userIdByPhone("13800005301");
        // The partner sends a chat with local id b1, so the server's answer can be matched to
        // exactly this message.
        partner.send("{\"t\":\"chat\",\"toid\":" + me + ",\"chattype\":0,\"content\":\"let me in\",\"localid\":\"b1\"}");
        JsonObject answer = partner.await("chat", "local_id", "b1");
        assertNotNull(answer);
        assertEquals("refused as blacklisted", 5, answer.get("code").getAsInt());
    }

    private static boolean doNotDisturb(Activity settings) {
        // Waits before reading so that the toggle shows the loaded setting and not its initial
        // state.
        AppRun.settle(1000);
        return ((ToggleButton) settings.findViewById(R.id.dnd_toggle_button)).isToggleOn();
    }

    @Test
    public void doNotDisturbIsKeptForThatPartnerOnly() {
        Activity tabs = InboxTest.mainTabs("13800005305");
        Peer quiet = Peer.online("13800005306", "Quiet");
        Peer loud = Peer.online("13800005307", "Loud");
        Activity settings = partnerSettings(tabs, quiet);
        assertFalse(doNotDisturb(settings));
        settings.findViewById(R.id.dnd_toggle_button).performClick();
        AppRun.settle(1000);

        // The other partner is checked first and the muted one reopened afterwards. This shows
        // that the setting is stored per partner and is not just kept on one screen.
        assertFalse("another partner keeps notifying", doNotDisturb(partnerSettings(tabs, loud)));
        assertTrue("reopened, the partner is still muted", doNotDisturb(partnerSettings(tabs, quiet)));
    }

    @Test
    public void unstarringAFriendKeepsTheirChatInTheInbox() throws Exception {
        // The report test's user, who signs in first in this class: the app keeps that socket per run.
        Activity tabs = InboxTest.mainTabs("13800005303");
        // A mutual friend is needed so that the star starts switched on.
        Peer friend = GroupChatTest.mutualFriend("13800005303", "13800005309", "Pal");
        int me = StubServer.store().userIdByPhone("13800005303");
        friend.send("{\"t\":\"chat\",\"toid\":" + me + ",\"chattype\":0,\"content\":\"hi there\",\"localid\":\"s1\"}");
        AppRun.settle(1500);
        Activity settings = partnerSettings(tabs, friend);
        AppRun.settle(1000);
        ToggleButton star = settings.findViewById(R.id.set_focus_toggle_button);
        assertTrue("a mutual friend shows starred", star.isToggleOn());
        // Unstarred, the friend is still followed.
        star.performClick();
        AppRun.settle(1500);
        // The toast text confirms that the unstar request succeeded.
        assertEquals(settings.getString(R.string.remove_follows_star_success), ShadowToast.getTextOfLatestToast());

        tabs.findViewById(R.id.message_tab).performClick();
        AppRun.settle(1000);
        List<String> inbox = AppRun.shown(tabs.getWindow().getDecorView());
        // The inbox must still list both the friend's name and their earlier message.
        assertTrue(inbox.toString(), inbox.contains("Pal") && inbox.contains("hi there"));
    }

    @Test
    public void confirmedReportReachesTheServerAndIsAcknowledged() {
        Activity tabs = InboxTest.mainTabs("13800005303");
        Peer partner = Peer.online("13800005304", "Spammer");
        Activity settings = partnerSettings(tabs, partner);

        settings.findViewById(R.id.report_user).performClick();
        AlertDialog confirm = (AlertDialog) ShadowDialog.getLatestDialog();
        // The report asks for confirmation first. Only the positive button sends it, and the store
        // must then count exactly one report against this partner.
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AppRun.settle(1000);
        assertEquals(settings.getString(R.string.reported), ShadowToast.getTextOfLatestToast());
        assertEquals(1, StubServer.store().reportsAgainst(partner.userId));
    }
}
