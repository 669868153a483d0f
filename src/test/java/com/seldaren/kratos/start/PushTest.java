/*
 * Delivers push messages by sending the push service's broadcast, with action 10001 and a JSON
 * payload, then checks the notifications the app posts and the intents their taps carry. Chat
 * pushes are posted under the sender's user id and open ChatDetailActivity by way of
 * MainTabPageActivity. A live-room push is posted under RoomInfoPushHandler.NOTIFY_ID and opens
 * LiveActivity directly. Most tests pause and stop the main tabs first, since nothing is posted
 * while they are open. One test sends a real chat through the stub server and replays the push it
 * recorded for this install's client id.
 */
package com.seldaren.kratos.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import com.igexin.sdk.PushManager;
import com.seldaren.kratos.AppRun;
import com.seldaren.kratos.data.api.response.LiveRoomType;
import com.seldaren.kratos.data.cache.AppPrefs;
import com.seldaren.kratos.receiver.deeplink.RoomInfoPushHandler;
import com.seldaren.kratos.view.activity.BaseActivity;
import com.seldaren.kratos.view.activity.ChatDetailActivity;
import com.seldaren.kratos.view.activity.LiveActivity;
import com.seldaren.kratos.view.activity.MainTabPageActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.List;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

import stubserver.StubServer;

/** Push notifications through the push service's broadcast and PushDispatcher (job 81). */
@RunWith(RobolectricTestRunner.class)
public class PushTest {

    @Before
    public void freshProcess() {
        Steps.freshProcess();
    }

    /** The push service hands the app a message, as its broadcast does. */
    private static void push(String uri) {
        // Builds the smallest payload, a JSON object holding only uri. The uri is pasted in
        // without escaping, so it must not contain a quote or a backslash.
        pushMessage("{\"uri\":\"" + uri + "\"}");
    }

    private static void pushMessage(String json) {
        Application app = RuntimeEnvironment.getApplication();
        // setPackage limits the broadcast to this app. The payload travels as UTF-8 bytes under
        // the extra named payload.
        app.sendBroadcast(new Intent(PushManager.ACTION).setPackage(app.getPackageName()).putExtra("action", 10001)
                .putExtra("payload", json.getBytes(StandardCharsets.UTF_8)));
        // The tests read notifications right after this, so the receiver's work must be done by
        // the time settle returns.
        AppRun.settle(300);
    }

    private static NotificationManager notifications() {
        return (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
    }

    @Test
    public void aChatPushInTheBackgroundNotifiesAndItsTapOpensTheChat() {
        AppRun.server();
        int from = StubServer.store().addUser("13900000812", "Ann");
        // The user had the app open, then left it for the home screen.
        Steps.mainTabs("13900000811").pause().stop();
        push("seldaren://chat/" + from + "?nickName=Ann&content=hello&fs=0");
        // Chat notifications are found by the sender's id, so pushes from different people are
        // posted under different ids.
        Notification shown = shadowOf(notifications()).getNotification(from);
        assertNotNull(shown);
        assertTrue(shadowOf(shown).getContentTitle().toString().contains("Ann"));
        assertEquals("hello", shadowOf(shown).getContentText().toString());

        // The saved intent is what a tap would start. Starting it shows the tap lands on the main
        // tabs, which then start the chat screen.
        Intent tapped = shadowOf(shown.contentIntent).getSavedIntent();
        Activity tabs = AppRun.start(tapped).get();
        assertEquals(MainTabPageActivity.class, tabs.getClass());
        Intent chat = shadowOf(tabs).getNextStartedActivity();
        assertEquals(ChatDetailActivity.class.getName(), chat.getComponent().getClassName());
    }

    @Test
    public void hidingGroupNotificationsStillNotifiesAPrivateChat() {
        AppRun.server();
        int from = StubServer.store().addUser("13900000832", "Di");
        ActivityController<? extends Activity> tabs = Steps.mainTabs("13900000831");
        // The group setting is set while the tabs are open, before they go to the background. This
        // chat is one-to-one, so the setting must not hide it.
        AppPrefs.setHideGroupMessageNotify(true);
        tabs.pause().stop();
        push("seldaren://chat/" + from + "?nickName=Di&content=hello&fs=0");
        Notification shown = shadowOf(notifications()).getNotification(from);
        assertNotNull(shown);
        assertEquals("hello", shadowOf(shown).getContentText().toString());
    }

    @Test
    public void aChatWithAnAmpersandNotifiesItWholeAndItsTapOpensTheChat() {
        AppRun.server();
        int from = StubServer.store().addUser("13900000834", "Ed");
        Steps.mainTabs("13900000833").pause().stop();
        // The content is percent-encoded. %26 is an ampersand that must not split the query into
        // parameters, and the notification must show the decoded text.
        push("seldaren://chat/" + from + "?nickName=Ed&content=salt%20%26%20pepper&fs=0");
        Notification shown = shadowOf(notifications()).getNotification(from);
        assertNotNull(shown);
        assertEquals("salt & pepper", shadowOf(shown).getContentText().toString());

        Activity tabs = AppRun.start(shadowOf(shown.contentIntent).getSavedIntent()).get();
        Intent chat = shadowOf(tabs).getNextStartedActivity();
        assertEquals(ChatDetailActivity.class.getName(), chat.getComponent().getClassName());
    }

    @Test
    public void aChatIsPushedToTheDeviceTheUserRegistered() throws IOException {
        AppRun.server();
        int owner = StubServer.store().addUser("13900000818", "Cy");
        String roomId = StubServer.store().startRoom(owner, "Talk");
        Activity tabs = Steps.mainTabs("13900000817").get();
        // Entering a room starts the push service, which gives this install its client id; the app registers it.
        ((BaseActivity) tabs).getFightManager().openLiveRoom(tabs, roomId, owner, LiveRoomType.NORMAL, false, "");
        ActivityController<? extends Activity> live = AppRun.next(tabs);
        // This wait lets the registered client id reach the server before the chat is sent, so the
        // server can address the push to it.
        AppRun.settle(1000);
        // Cy writes to this user from another phone; the server pushes the chat to this device.
        RequestBody chat = new FormBody.Builder().add("userToId", String.valueOf(AppPrefs.getUser().getUserId()))
                .add("content", "see you").build();
        // The chat is posted straight to the stub server under the owner's token, bypassing the
        // app. The host is joined to the path with no slash, so it carries the trailing one.
        new OkHttpClient().newCall(new Request.Builder().url("https://" + StubServer.host() + "chat")
                .header("token", StubServer.store().signIn(owner)).post(chat).build()).execute().close();
        // Exactly one push must be recorded for the client id the app stored. Its body is then
        // replayed as the push service would deliver it.
        List<String> pushes = StubServer.store().pushesTo(AppPrefs.getPushClientId());
        assertEquals(1, pushes.size());
        // The live screen goes to the background before the push arrives, since no notification is
        // posted while the app is open.
        live.pause().stop();
        pushMessage(pushes.get(0));
        Notification shown = shadowOf(notifications()).getNotification(owner);
        assertNotNull(shown);
        assertEquals("see you", shadowOf(shown).getContentText().toString());
    }

    @Test
    public void noPushIsShownWhileTheAppIsOpen() {
        AppRun.server();
        int from = StubServer.store().addUser("13900000814", "Bo");
        Steps.mainTabs("13900000813");
        push("seldaren://chat/" + from + "?nickName=Bo&content=hi&fs=0");
        // No notification of any id may be posted.
        assertEquals(0, shadowOf(notifications()).size());
    }

    @Test
    public void aLivePushInTheBackgroundOpensThatRoom() {
        AppRun.server();
        int owner = StubServer.store().addUser("13900000816", "Star");
        String roomId = StubServer.store().startRoom(owner, "Singing");
        Steps.mainTabs("13900000815").pause().stop();
        // Here the content parameter becomes the notification title, and the room id and owner
        // from the uri become extras on the tap intent.
        pushMessage("{\"uri\":\"seldaren://roomInfo/" + roomId + "?roomOwnerId=" + owner + "&content=Star%20is%20live&sound=0\","
                + "\"nickName\":\"Star\",\"avatar\":\"\",\"roomDesc\":\"Singing\"}");
        Notification shown = shadowOf(notifications()).getNotification(RoomInfoPushHandler.NOTIFY_ID);
        assertNotNull(shown);
        assertEquals("Star is live", shadowOf(shown).getContentTitle().toString());
        Intent room = shadowOf(shown.contentIntent).getSavedIntent();
        assertEquals(LiveActivity.class.getName(), room.getComponent().getClassName());
        assertEquals(roomId, room.getStringExtra("extra_key_room_id"));
        assertEquals(owner, room.getIntExtra("extra_key_room_owner_id", 0));
    }
}
