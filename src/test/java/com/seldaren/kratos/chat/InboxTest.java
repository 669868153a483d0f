/*
 * Drives the app from sign-in to the main tabs, then checks what the Message tab shows after other
 * users act through Peer and the server's store. mainTabs and opened are shared helpers that
 * PrivateChatTest also calls. find walks the view tree for the first shown view of a class. Each
 * test calls AppRun.settle before reading the screen, so a frame sent just before a tap has time
 * to reach the inbox.
 */
package com.seldaren.kratos.chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Fragment;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import com.seldaren.kratos.AppRun;
import com.seldaren.kratos.R;
import com.seldaren.kratos.view.activity.LiveAlertActivity;
import com.seldaren.kratos.view.activity.MainTabPageActivity;
import com.seldaren.kratos.view.activity.UnFollowSessionDetailActivity;
import com.seldaren.kratos.view.customview.OtherSessionDetailItemView;
import com.seldaren.kratos.view.customview.SessionDetailItemView;
import com.seldaren.kratos.view.fragment.SplashFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.List;

import stubserver.StubServer;

/** The inbox (job 50): the Message tab lists the chats that came in over the socket. */
@RunWith(RobolectricTestRunner.class)
public class InboxTest {

    /**
     * Signs in, starts the app and skips the splash to the main tabs, as a returning user does; the
     * finished splash activity is destroyed, as the system would.
     */
    static Activity mainTabs(String phone) {
        AppRun.signInByPhone(phone);
        ActivityController<? extends Activity> main = AppRun.launch();
        Fragment shown = main.get().getFragmentManager().findFragmentById(R.id.container);
        // The launch must show the splash fragment first; the failure message names whatever
        // fragment was there instead, or null.
        assertTrue(String.valueOf(shown), shown instanceof SplashFragment);
        // Tapping show_time leaves the splash: the launch activity finishes and starts the tabs.
        main.get().findViewById(R.id.show_time).performClick();
        assertTrue(main.get().isFinishing());
        // The finished launcher is taken through the rest of its lifecycle before AppRun.next
        // picks up the activity it started.
        main.pause().stop().destroy();
        Activity tabs = AppRun.next(main.get()).get();
        assertEquals(MainTabPageActivity.class, tabs.getClass());
        return tabs;
    }

    /** Starts the activity that the given one started last, as the system would. */
    static Activity opened(Activity from) {
        // Robolectric's shadow consumes an intent the activity started; null means it started
        // nothing, which fails the test here.
        Intent last = shadowOf(from).getNextStartedActivity();
        assertNotNull("nothing was opened", last);
        return AppRun.start(last).get();
    }

    /** The first shown view of that type under root, or null. */
    static <T extends View> T find(View root, Class<T> type) {
        // Depth-first and pre-order: a matching view counts only if it is shown, otherwise the
        // search goes on into its children.
        if (type.isInstance(root) && root.isShown()) {
            return type.cast(root);
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                T found = find(((ViewGroup) root).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        // Reached when nothing in the subtree matches, including a single non-group view of
        // another type.
        return null;
    }

    @Test
    public void strangersMessageLandsInTheUnfollowedFolderWhichOpensToTheSender() throws Exception {
        Activity tabs = mainTabs("13800005001");
        Peer stranger = Peer.online("13800005002", "Penpal");
        int me = StubServer.store().userIdByPhone("13800005001");
        // The frame is addressed to the app user by id, with chattype 0 and a localid; nothing in
        // this test makes the app user follow this peer.
        stranger.send("{\"t\":\"chat\",\"toid\":" + me + ",\"chattype\":0,\"content\":\"are you there\",\"localid\":\"q1\"}");
        // Gives the app's socket time to receive the frame before the tab is opened.
        AppRun.settle(1500);

        tabs.findViewById(R.id.message_tab).performClick();
        AppRun.settle(1000);
        // On failure the message lists every text shown on the screen, so a wrong layout is
        // visible in the report.
        OtherSessionDetailItemView folder = find(tabs.getWindow().getDecorView(), OtherSessionDetailItemView.class);
        assertNotNull(AppRun.shown(tabs.getWindow().getDecorView()).toString(), folder);
        List<String> row = AppRun.shown(folder);
        // The folder row shows the latest message as nick, colon, content, here "Penpal:are you
        // there".
        assertTrue(row.toString(), row.contains("Penpal:are you there"));

        folder.performClick();
        // The folder opens the unfollowed sessions screen, which must name the sender.
        Activity strangers = AppRun.next(tabs).get();
        assertEquals(UnFollowSessionDetailActivity.class, strangers.getClass());
        List<String> seen = AppRun.shown(strangers.getWindow().getDecorView());
        assertTrue(seen.toString(), seen.contains("Penpal"));
    }

    @Test
    public void followedAnchorGoingLiveAlertsTheInboxWhoseRowListsTheAlert() throws Exception {
        // The same fan as the other test: the app keeps one signed-in user's socket and store per run.
        Activity tabs = mainTabs("13800005001");
        Peer anchor = Peer.online("13800005004", "Star");
        int me = StubServer.store().userIdByPhone("13800005001");
        // Following is written straight into the store, so only the anchor going live comes over
        // the socket.
        StubServer.store().follow(me, anchor.userId);
        // Going live takes two posts: precreate answers with a roomId in its data, and create
        // starts that room with a description.
        String roomId = anchor.post("room/precreate").getAsJsonObject().get("roomId").getAsString();
        anchor.post("room/create", "roomId", roomId, "description", "Evening songs");
        AppRun.settle(1500);
        // The store holds exactly one notice for the fan: the anchor's nick followed by "is live".
        assertEquals(List.of("Star is live"), StubServer.store().noticesOf(me));

        tabs.findViewById(R.id.message_tab).performClick();
        AppRun.settle(1000);
        SessionDetailItemView row = find(tabs.getWindow().getDecorView(), SessionDetailItemView.class);
        assertNotNull(AppRun.shown(tabs.getWindow().getDecorView()).toString(), row);
        assertTrue(AppRun.shown(row).toString(), AppRun.shown(row).contains("Star is live"));
        // The tap goes to the row's item_container. The intent it starts is run through opened
        // rather than AppRun.next.
        row.findViewById(R.id.item_container).performClick();
        Activity alerts = opened(tabs);
        assertEquals(LiveAlertActivity.class, alerts.getClass());
        // Gives the alert screen time to load, after which it must show both the anchor's nick and
        // the room description.
        AppRun.settle(500);
        List<String> seen = AppRun.shown(alerts.getWindow().getDecorView());
        assertTrue(seen.toString(), seen.contains("Star") && seen.contains("Evening songs"));
    }
}
