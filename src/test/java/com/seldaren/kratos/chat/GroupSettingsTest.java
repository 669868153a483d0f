package com.seldaren.kratos.chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.seldaren.kratos.AppRun;
import com.seldaren.kratos.R;
import com.seldaren.kratos.view.activity.ChatGroupSetActivity;
import com.seldaren.kratos.view.activity.GroupCessionActivity;
import com.seldaren.kratos.view.customview.ChatGroupFriendItemView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import stubserver.StubServer;

/** Group settings and ownership transfer (job 55), from the group chat's settings button. */
@RunWith(RobolectricTestRunner.class)
public class GroupSettingsTest {

    @Test
    public void ownerHandsTheGroupToAMemberAndLeavesIt() throws Exception {
        Activity tabs = InboxTest.mainTabs("13800005501");
        Peer friend = GroupChatTest.mutualFriend("13800005501", "13800005502", "Heir");
        Activity group = GroupChatTest.groupWith(tabs, "Heir");

        group.findViewById(R.id.setting_button).performClick();
        Activity settings = InboxTest.opened(group);
        assertEquals(ChatGroupSetActivity.class, settings.getClass());
        RecyclerView members = (RecyclerView) settings.findViewById(R.id.recyclerview);
        members.scrollToPosition(members.getAdapter().getItemCount() - 1);
        AppRun.settle(300);
        TextView exit = (TextView) settings.findViewById(R.id.textview_exit_group);
        assertEquals(settings.getString(R.string.exit_group_turn_holder), exit.getText().toString());
        settings.findViewById(R.id.layout_exit_group).performClick();
        Activity cession = InboxTest.opened(settings);
        assertEquals(GroupCessionActivity.class, cession.getClass());
        ChatGroupFriendItemView heir = InboxTest.find(cession.findViewById(R.id.setting_recyclerview), ChatGroupFriendItemView.class);
        assertTrue(AppRun.shown(heir).toString(), AppRun.shown(heir).contains("Heir"));
        heir.performClick();
        AlertDialog confirm = (AlertDialog) ShadowDialog.getLatestDialog();
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AppRun.settle(1000);

        int me = StubServer.store().userIdByPhone("13800005501");
        assertNotNull(friend.await("groupchat", "content", "user" + me + " left the group"));
        JsonObject owned = friend.get("group/list").getAsJsonObject().getAsJsonArray("list").get(0).getAsJsonObject();
        assertEquals("the heir owns the group", 1, owned.get("level").getAsInt());
        assertEquals("and the old owner has left it", 1, owned.get("count").getAsInt());
    }
}
