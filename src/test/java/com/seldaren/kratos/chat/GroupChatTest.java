package com.seldaren.kratos.chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;

import com.seldaren.kratos.AppRun;
import com.seldaren.kratos.R;
import com.seldaren.kratos.data.api.DataClient;
import com.seldaren.kratos.data.api.response.RelationType;
import com.seldaren.kratos.view.activity.ChatGroupCreateActivity;
import com.seldaren.kratos.view.activity.ChatGroupDetailActivity;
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
        Activity create = InboxTest.opened(tabs);
        assertEquals(ChatGroupCreateActivity.class, create.getClass());

        ChatGroupFriendItemView friend = InboxTest.find(create.findViewById(R.id.setting_recyclerview), ChatGroupFriendItemView.class);
        assertTrue(AppRun.shown(friend).toString(), AppRun.shown(friend).contains(nick));
        friend.performClick();
        create.findViewById(R.id.header_bar_more_operation).performClick();
        AppRun.settle(3000);
        Activity group = InboxTest.opened(create);
        assertEquals(ChatGroupDetailActivity.class, group.getClass());
        return group;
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
    public void ownerOfFiveGroupsIsToldTheLimitInsteadOfCreatingAnother() {
        Activity tabs = InboxTest.mainTabs("13800005403");
        for (int i = 0; i < 5; i++) {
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
        assertTrue(String.valueOf(started), started == null
                || !ChatGroupCreateActivity.class.getName().equals(started.getComponent().getClassName()));
        Dialog refusal = ShadowDialog.getLatestDialog();
        assertNotNull(refusal);
        List<String> seen = AppRun.shown(refusal.getWindow().getDecorView());
        assertTrue(seen.toString(), seen.contains("Group limit reached"));
    }
}
