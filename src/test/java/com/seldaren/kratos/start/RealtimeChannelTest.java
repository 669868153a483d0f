package com.seldaren.kratos.start;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;

import com.seldaren.kratos.AppRun;
import com.seldaren.kratos.data.cache.AppPrefs;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import stubserver.StubServer;

/** The real-time channel: the socket the main tabs open and the server's alerts on it (job 82). */
@RunWith(RobolectricTestRunner.class)
public class RealtimeChannelTest {

    @Before
    public void freshProcess() {
        org.robolectric.shadows.ShadowLog.stream = System.out;
        Steps.freshProcess();
    }

    @Test
    public void aServerAlertShowsOverTheOpenScreen() {
        Activity tabs = Steps.mainTabs("13900000821").get();
        AppRun.settle(1000);
        StubServer.alert(AppPrefs.getUser().getUserId(), "Maintenance", "Back at six");
        AppRun.settle(1000);
        Dialog alert = ShadowDialog.getLatestDialog();
        assertNotNull(alert);
        assertTrue(alert.isShowing());
        assertTrue(AppRun.shown(alert.getWindow().getDecorView()).contains("Back at six"));
        assertTrue(tabs.hasWindowFocus() || !tabs.isFinishing());
    }
}
