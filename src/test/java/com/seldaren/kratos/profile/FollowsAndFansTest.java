/*
 * Checks the follow and fan lists opened from the profile tab. Each row lists only its own side,
 * search narrows the follow list, and tapping a row opens that user's profile. Cancelling a search
 * before it answers must leave the follow list shown. openList seeds one followed user and one fan
 * on the server, then opens the profile and taps the named row.
 */
package com.seldaren.kratos.profile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Fragment;
import android.view.View;
import android.widget.EditText;

import com.seldaren.kratos.AppRun;
import com.seldaren.kratos.R;
import com.seldaren.kratos.view.activity.FollowAndFansActivity;
import com.seldaren.kratos.view.activity.OtherUserProfileActivity;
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

    /**
     * row is the profile's layout_follow or layout_fans id. Every call creates both extra users,
     * so each list has one candidate from each side and must show only its own.
     */
    private static Activity openList(String phone, int row) {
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
        // Prints what the list shows so a failing assertion can be read against it.
        System.out.println("List: " + AppRun.shown(list.getWindow().getDecorView()));
        return list;
    }

    @Test
    public void followRowListsTheFollowedUsers() {
        List<String> seen = AppRun.shown(openList("13800006001", R.id.layout_follow).getWindow().getDecorView());
        assertTrue(seen.toString(), seen.contains("Followed Fei"));
        // The fan must not appear in the follow list, and the fans test checks the reverse.
        assertFalse(seen.toString(), seen.contains("Fan Fang"));
    }

    @Test
    public void fansRowListsTheFans() {
        List<String> seen = AppRun.shown(openList("13800006002", R.id.layout_fans).getWindow().getDecorView());
        assertTrue(seen.toString(), seen.contains("Fan Fang"));
        assertFalse(seen.toString(), seen.contains("Followed Fei"));
    }

    @Test
    public void searchFindsAFollowedUserAndTappingARowOpensThatProfile() {
        Activity list = openList("13800006003", R.id.layout_follow);
        list.findViewById(R.id.to_search_layout).performClick();
        ((EditText) list.findViewById(R.id.search_friend_input_ed)).setText("fei");
        AppRun.settle(1000);
        View results = list.findViewById(R.id.search_result_recyclerview);
        assertNotNull(AppRun.shown(results).toString(), Screens.withText(results, "Followed Fei"));

        // Cancelling returns to the full list, whose row then opens OtherUserProfileActivity
        // showing that user's name.
        list.findViewById(R.id.search_friend_cancel).performClick();
        AppRun.settle(500);
        View row = Screens.withText(list.findViewById(R.id.recycler), "Followed Fei");
        Screens.clickable(row).performClick();
        Activity profile = AppRun.next(list).get();
        assertEquals(OtherUserProfileActivity.class, profile.getClass());
        assertNotNull(Screens.withText(profile.getWindow().getDecorView(), "Followed Fei"));
    }

    @Test
    public void searchCancelledBeforeItsAnswerLeavesTheFollowListShown() {
        Activity list = openList("13800006004", R.id.layout_follow);
        list.findViewById(R.id.to_search_layout).performClick();
        ((EditText) list.findViewById(R.id.search_friend_input_ed)).setText("fei");
        // Cancel comes right after typing with no settle, so any search answer arrives after the
        // cancel; afterwards the follow row must be shown and the result list hidden.
        list.findViewById(R.id.search_friend_cancel).performClick();
        AppRun.settle(1000);
        View row = Screens.withText(list.findViewById(R.id.recycler), "Followed Fei");
        assertTrue(AppRun.shown(list.getWindow().getDecorView()).toString(), row != null && row.isShown());
        assertFalse(list.findViewById(R.id.search_result_recyclerview).isShown());
    }
}
