/*
 * Checks one-to-one chat between the app user and a Peer. The chat screen is opened directly by
 * intent; type fills the input and sends; the Peer's frames show what the server delivered.
 * Offline is simulated by clearing Robolectric's active network info. A failed message then shows
 * a resend view, and tapping it sends again once the network is back. Each test uses its own pair
 * of phone numbers, so users do not collide in the store.
 */
package com.seldaren.kratos.chat;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;
import android.widget.EditText;

import com.google.gson.JsonObject;
import com.seldaren.kratos.AppRun;
import com.seldaren.kratos.R;
import com.seldaren.kratos.view.activity.ChatDetailActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

/** Private chat (job 51): messages go out over the app's socket and come in on it. */
@RunWith(RobolectricTestRunner.class)
public class PrivateChatTest {

    /**
     * Sends through the screen's own input and button, then waits 1.5 seconds so the socket and
     * the message list can update.
     */
    static void type(Activity chat, String text) {
        ((EditText) chat.findViewById(R.id.comment_edit)).setText(text);
        chat.findViewById(R.id.send_button).performClick();
        AppRun.settle(1500);
    }

    @Test
    public void textMessageReachesTheOtherUserAndTheirAnswerIsShown() throws Exception {
        Activity tabs = InboxTest.mainTabs("13800005101");
        Peer friend = Peer.online("13800005102", "Friend");
        Activity chat = AppRun.start(ChatDetailActivity.createIntent(tabs, friend.userId, 0)).get();

        type(chat, "hello over the socket");
        // On failure the message lists every frame the friend received.
        JsonObject received = friend.await("chat", "content", "hello over the socket");
        assertNotNull(String.valueOf(friend.frames), received);

        // The answer goes to the from_id on the delivered frame, which identifies the app user.
        friend.send("{\"t\":\"chat\",\"toid\":" + received.get("from_id").getAsInt()
                + ",\"chattype\":0,\"content\":\"hi back\",\"localid\":\"p1\"}");
        AppRun.settle(1500);
        List<String> seen = AppRun.shown(chat.getWindow().getDecorView());
        assertTrue(seen.toString(), seen.contains("hello over the socket") && seen.contains("hi back"));
        // Only a failed message offers resend, so that text must be absent after a successful
        // delivery.
        assertFalse("a delivered message offers no resend", seen.contains("resend"));
    }

    @Test
    public void messageTypedOfflineIsMarkedFailedAndItsResendDeliversIt() {
        Activity tabs = InboxTest.mainTabs("13800005103");
        Peer friend = Peer.online("13800005104", "Friend");
        Activity chat = AppRun.start(ChatDetailActivity.createIntent(tabs, friend.userId, 0)).get();
        ConnectivityManager connectivity = (ConnectivityManager) chat.getSystemService(Context.CONNECTIVITY_SERVICE);
        // The current network info is saved so it can be restored after the offline step.
        NetworkInfo network = connectivity.getActiveNetworkInfo();

        // With no active network the app sees itself as offline.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        type(chat, "sent while offline");
        // await waits its full 5 seconds before returning null, showing that nothing reached the
        // friend.
        assertNull(friend.await("chat", "content", "sent while offline"));
        View resend = chat.findViewById(R.id.resend);
        assertTrue(AppRun.shown(chat.getWindow().getDecorView()).toString(), resend.isShown());

        // Restoring the saved network lets the resend go out over the socket.
        shadowOf(connectivity).setActiveNetworkInfo(network);
        resend.performClick();
        AppRun.settle(1500);
        assertNotNull(friend.await("chat", "content", "sent while offline"));
        // Once delivered, the message hides its resend view.
        assertFalse(chat.findViewById(R.id.resend).isShown());
    }

    @Test
    public void resendWhileStillOfflineLeavesTheMessageFailed() {
        Activity tabs = InboxTest.mainTabs("13800005105");
        Peer friend = Peer.online("13800005106", "Friend");
        Activity chat = AppRun.start(ChatDetailActivity.createIntent(tabs, friend.userId, 0)).get();
        ConnectivityManager connectivity = (ConnectivityManager) chat.getSystemService(Context.CONNECTIVITY_SERVICE);

        shadowOf(connectivity).setActiveNetworkInfo(null);
        type(chat, "still offline");
        // The network is not restored here, so the resend fails again and the view stays shown.
        chat.findViewById(R.id.resend).performClick();
        AppRun.settle(1500);
        assertTrue(AppRun.shown(chat.getWindow().getDecorView()).toString(), chat.findViewById(R.id.resend).isShown());
    }
}
