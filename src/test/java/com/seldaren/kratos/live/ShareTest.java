/*
 * Checks three ways a viewer shares the room being watched. An item in the share sheet leaves the
 * viewer with 10 coins on the server. The screenshot icon opens the share panel with a saved image
 * path in its arguments. The panel's recent-chat row sends a room link over the socket to a mutual
 * follower. Each test keeps its Watching in a field so that the @After method can pause, stop and
 * destroy that room's activity.
 */
package com.seldaren.kratos.live;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.app.Fragment;
import android.content.pm.PackageInfo;
import android.view.View;

import com.seldaren.kratos.AppRun;
import com.seldaren.kratos.R;
import com.seldaren.kratos.view.customview.SpecialAndLaststItemView;
import com.seldaren.kratos.view.fragment.LiveShareFragment;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;

/** Sharing a room (job 21): to QZone for the share reward, and a screenshot of it. */
@RunWith(RobolectricTestRunner.class)
public class ShareTest {

    private Watching w;

    /** The room closes after each test, so no earlier room hears this one's share. */
    @After
    public void leaveRoom() {
        // live is null when the room never opened, so only a started controller is torn down.
        if (w != null && w.live != null) {
            w.live.pause().stop().destroy();
        }
    }

    /** The phone has that app, as a share target needs. */
    static void installed(String packageName) {
        // Robolectric's shadow package manager then reports a package with this name to the app as
        // present.
        PackageInfo info = new PackageInfo();
        info.packageName = packageName;
        Shadows.shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(info);
    }

    @Test
    public void aRoomSharedToQZoneEarnsTheShareReward() {
        installed("com.tencent.mobileqq");
        w = Watching.inRoom("Share me");
        Watching.tap(w.fragment().getView().findViewById(R.id.share_icon));
        // The share icon opens a dialog sheet, and ShadowDialog hands back the one shown most
        // recently.
        Dialog sheet = ShadowDialog.getLatestDialog();
        Watching.tap(Watching.withText(sheet.getWindow().getDecorView(), "QQ空间"));
        AppRun.settle(1000);
        // After the share and a 1000 ms settle, the viewer's coin total on the server must read
        // 10.
        assertEquals(10, Watching.store().coins(w.viewer));
    }

    @Test
    public void theScreenshotIconOpensTheSharePanelWithTheShot() {
        w = Watching.inRoom("Picture me");
        Watching.tap(w.fragment().getView().findViewById(R.id.cut_screen_shot));
        AppRun.settle(500);
        Fragment panel = w.activity().getFragmentManager().findFragmentById(R.id.share_live_layout);
        assertTrue("the share panel opens: " + panel, panel instanceof LiveShareFragment);
        // The panel receives the screenshot file path under the screen_path argument. A file with
        // length above zero shows the shot was written, and the path serves as the failure
        // message.
        String path = panel.getArguments().getString("screen_path");
        assertTrue(path, new java.io.File(path).length() > 0);
        assertTrue(panel.getView().findViewById(R.id.layout_share_live_story).isShown());
    }

    @Test
    public void aRoomSharedIntoARecentChatReachesThatFriend() {
        w = Watching.inRoom("Tell a friend");
        // The friend and the viewer follow each other and the friend then chats first, so the
        // viewer has a recent conversation with a mutual follower for the panel to offer.
        int friendId = Watching.store().addUser(null, "Friend");
        Watching.store().follow(w.viewer, friendId);
        Watching.store().follow(friendId, w.viewer);
        OtherUser friend = OtherUser.connect(friendId)
                .send("chat", "toid", w.viewer, "chattype", 0, "content", "are you watching?", "localid", "f1");
        AppRun.settle(1000);
        Watching.tap(w.fragment().getView().findViewById(R.id.share_icon));
        Dialog sheet = ShadowDialog.getLatestDialog();
        Watching.tap(Watching.withText(sheet.getWindow().getDecorView(), "聊天"));
        Fragment panel = w.activity().getFragmentManager().findFragmentById(R.id.share_live_layout);
        assertTrue("the share panel opens: " + panel, panel instanceof LiveShareFragment);
        // ReplayTest.find looks in the panel for a view of this class, which here is the
        // recent-chat row with its send button.
        View chat = ReplayTest.find(panel.getView(), SpecialAndLaststItemView.class);
        assertNotNull("the recent chat is offered", chat);
        Watching.tap(chat.findViewById(R.id.send));
        AppRun.settle(1500);
        // The friend's socket must have received a chat frame whose text contains this room's
        // path, and the full received list is printed on failure.
        assertTrue(String.valueOf(friend.received), friend.received.stream()
                .anyMatch(f -> f.contains("\"t\":\"chat\"") && f.contains("/room/" + w.roomId)));
    }
}
