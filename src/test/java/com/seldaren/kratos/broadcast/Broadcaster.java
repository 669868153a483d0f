/*
 * Walks a user into the app the way a person would: sign in by phone, launch, leave the splash and
 * reach the tab page, then, for open, tap the Live tab button. It keeps the activity controllers
 * it passes through, so tests can act on the tab page or on LiveActivity. room() reads the user's
 * room straight from the server store. signedIn resets the app's single socket first, and start
 * must only follow open, because it uses live.
 */
package com.seldaren.kratos.broadcast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Activity;
import android.app.Fragment;
import android.hardware.Camera;
import android.widget.EditText;

import com.seldaren.kratos.AppRun;
import com.seldaren.kratos.R;
import com.seldaren.kratos.data.api.DataClient;
import com.seldaren.kratos.data.api.SocketManager;
import com.seldaren.kratos.data.api.socket.SocketState;
import com.seldaren.kratos.view.activity.LiveActivity;
import com.seldaren.kratos.view.fragment.SplashFragment;

import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowCamera;

import java.util.Map;

import stubserver.StubServer;

/** A signed-in user who reaches the broadcast screen as the app leads there: splash, tabs, Live. */
final class Broadcaster {
    /**
     * Id returned by AppRun.signInByPhone, which room() uses to look up this user's room in the
     * store.
     */
    final int userId;
    ActivityController<? extends Activity> tabs;
    /**
     * Null until open runs; start and activity both dereference it.
     */
    ActivityController<? extends Activity> live;

    private Broadcaster(int userId) {
        this.userId = userId;
    }

    /** Signs in, opens the tabs and taps the centre Live button; the broadcast screen is left open. */
    static Broadcaster open(String phone) {
        // Registered before the Live screen opens, so the camera shadow already reports a back and
        // a front camera when the screen starts.
        cameras();
        Broadcaster b = signedIn(phone);
        b.tabs.get().findViewById(R.id.live_tab_icon).performClick();
        b.live = AppRun.next(b.tabs.get());
        assertNotNull("the Live button opened nothing", b.live);
        assertEquals(LiveActivity.class, b.live.get().getClass());
        return b;
    }

    /** Signs in and reaches the tabs past the splash, with the app's socket open for this user. */
    static Broadcaster signedIn(String phone) {
        // The socket is the app's one per process: an earlier test's user must not stay on it.
        DataClient.disconnectSocket();
        // Polls at most 30 times 100 ms, so 3 seconds, for the old connection to leave OPEN; after
        // that the test goes on anyway.
        for (int i = 0; i < 30 && SocketManager.getInstance().getSocketState() == SocketState.OPEN; i++) {
            AppRun.settle(100);
        }
        Broadcaster b = new Broadcaster(AppRun.signInByPhone(phone));
        ActivityController<? extends Activity> main = AppRun.launch();
        Fragment splash = main.get().getFragmentManager().findFragmentById(R.id.container);
        ((SplashFragment) splash).enterApp();
        // The activity that leaving the splash started, which is the tab page for a signed-in
        // user.
        b.tabs = AppRun.next(main.get());
        // The same 3-second bound, waiting this time for the new user's socket to reach OPEN
        // before a test depends on socket frames.
        for (int i = 0; i < 30 && SocketManager.getInstance().getSocketState() != SocketState.OPEN; i++) {
            AppRun.settle(100);
        }
        return b;
    }

    /** A phone's back and front cameras. */
    static void cameras() {
        Camera.CameraInfo back = new Camera.CameraInfo();
        back.facing = Camera.CameraInfo.CAMERA_FACING_BACK;
        Camera.CameraInfo front = new Camera.CameraInfo();
        front.facing = Camera.CameraInfo.CAMERA_FACING_FRONT;
        // The ids 0 and 1 given here are the camera ids the app sees when it enumerates cameras.
        ShadowCamera.addCameraInfo(0, back);
        ShadowCamera.addCameraInfo(1, front);
    }

    /** Types a title, taps "Start live" and waits out the countdown. */
    Broadcaster start(String title) {
        ((EditText) live.get().findViewById(R.id.name_edit)).setText(title);
        live.get().findViewById(R.id.start_live_icon).performClick();
        // 4000 ms of settling has to cover the countdown after Start live, so the push has begun
        // before tests check it.
        AppRun.settle(4000);
        return this;
    }

    LiveActivity activity() {
        // The cast is unchecked; open has already asserted that the class is LiveActivity.
        return (LiveActivity) live.get();
    }

    Map<String, Object> room() {
        // Each call goes back to the store, so repeated reads inside await see the room's changes.
        return StubServer.store().roomOf(userId);
    }
}
