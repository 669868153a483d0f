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
import com.seldaren.kratos.receiver.deeplink.RoomInfoPushHandler;
import com.seldaren.kratos.view.activity.ChatDetailActivity;
import com.seldaren.kratos.view.activity.LiveActivity;
import com.seldaren.kratos.view.activity.MainTabPageActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.nio.charset.StandardCharsets;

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
        pushMessage("{\"uri\":\"" + uri + "\"}");
    }

    private static void pushMessage(String json) {
        Application app = RuntimeEnvironment.getApplication();
        app.sendBroadcast(new Intent(PushManager.ACTION).setPackage(app.getPackageName()).putExtra("action", 10001)
                .putExtra("payload", json.getBytes(StandardCharsets.UTF_8)));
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
        Notification shown = shadowOf(notifications()).getNotification(from);
        assertNotNull(shown);
        assertTrue(shadowOf(shown).getContentTitle().toString().contains("Ann"));
        assertEquals("hello", shadowOf(shown).getContentText().toString());

        Intent tapped = shadowOf(shown.contentIntent).getSavedIntent();
        Activity tabs = AppRun.start(tapped).get();
        assertEquals(MainTabPageActivity.class, tabs.getClass());
        Intent chat = shadowOf(tabs).getNextStartedActivity();
        assertEquals(ChatDetailActivity.class.getName(), chat.getComponent().getClassName());
    }

    @Test
    public void noPushIsShownWhileTheAppIsOpen() {
        AppRun.server();
        int from = StubServer.store().addUser("13900000814", "Bo");
        Steps.mainTabs("13900000813");
        push("seldaren://chat/" + from + "?nickName=Bo&content=hi&fs=0");
        assertEquals(0, shadowOf(notifications()).size());
    }

    @Test
    public void aLivePushInTheBackgroundOpensThatRoom() {
        AppRun.server();
        int owner = StubServer.store().addUser("13900000816", "Star");
        String roomId = StubServer.store().startRoom(owner, "Singing");
        Steps.mainTabs("13900000815").pause().stop();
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
