package com.seldaren.kratos.start;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;

import com.seldaren.kratos.AppRun;
import com.seldaren.kratos.data.cache.AppPrefs;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.Collections;

import stubserver.StubServer;

/** The real-time channel: the socket the main tabs open, its heartbeat and the server's alerts (job 82). */
@RunWith(RobolectricTestRunner.class)
public class RealtimeChannelTest {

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
        int before = Collections.frequency(StubServer.store().framesFrom(me), "p");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(41));
        AppRun.settle(500);
        assertTrue(Collections.frequency(StubServer.store().framesFrom(me), "p") >= before + 2);
    }
}
