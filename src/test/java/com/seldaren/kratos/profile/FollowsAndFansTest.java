package com.seldaren.kratos.profile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Fragment;

import com.seldaren.kratos.AppRun;
import com.seldaren.kratos.R;
import com.seldaren.kratos.view.activity.FollowAndFansActivity;
import com.seldaren.kratos.view.fragment.AvatarFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.List;

import stubserver.StubServer;

/** Job 60: the lists of whom the user follows and who follows the user, from the profile. */
/* A tall screen, so the list gets room below the header rows of the plain generated layout. */
@Config(qualifiers = "h2000dp")
@RunWith(RobolectricTestRunner.class)
public class FollowsAndFansTest {

    private static List<String> openList(String phone, int row) {
        AppRun.signInByPhone(phone);
        int me = StubServer.store().userIdByPhone(phone);
        StubServer.store().setFollow(me, StubServer.store().addUser(null, "Followed Fei"), true);
        StubServer.store().setFollow(StubServer.store().addUser(null, "Fan Fang"), me, true);
        Activity tabs = MyProfileTest.openProfileTab(null);
        Fragment profile = tabs.getFragmentManager().findFragmentByTag(AvatarFragment.class.getName());
        profile.getView().findViewById(row).performClick();
        Activity list = AppRun.next(tabs).get();
        assertEquals(FollowAndFansActivity.class, list.getClass());
        AppRun.settle(1000);
        List<String> seen = AppRun.shown(list.getWindow().getDecorView());
        System.out.println("List: " + seen);
        return seen;
    }

    @Test
    public void followRowListsTheFollowedUsers() {
        List<String> seen = openList("13800006001", R.id.layout_follow);
        assertTrue(seen.toString(), seen.contains("Followed Fei"));
        assertFalse(seen.toString(), seen.contains("Fan Fang"));
    }

    @Test
    public void fansRowListsTheFans() {
        List<String> seen = openList("13800006002", R.id.layout_fans);
        assertTrue(seen.toString(), seen.contains("Fan Fang"));
        assertFalse(seen.toString(), seen.contains("Followed Fei"));
    }
}
