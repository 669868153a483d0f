/*
 * Covers group chats made from the Message tab: creating one with a mutual friend, inviting
 * another friend, tapping a member's avatar, and the five-group limit. mutualFriend sets up
 * follows in both directions. groupWith walks the tab's create-group flow to the friend picker.
 * pick ticks the named friend and confirms, which lands on the group chat. Results are checked
 * through the friends' own API calls and socket frames as well as the UI.
 */
package com.seldaren.kratos.chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.google.gson.JsonObject;

import com.seldaren.kratos.AppRun;
import com.seldaren.kratos.R;
import com.seldaren.kratos.data.api.DataClient;
import com.seldaren.kratos.data.api.SocketManager;
import com.seldaren.kratos.data.api.response.RelationType;
import com.seldaren.kratos.data.api.socket.SocketState;
import com.seldaren.kratos.view.activity.ChatGroupCreateActivity;
import com.seldaren.kratos.view.activity.ChatGroupDetailActivity;
import com.seldaren.kratos.view.activity.OtherUserProfileActivity;
import com.seldaren.kratos.view.customview.ChatGroupFriendItemView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

import stubserver.StubServer;

/** Groups (job 54): made from mutual friends on the Message tab, then chatted in. */
@RunWith(RobolectricTestRunner.class)
public class GroupChatTest {

    /** A user who follows the signed-in user and whom the signed-in user follows back. */
    static Peer mutualFriend(String myPhone, String phone, String nick) throws Exception {
        Peer friend = Peer.online(phone, nick);
        // The friend follows the signed-in user from their own client, then the app follows back
        // through DataClient with an empty callback; the settle gives that request time to finish
        // before the picker is opened.
        friend.follow(StubServer.store().userIdByPhone(myPhone));
        DataClient.changeRelation(friend.userId, RelationType.FOLLOWED.getCode(), null, result -> { }, null);
        AppRun.settle(800);
        return friend;
    }

    /** Creates a group with that friend from the Message tab's Group page; returns its chat. */
    static Activity groupWith(Activity tabs, String nick) {
        tabs.findViewById(R.id.message_tab).performClick();
        AppRun.settle(500);
        tabs.findViewById(R.id.group_tab).performClick();
        AppRun.settle(500);
        tabs.findViewById(R.id.textview_create_group).performClick();
        AppRun.settle(1000);
        // The create screen must have opened from the tab; otherwise the class check below fails.
        Activity create = InboxTest.opened(tabs);
        assertEquals(ChatGroupCreateActivity.class, create.getClass());

        pick(create, nick);
        Activity group = InboxTest.opened(create);
        assertEquals(ChatGroupDetailActivity.class, group.getClass());
        return group;
    }

    /** Ticks the friend of that nickname in the friend picker and confirms. */
    static void pick(Activity picker, String nick) {
        RecyclerView friends = picker.findViewById(R.id.setting_recyclerview);
        // Only rows currently laid out are searched. The first row showing the nickname is
        // clicked, and the header's button confirms the selection.
        for (int i = 0; i < friends.getChildCount(); i++) {
            if (friends.getChildAt(i) instanceof ChatGroupFriendItemView && AppRun.shown(friends.getChildAt(i)).contains(nick)) {
                friends.getChildAt(i).performClick();
                picker.findViewById(R.id.header_bar_more_operation).performClick();
                // Three seconds cover creating the group and opening its chat.
                AppRun.settle(3000);
                return;
            }
        }
        // The failure lists everything the picker showed, to make a missing friend easy to
        // diagnose.
        throw new AssertionError(nick + " is not offered: " + AppRun.shown(friends));
    }

    @Test
    public void friendInvitedFromTheGroupSettingsJoinsTheGroup() throws Exception {
        Activity tabs = InboxTest.mainTabs("13800005404");
        mutualFriend("13800005404", "13800005405", "First");
        Peer second = mutualFriend("13800005404", "13800005406", "Second");
        Activity settings = GroupSettingsTest.settingsOf(groupWith(tabs, "First"));

        RecyclerView members = settings.findViewById(R.id.recyclerview);
        for (int i = 0; i < members.getChildCount(); i++) {
            // Every cell whose text contains this label is clicked; the single add cell opens the
            // friend picker again.
            if (AppRun.shown(members.getChildAt(i)).contains("添加")) {
                members.getChildAt(i).performClick();
            }
        }
        Activity picker = InboxTest.opened(settings);
        assertEquals(ChatGroupCreateActivity.class, picker.getClass());
        pick(picker, "Second");
        // The count is read from the invited friend's own group list, so it checks the server's
        // membership rather than the owner's screen.
        JsonObject joined = second.get("group/list").getAsJsonObject().getAsJsonArray("list").get(0).getAsJsonObject();
        assertEquals("the owner, the first friend and the invited one", 3, joined.get("count").getAsInt());
    }

    @Test
    public void groupMadeFromAFriendCarriesMessagesToThem() throws Exception {
        Activity tabs = InboxTest.mainTabs("13800005401");
        Peer friend = mutualFriend("13800005401", "13800005402", "Buddy");
        Activity group = groupWith(tabs, "Buddy");

        PrivateChatTest.type(group, "welcome to the group");
        assertNotNull(String.valueOf(friend.frames), friend.await("groupchat", "content", "welcome to the group"));
        assertTrue(AppRun.shown(group.getWindow().getDecorView()).contains("welcome to the group"));
    }

    @Test
    public void tappingAMembersAvatarInTheGroupOpensThatMembersProfile() throws Exception {
        // The app's one socket outlives a test under the token it connected with; this user's opens anew.
        DataClient.disconnectSocket();
        // First waits for the old socket to leave OPEN, then for the new user's socket to reach
        // OPEN. Both results are ignored and only limit how long the test waits.
        AppRun.await(() -> SocketManager.getInstance().getSocketState() != SocketState.OPEN, 3000);
        Activity tabs = InboxTest.mainTabs("13800005407");
        AppRun.await(() -> SocketManager.getInstance().getSocketState() == SocketState.OPEN, 3000);
        Peer friend = mutualFriend("13800005407", "13800005408", "Pal");
        Activity group = groupWith(tabs, "Pal");
        // The friend is in exactly one group, so the first entry's id is that group's gid.
        int gid = friend.get("group/list").getAsJsonObject().getAsJsonArray("list").get(0).getAsJsonObject().get("id").getAsInt();

        friend.send("{\"t\":\"groupchatsent\",\"gid\":" + gid + ",\"chattype\":0,\"content\":\"hello everyone\",\"localid\":\"g1\"}");
        AppRun.settle(1500);
        RecyclerView messages = group.findViewById(R.id.comment_recycler_view);
        View row = null;
        for (int i = 0; i < messages.getChildCount(); i++) {
            if (AppRun.shown(messages.getChildAt(i)).contains("hello everyone")) {
                // The last row showing the message is kept, and its left avatar is clicked.
                row = messages.getChildAt(i);
            }
        }
        assertNotNull(AppRun.shown(messages).toString(), row);
        row.findViewById(R.id.left_avatar_view).performClick();

        // getNextStartedActivity reads the intent without launching it, so the target class and
        // EXTRA_ID can be compared with the friend's id.
        Intent started = shadowOf(group).getNextStartedActivity();
        assertNotNull("the avatar opens a profile", started);
        assertEquals(OtherUserProfileActivity.class.getName(), started.getComponent().getClassName());
        assertEquals(friend.userId, started.getIntExtra(OtherUserProfileActivity.EXTRA_ID, 0));
    }

    @Test
    public void ownerOfFiveGroupsIsToldTheLimitInsteadOfCreatingAnother() {
        Activity tabs = InboxTest.mainTabs("13800005403");
        for (int i = 0; i < 5; i++) {
            // Five groups are made directly through DataClient, without the UI, so the create
            // button meets the limit when asked for another.
            DataClient.createGroup("group " + i, "", "", result -> { }, null);
        }
        AppRun.settle(1000);
        tabs.findViewById(R.id.message_tab).performClick();
        AppRun.settle(500);
        tabs.findViewById(R.id.group_tab).performClick();
        AppRun.settle(500);
        tabs.findViewById(R.id.textview_create_group).performClick();
        AppRun.settle(1000);

        Intent started = shadowOf(tabs).getNextStartedActivity();
        // Passes if nothing started, or if something other than the create screen started. The
        // refusal must then be a dialog whose text contains the limit message.
        assertTrue(String.valueOf(started), started == null
                || !ChatGroupCreateActivity.class.getName().equals(started.getComponent().getClassName()));
        Dialog refusal = ShadowDialog.getLatestDialog();
        assertNotNull(refusal);
        List<String> seen = AppRun.shown(refusal.getWindow().getDecorView());
        assertTrue(seen.toString(), seen.contains("Group limit reached"));
    }
}
