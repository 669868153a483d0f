/*
 * Drives a group chat's settings screen as a member and checks each change against what StubServer
 * reports back. The tests cover handing ownership to the other member and leaving, switching
 * reminders off, and setting one's own group nickname. A final test makes the server refuse those
 * edits after the user has been removed from the group. InboxTest supplies the tab,
 * opened-activity and view-search helpers, and GroupChatTest supplies a mutual friend and a group
 * with them. A Peer is a second signed-in user, and its get, post and await calls read the
 * server's view independently of the app under test.
 */
package com.seldaren.kratos.chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.seldaren.kratos.AppRun;
import com.seldaren.kratos.R;
import com.seldaren.kratos.data.api.ApiCallback;
import com.seldaren.kratos.data.api.DataClient;
import com.seldaren.kratos.data.api.response.Groups;
import com.seldaren.kratos.view.activity.ChatGroupSetActivity;
import com.seldaren.kratos.view.activity.GroupCessionActivity;
import com.seldaren.kratos.view.customview.ChatGroupFriendItemView;
import com.seldaren.kratos.view.customview.GroupItemView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.atomic.AtomicInteger;

import stubserver.StubServer;

/** Group settings and ownership transfer (job 55), from the group chat's settings button. */
@RunWith(RobolectricTestRunner.class)
public class GroupSettingsTest {

    /** Opens the group's settings from its chat's settings button. */
    static Activity settingsOf(Activity group) {
        // The chat's settings button starts the settings activity; InboxTest.opened returns that
        // next activity, and its class is checked before any ids are used.
        group.findViewById(R.id.setting_button).performClick();
        Activity settings = InboxTest.opened(group);
        assertEquals(ChatGroupSetActivity.class, settings.getClass());
        // The 500 ms settle gives the member list time to load before callers read it.
        AppRun.settle(500);
        return settings;
    }

    @Test
    public void ownerHandsTheGroupToAMemberAndLeavesIt() throws Exception {
        Activity tabs = InboxTest.mainTabs("13800005501");
        Peer friend = GroupChatTest.mutualFriend("13800005501", "13800005502", "Heir");
        Activity settings = settingsOf(GroupChatTest.groupWith(tabs, "Heir"));

        RecyclerView members = (RecyclerView) settings.findViewById(R.id.recyclerview);
        // The exit row is laid out by scrolling the member list to its last item, so findViewById
        // can reach it.
        members.scrollToPosition(members.getAdapter().getItemCount() - 1);
        AppRun.settle(300);
        TextView exit = (TextView) settings.findViewById(R.id.textview_exit_group);
        // For the group's owner, the exit row carries the hand-over-then-exit label rather than a
        // plain exit.
        assertEquals(settings.getString(R.string.exit_group_turn_holder), exit.getText().toString());
        settings.findViewById(R.id.layout_exit_group).performClick();
        Activity cession = InboxTest.opened(settings);
        assertEquals(GroupCessionActivity.class, cession.getClass());
        // The group has only the user and the heir, so the first ChatGroupFriendItemView in the
        // cession list is expected to be the heir; the message prints its text if not.
        ChatGroupFriendItemView heir = InboxTest.find(cession.findViewById(R.id.setting_recyclerview), ChatGroupFriendItemView.class);
        assertTrue(AppRun.shown(heir).toString(), AppRun.shown(heir).contains("Heir"));
        heir.performClick();
        // Tapping the heir opens a confirmation AlertDialog, and only its positive button commits
        // the hand-over.
        AlertDialog confirm = (AlertDialog) ShadowDialog.getLatestDialog();
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AppRun.settle(1000);

        int me = StubServer.store().userIdByPhone("13800005501");
        // The notice the friend waits for names the leaver by numeric id: an id of 7 would give
        // "user7 left the group".
        assertNotNull(friend.await("groupchat", "content", "user" + me + " left the group"));
        // The friend's first listed group is read, since this is the only group the two share.
        JsonObject owned = friend.get("group/list").getAsJsonObject().getAsJsonArray("list").get(0).getAsJsonObject();
        assertEquals("the heir owns the group", 1, owned.get("level").getAsInt());
        assertEquals("and the old owner has left it", 1, owned.get("count").getAsInt());
    }

    @Test
    public void remindAndNicknameSetInTheGroupReachTheServerAndShow() throws Exception {
        Activity tabs = InboxTest.mainTabs("13800005503");
        Peer friend = GroupChatTest.mutualFriend("13800005503", "13800005504", "Pal");
        Activity settings = settingsOf(GroupChatTest.groupWith(tabs, "Pal"));
        // The group's id is captured from the friend's list now, for the member-list query at the
        // end.
        JsonObject group = friend.get("group/list").getAsJsonObject().getAsJsonArray("list").get(0).getAsJsonObject();

        settings.findViewById(R.id.toggle_button).performClick();
        AppRun.settle(800);
        // The value starts at -1, so a fetch that fails or never calls back fails the assertion
        // instead of passing by chance.
        AtomicInteger remind = new AtomicInteger(-1);
        // The server's stored reminder flag is fetched directly through DataClient, because the
        // switch's own state would not show whether the server took the change.
        DataClient.fetchGroupList(new ApiCallback<Groups>() {
            @Override
            public void onFailure(DataClient.Code code, String msg, Groups res) {
            }

            @Override
            public void onSuccess(Groups res) {
                remind.set(res.getGroups().get(0).getRemind());
            }
        });
        AppRun.settle(800);
        assertEquals("the switch turned reminders off", 0, remind.get());

        settings.findViewById(R.id.textview_nickname).performClick();
        Activity edit = InboxTest.opened(settings);
        ((EditText) edit.findViewById(R.id.edit)).setText("   ");
        edit.findViewById(R.id.header_bar_more_operation).performClick();
        assertEquals(edit.getString(R.string.content_cannot_empty), ShadowToast.getTextOfLatestToast());
        ((EditText) edit.findViewById(R.id.edit)).setText("Boss");
        edit.findViewById(R.id.header_bar_more_operation).performClick();
        AppRun.settle(1000);

        // After the edit screen closes, the settings screen must show the new nickname; the
        // assertion message carries the screen's shown text.
        assertTrue(AppRun.shown(settings.getWindow().getDecorView()).toString(),
                AppRun.shown(settings.getWindow().getDecorView()).contains("Boss"));
        // The member list is read as the friend sees it, taking the first entry under the "#" key
        // of its map as this user's row.
        JsonObject mine = friend.get("group/member/list?gid=" + group.get("id").getAsInt()).getAsJsonObject()
                .getAsJsonObject("map").getAsJsonArray("#").get(0).getAsJsonObject();
        assertEquals("Boss", mine.get("nickname").getAsString());
    }

    @Test
    public void nicknameAndReminderSetAfterTheOwnerRemovedTheUserShowTheServersRefusal() throws Exception {
        Activity tabs = InboxTest.mainTabs("13800005505");
        int me = StubServer.store().userIdByPhone("13800005505");
        Peer owner = Peer.online("13800005506", "Host");
        // A separate owner creates the group with this user as its only invitee, and the 1500 ms
        // settle lets the app receive it.
        int gid = owner.post("group/create", "name", "Club", "userIds", String.valueOf(me)).getAsJsonObject()
                .getAsJsonObject("group").get("id").getAsInt();
        AppRun.settle(1500);
        // The group is opened from the message tab's group list, since this user never started a
        // chat with the owner.
        tabs.findViewById(R.id.message_tab).performClick();
        AppRun.settle(500);
        tabs.findViewById(R.id.group_tab).performClick();
        AppRun.settle(1000);
        InboxTest.find(tabs.getWindow().getDecorView(), GroupItemView.class).performClick();
        Activity settings = settingsOf(InboxTest.opened(tabs));
        settings.findViewById(R.id.textview_nickname).performClick();
        Activity edit = InboxTest.opened(settings);

        // The owner removes the user while the nickname is being typed: the server refuses it.
        owner.post("group/kick", "gid", String.valueOf(gid), "userId", String.valueOf(me));
        ((EditText) edit.findViewById(R.id.edit)).setText("Boss");
        edit.findViewById(R.id.header_bar_more_operation).performClick();
        AppRun.settle(1000);
        // The server's error text is shown verbatim as a toast, and the edit screen stays open
        // instead of finishing.
        assertEquals("no such group", ShadowToast.getTextOfLatestToast());
        assertFalse(edit.isFinishing());

        // Toasts are reset so the next assertion cannot pass on the earlier toast, which carries
        // the same text.
        ShadowToast.reset();
        settings.findViewById(R.id.toggle_button).performClick();
        AppRun.settle(800);
        assertEquals("the reminder switch is refused too", "no such group", ShadowToast.getTextOfLatestToast());
    }
}
