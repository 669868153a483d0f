/*
 * Checks which screen the launcher activity picks, first for a user who has not signed in and then
 * for one signed in by phone. Each test launches MainActivity through AppRun and reads the
 * fragment in R.id.container to tell which branch the app took. It prints the visible texts to
 * help read a failure. The signed-in case also leaves the splash and follows the activity that
 * this starts, up to the tab page.
 */
package com.seldaren.kratos;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Fragment;
import android.view.View;

import com.seldaren.kratos.view.activity.MainActivity;
import com.seldaren.kratos.view.activity.MainTabPageActivity;
import com.seldaren.kratos.view.fragment.SplashFragment;
import com.seldaren.kratos.view.fragment.WelcomeFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.List;

/** The start: the launcher activity, in Robolectric, against the server stand-in (job 1). */
@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    @Test
    public void newUserLandsOnTheWelcomeScreen() {
        // Nothing signs in before this launch, so the app must take the new-user branch and show
        // the welcome fragment.
        Activity activity = AppRun.launch().get();
        assertEquals(MainActivity.class, activity.getClass());
        Fragment shown = activity.getFragmentManager().findFragmentById(R.id.container);
        // The fragment itself is the failure message, so a wrong screen, or null, is named in the
        // report.
        assertTrue(String.valueOf(shown), shown instanceof WelcomeFragment);
        List<String> seen = AppRun.shown(shown.getView());
        System.out.println("First screen: " + seen);
        // Each login choice must be both visible and wired to a click listener, so an inflated
        // button that is hidden or inert fails here.
        for (int id : new int[]{R.id.login_wechat, R.id.login_qq, R.id.login_weibo, R.id.login_phone}) {
            View choice = shown.getView().findViewById(id);
            assertTrue(choice.isShown() && choice.hasOnClickListeners());
        }
    }

    @Test
    public void signedInUserGoesFromTheSplashToTheMainTabs() {
        // Signing in before the launch is what makes the container show the splash instead of the
        // welcome screen.
        AppRun.signInByPhone("13800000001");
        ActivityController<? extends Activity> main = AppRun.launch();
        Fragment shown = main.get().getFragmentManager().findFragmentById(R.id.container);
        assertTrue(String.valueOf(shown), shown instanceof SplashFragment);
        ((SplashFragment) shown).enterApp();
        ActivityController<? extends Activity> tabs = AppRun.next(main.get());
        // Null here means entering the app started no activity.
        assertNotNull(tabs);
        assertEquals(MainTabPageActivity.class, tabs.get().getClass());
        System.out.println("Main tabs: " + AppRun.shown(tabs.get().getWindow().getDecorView()));
    }
}
