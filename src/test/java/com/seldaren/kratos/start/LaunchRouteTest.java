/*
 * Checks that a start which cannot reach the server it holds falls back to the host the server
 * issued on an earlier start. The first launch records the issued host; the test then points
 * ApiConfig at an address that answers nothing, starts again from the package's launch intent, and
 * expects both host and baseUrl to be restored.
 */
package com.seldaren.kratos.start;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import com.seldaren.kratos.AppRun;
import com.seldaren.kratos.data.api.ApiConfig;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubserver.StubServer;

/** Launch: where the app finds its server (job 1). */
@RunWith(RobolectricTestRunner.class)
public class LaunchRouteTest {

    @Before
    public void freshProcess() {
        Steps.freshProcess();
    }

    @Test
    public void whenTheServerCannotBeReachedTheLastIssuedHostIsUsed() {
        // A first start: the server issues its host and the app keeps it.
        AppRun.launch();
        String issued = StubServer.host();
        assertEquals(issued, ApiConfig.host);
        // A later start while the address the app holds answers nothing.
        ApiConfig.host = "127.0.0.1:9/";
        // host and baseUrl are separate fields, so both are overwritten; the final assertions
        // check that the app restores each of them.
        ApiConfig.baseUrl = "https://" + ApiConfig.host;
        Context app = RuntimeEnvironment.getApplication();
        AppRun.start(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
        assertEquals(issued, ApiConfig.host);
        assertEquals("https://" + issued, ApiConfig.baseUrl);
    }
}
