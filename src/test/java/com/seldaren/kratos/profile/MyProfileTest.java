/*
 * Tests that the Profile tab of a freshly signed-in user shows that user's server id, and holds
 * the navigation helpers the other profile tests share. openTabs optionally signs in, launches the
 * app, enters past the splash fragment and returns the next started activity, which must be the
 * main tabs. openProfileTab builds on it by tapping the Profile tab and letting work settle. The
 * test then gathers every shown string under the avatar fragment and looks for the id the stub
 * store gave the phone.
 */
package com.seldaren.kratos.profile;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Fragment;

import com.seldaren.kratos.AppRun;
import com.seldaren.kratos.R;
import com.seldaren.kratos.view.activity.MainTabPageActivity;
import com.seldaren.kratos.view.fragment.AvatarFragment;
import com.seldaren.kratos.view.fragment.SplashFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.List;

import stubserver.StubServer;

/** Job 56: the signed-in user's own profile on the Profile tab. */
@RunWith(RobolectricTestRunner.class)
public class MyProfileTest {

    /** Signs in (unless phone is null: already signed in) and goes from the launcher through the splash to the main tabs. */
    static Activity openTabs(String phone) {
        if (phone != null) {
            AppRun.signInByPhone(phone);
        }
        ActivityController<? extends Activity> main = AppRun.launch();
        ((SplashFragment) main.get().getFragmentManager().findFragmentById(R.id.container)).enterApp();
        Activity tabs = AppRun.next(main.get()).get();
        assertTrue(tabs instanceof MainTabPageActivity);
        return tabs;
    }

    /** Signs in, goes from the launcher through the splash to the tabs and taps Profile. */
    static Activity openProfileTab(String phone) {
        Activity tabs = openTabs(phone);
        tabs.findViewById(R.id.profile_tab).performClick();
        // Lets queued work run for 1500 ms so the avatar fragment exists before callers look it up
        // by tag.
        AppRun.settle(1500);
        return tabs;
    }

    @Test
    public void profileTabShowsTheSignedInUser() {
        Activity tabs = openProfileTab("13800005601");
        Fragment profile = tabs.getFragmentManager().findFragmentByTag(AvatarFragment.class.getName());
        assertNotNull(profile);
        List<String> seen = AppRun.shown(profile.getView());
        System.out.println("Profile: " + seen);
        // The id is read from the store after sign-in, so it is whatever the stub server assigned
        // to that phone; the assertion message lists all shown strings.
        int me = StubServer.store().userIdByPhone("13800005601");
        assertTrue(seen.toString(), seen.contains(String.valueOf(me)));
    }
}
