/*
 * Holds the setup the start tests share: a reset that makes each test behave as a new process, and
 * a walk from sign-in through the splash screen to the main tabs. freshProcess has to run before
 * any screen opens, and mainTabs relies on it having run.
 */
package com.seldaren.kratos.start;

import static org.junit.Assert.assertEquals;

import android.app.Activity;

import com.seldaren.kratos.AppRun;
import com.seldaren.kratos.KratosApplication;
import com.seldaren.kratos.R;
import com.seldaren.kratos.data.api.SocketManager;
import com.seldaren.kratos.data.api.socket.parser.SocketResponseParser;
import com.seldaren.kratos.view.activity.MainTabPageActivity;
import com.seldaren.kratos.view.fragment.SplashFragment;

import org.greenrobot.eventbus.EventBus;
import org.robolectric.android.controller.ActivityController;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

/** Steps the tests of this package share. */
final class Steps {

    private Steps() {
    }

    /**
     * Each test stands for a fresh start of the app's process. Robolectric builds a new
     * application for every test but keeps the static state of the classes it loaded, so the
     * default event bus would still hold the presenters of earlier tests' screens (none of which
     * were destroyed) and hand them this test's events. This drops that bus, as a new process
     * would. The socket manager, one per process, likewise still counts the socket of an earlier
     * test's user as its connection; it is set back to unconnected. No screen is open yet.
     */
    static void freshProcess() {
        try {
            // The default bus lives in a private static field; once it is null, the next
            // EventBus.getDefault builds a new, empty bus.
            Field bus = EventBus.class.getDeclaredField("defaultInstance");
            bus.setAccessible(true);
            bus.set(null, null);
            KratosApplication.setCurrentActivity(null);
            // reset is private, so it is reached by reflection and invoked on the singleton.
            Method unconnected = SocketManager.class.getDeclaredMethod("reset");
            unconnected.setAccessible(true);
            unconnected.invoke(SocketManager.getInstance());
            // On the JVM the socket's reader thread can fail to load a class the app has not used
            // yet (Robolectric's class loader reports it missing there); the parser it needs is
            // loaded here first, as a device's runtime has it at hand.
            SocketResponseParser.getInstance();
        } catch (ReflectiveOperationException e) {
            // If the field or method is not found, setup fails at once instead of letting the test
            // run on leftover state.
            throw new IllegalStateException(e);
        }
    }

    /** Signs the phone's user in, launches the app and goes from its splash to the main tabs. */
    static ActivityController<? extends Activity> mainTabs(String phone) {
        AppRun.signInByPhone(phone);
        ActivityController<? extends Activity> main = AppRun.launch();
        ((SplashFragment) main.get().getFragmentManager().findFragmentById(R.id.container)).enterApp();
        ActivityController<? extends Activity> tabs = AppRun.next(main.get());
        // Fails here if the signed-in user was routed anywhere other than the tabs.
        assertEquals(MainTabPageActivity.class, tabs.get().getClass());
        return tabs;
    }
}
