/*
 * Checks three ways the app guards a signed-in session, each starting from the reset the @Before
 * step makes. In the first, a second socket for the same user raises a notice whose button clears
 * the token, finishes the tabs and starts MainActivity. In the second, a seal applied on the stub
 * server shows a notice and sets the hidden-user flag, and both still hold after a restart. In the
 * third, logging out on one phone drops only that phone's token. The first two tests reach the
 * main tabs through Steps.mainTabs and settle before asserting, so socket events have reached the
 * main thread.
 */
package com.seldaren.kratos.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;

import com.seldaren.kratos.AppRun;
import com.seldaren.kratos.KratosApplication;
import com.seldaren.kratos.R;
import com.seldaren.kratos.data.cache.AppPrefs;
import com.seldaren.kratos.view.activity.BaseActivity;
import com.seldaren.kratos.view.activity.MainActivity;
import com.seldaren.kratos.view.fragment.SplashFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.IOException;
import java.time.Duration;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okhttp3.ws.WebSocket;
import okhttp3.ws.WebSocketCall;
import okhttp3.ws.WebSocketListener;
import okio.Buffer;
import stubserver.StubServer;

/** Session guard: signed in elsewhere, sealed account, log out (job 6). */
@RunWith(RobolectricTestRunner.class)
public class SessionGuardTest {

    /**
     * Runs before every test, so no event bus subscriber or socket connection left by an earlier
     * test answers this test's events.
     */
    @Before
    public void freshProcess() {
        Steps.freshProcess();
    }

    /** The same account comes online on another phone: that phone opens its own socket. */
    private static void anotherPhoneComesOnline(int userId) {
        // The token comes from the stub store's signIn for the same user id, and the imei header
        // differs from this phone's, so the server sees a second device for one account.
        Request request = new Request.Builder().url("https://" + StubServer.host() + "websocket")
                .header("token", StubServer.store().signIn(userId)).header("imei", "another-phone").build();
        // The listener ignores every event because the socket only has to be open on the server;
        // onMessage still closes each body it is handed.
        WebSocketCall.create(new OkHttpClient(), request).enqueue(new WebSocketListener() {
            @Override
            public void onOpen(WebSocket webSocket, Response response) {
            }

            @Override
            public void onFailure(IOException e, Response response) {
            }

            @Override
            public void onMessage(ResponseBody message) throws IOException {
                message.close();
            }

            @Override
            public void onPong(Buffer payload) {
            }

            @Override
            public void onClose(int code, String reason) {
            }
        });
    }

    @Test
    public void signingInOnAnotherPhoneSignsThisOneOut() {
        Activity tabs = Steps.mainTabs("13900000061").get();
        // Lets this phone's own socket connect before the other phone appears, so the notice has a
        // connection to arrive on.
        AppRun.settle(1000);
        anotherPhoneComesOnline(AppPrefs.getUser().getUserId());
        AppRun.settle(1000);
        Dialog notice = ShadowDialog.getLatestDialog();
        assertNotNull(notice);
        assertTrue(notice.isShowing());
        assertTrue(AppRun.shown(notice.getWindow().getDecorView()).contains(tabs.getString(R.string.log_in_on_another_device)));
        // The notice's first button signs out: afterwards the stored token is empty, the tabs are
        // finishing and the next started activity is MainActivity.
        notice.findViewById(R.id.alert_button1_tv).performClick();
        AppRun.settle(500);
        assertTrue(AppPrefs.getUserToken().isEmpty());
        assertTrue(tabs.isFinishing());
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void aSealedAccountIsToldSoOverTheOpenScreen() {
        Activity tabs = Steps.mainTabs("13900000062").get();
        AppRun.settle(1000);
        // The app takes no action of its own here: the seal made on the stub server has to reach
        // the open tabs within the settle time.
        StubServer.seal(AppPrefs.getUser().getUserId());
        AppRun.settle(1000);
        Dialog notice = ShadowDialog.getLatestDialog();
        assertNotNull(notice);
        assertTrue(notice.isShowing());
        assertTrue(AppRun.shown(notice.getWindow().getDecorView()).contains(tabs.getString(R.string.user_sealed_title)));
        assertTrue(KratosApplication.isHiddenUser());

        // The app starts again: the server still answers this user as sealed, past the next ping.
        Steps.freshProcess();
        // There is no new sign-in, so the session stored before the restart is the one the splash
        // enters with.
        Activity main = AppRun.launch().get();
        ((SplashFragment) main.getFragmentManager().findFragmentById(R.id.container)).enterApp();
        AppRun.next(main);
        // Advances the main looper's clock by 21 seconds so the app's timed ping falls inside this
        // span, and the seal must still hold after it.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(21));
        AppRun.settle(1000);
        assertTrue(KratosApplication.isHiddenUser());
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void loggingOutOnOnePhoneKeepsTheOtherSignedIn() {
        Activity tabs = Steps.mainTabs("13900000063").get();
        String thisPhone = AppPrefs.getUserToken();
        // The same user now has two tokens: this phone's from the sign-in, and a second one issued
        // directly by the stub store, as another phone would get it.
        String otherPhone = StubServer.store().signIn(AppPrefs.getUser().getUserId());
        BaseActivity.logout(tabs);
        // Logout finishes off the test thread, so the store is polled for up to 5000 ms until this
        // token is gone; only then is the other token checked as still signed in.
        assertTrue(AppRun.await(() -> !StubServer.store().signedIn(thisPhone), 5000));
        assertTrue(StubServer.store().signedIn(otherPhone));
    }
}
