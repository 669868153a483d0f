package com.seldaren.kratos;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.seldaren.kratos.data.api.ApiConfig;
import com.seldaren.kratos.view.activity.MainActivity;
import com.seldaren.kratos.view.fragment.WelcomeFragment;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import stubserver.StubServer;

/** The start: the launcher activity, in Robolectric, against the server stand-in. */
@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    @BeforeClass
    public static void startServer() throws Exception {
        StubServer.start(0);
        StubServer.trustInThisJvm();
    }

    @AfterClass
    public static void stopServer() throws Exception {
        StubServer.stop();
    }

    /** Launches the manifest's launcher activity and returns it once its first screen is up. */
    static Activity launch() {
        ApiConfig.host = StubServer.host();
        ApiConfig.baseUrl = "https://" + ApiConfig.host;
        Context app = RuntimeEnvironment.getApplication();
        Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertEquals(MainActivity.class.getName(), launcher.getComponent().getClassName());
        Activity activity = Robolectric.buildActivity(MainActivity.class, launcher).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(1, TimeUnit.SECONDS);
        return activity;
    }

    /** What a person sees: the text of each shown text view and the label of each shown control. */
    static List<String> shown(View view) {
        List<String> seen = new ArrayList<>();
        collect(view, seen);
        return seen;
    }

    private static void collect(View view, List<String> seen) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            seen.add(((TextView) view).getText().toString());
        } else if (view.isClickable() && view.getContentDescription() != null) {
            seen.add("[" + view.getContentDescription() + "]");
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), seen);
            }
        }
    }

    @Test
    public void newUserLandsOnTheWelcomeScreen() {
        Activity activity = launch();
        Fragment shown = activity.getFragmentManager().findFragmentById(R.id.container);
        assertTrue(String.valueOf(shown), shown instanceof WelcomeFragment);
        List<String> seen = shown(shown.getView());
        System.out.println("First screen: " + seen);
        for (int id : new int[]{R.id.login_wechat, R.id.login_qq, R.id.login_weibo, R.id.login_phone}) {
            View choice = shown.getView().findViewById(id);
            assertTrue(choice.isShown() && choice.hasOnClickListeners());
        }
    }
}
