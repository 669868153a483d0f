/*
 * Tests that a profile opened by user id shows that user's name and that its follow button records
 * the follow on the stub server. The signed-in user and a second user with no phone are both in
 * the store. The navigator starts the other-profile activity from the tabs, and the fragment in
 * its container is searched for the name before the button is clicked.
 */
package com.seldaren.kratos.profile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Fragment;
import android.view.View;

import com.seldaren.kratos.AppRun;
import com.seldaren.kratos.R;
import com.seldaren.kratos.navigation.Navigator;
import com.seldaren.kratos.view.activity.OtherUserProfileActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import stubserver.StubServer;

/** Job 57: another user's profile, opened by id, with its follow button. */
@RunWith(RobolectricTestRunner.class)
public class OtherProfileTest {

    @Test
    public void followFromAnotherUsersProfileReachesTheServer() {
        Activity tabs = MyProfileTest.openTabs("13800005701");
        int me = StubServer.store().userIdByPhone("13800005701");
        int lena = StubServer.store().addUser(null, "Lena");
        Navigator.openUserProfileById(tabs, lena);
        Activity other = AppRun.next(tabs).get();
        assertEquals(OtherUserProfileActivity.class, other.getClass());
        Fragment profile = other.getFragmentManager().findFragmentById(R.id.container);
        List<String> seen = AppRun.shown(profile.getView());
        assertTrue(seen.toString(), seen.contains("Lena"));
        View follow = profile.getView().findViewById(R.id.follow_he);
        assertTrue(follow.isShown());
        follow.performClick();
        // Settling lets the follow request reach the stub server before its store is checked.
        AppRun.settle(1500);
        assertTrue(StubServer.store().follows(me, lena));
    }
}
