/*
 * Robolectric tests of the app's real-time socket, each run against the stub server. In each test
 * a fresh user reaches the main tabs, and then the server either pushes something or drops the
 * connection. The test then settles the main looper and checks what the screen shows or which
 * frames the server recorded from that user. Heartbeat and reconnect timers are driven by
 * advancing the main looper's clock with idleFor rather than by waiting in real time.
 */
package com.seldaren.kratos.start;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;

import com.seldaren.kratos.AppRun;
import com.seldaren.kratos.data.api.DataClient;
import com.seldaren.kratos.data.api.socket.SocketState;
import com.seldaren.kratos.data.cache.AppPrefs;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowWindowManagerImpl;

import java.time.Duration;
import java.util.Collections;
import java.util.List;
import java.util.stream.Collectors;
import android.view.View;

import stubserver.StubServer;

/**
 * The real-time channel: the socket the main tabs open, its heartbeat, its reconnect and the
 * server's alerts and float windows (job 82).
 */
@RunWith(RobolectricTestRunner.class)
public class RealtimeChannelTest {

    /**
     * Every test starts from Steps.freshProcess, so it assumes no screen or signed-in user from an
     * earlier test.
     */
    @Before
    public void freshProcess() {
        Steps.freshProcess();
    }

    @Test
    public void aServerAlertShowsOverTheOpenScreen() {
        Steps.mainTabs("13900000821");
        AppRun.settle(1000);
        StubServer.alert(AppPrefs.getUser().getUserId(), "Maintenance", "Back at six");
        AppRun.settle(1000);
        Dialog alert = ShadowDialog.getLatestDialog();
        assertNotNull(alert);
        assertTrue(alert.isShowing());
        assertTrue(AppRun.shown(alert.getWindow().getDecorView()).contains("Back at six"));
    }

    @Test
    public void theOpenChannelKeepsPingingTheServer() {
        Steps.mainTabs("13900000822");
        int me = AppPrefs.getUser().getUserId();
        AppRun.settle(500);
        // The baseline is taken after settling, so pings sent while the tabs were opening do not
        // count toward the two expected below.
        int before = Collections.frequency(StubServer.store().framesFrom(me), "p");
        // Each ping's answer arrives before the next beat.
        for (int beat = 0; beat < 2; beat++) {
            // Advancing the main looper's clock by 21 seconds lets any timer due within that span
            // run at once; the settle after it gives the ping and its answer time to pass.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(21));
            AppRun.settle(500);
        }
        // The check is for at least two more, not exactly two, so an extra ping that falls inside
        // the window does not fail the test.
        assertTrue(Collections.frequency(StubServer.store().framesFrom(me), "p") >= before + 2);
    }

    @Test
    public void aChannelTheServerDropsReconnectsAndPingsAgain() {
        Steps.mainTabs("13900000823");
        int me = AppPrefs.getUser().getUserId();
        AppRun.settle(500);
        StubServer.drop(me);
        // The drop is awaited through the client's own socket state, for up to 5 seconds, before
        // the clock is advanced for the reconnect.
        assertTrue(AppRun.await(() -> DataClient.getSocketState() == SocketState.CLOSE, 5000));
        // Six seconds of looper time lets a reconnect scheduled within that span run; OPEN is then
        // awaited.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
        assertTrue(AppRun.await(() -> DataClient.getSocketState() == SocketState.OPEN, 5000));
        // The baseline is taken after the reconnect, so the check below proves that the new socket
        // pings.
        int before = Collections.frequency(StubServer.store().framesFrom(me), "p");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(21));
        AppRun.settle(500);
        assertTrue(Collections.frequency(StubServer.store().framesFrom(me), "p") > before);
    }

    @Test
    public void aFloatWindowShowsOverTheOpenScreenForAWhile() {
        Activity tabs = Steps.mainTabs("13900000824").get();
        AppRun.settle(1000);
        StubServer.floatWindow("Double rewards tonight");
        AppRun.settle(1000);
        // The float window is looked for among the views the activity's window manager holds, not
        // among dialogs.
        ShadowWindowManagerImpl windows = Shadow.extract(tabs.getWindowManager());
        // The window that showed is the one that must go: a socket left open by an earlier test in
        // this JVM can hand the same message in again later, and that copy shows after this one.
        List<View> shown = windows.getViews().stream().filter(v -> AppRun.shown(v).contains("Double rewards tonight")).collect(Collectors.toList());
        assertFalse(shown.isEmpty());
        // After five more seconds, none of the views found above may still be held by the window
        // manager, so the window must have removed itself.
        AppRun.settle(5000);
        assertTrue(shown.stream().noneMatch(windows.getViews()::contains));
    }
}
