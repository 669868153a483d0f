/*
 * Drives the profile form shown after sign-in and the suggested-follows screen after it, reading
 * results from the stub server's store rather than the UI. The main test seeds two users who
 * follow each other, fills the form, picks the second gender item and confirms. It then unticks
 * one suggestion and confirms the follows. The second test confirms an empty form and expects a
 * toast and no change on the server. screen reads the fragment in R.id.container, and row scrolls
 * the suggestion list to the row with a given nickname.
 */
package com.seldaren.kratos.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.seldaren.kratos.AppRun;
import com.seldaren.kratos.R;
import com.seldaren.kratos.view.activity.MainActivity;
import com.seldaren.kratos.view.activity.RecommendActivity;
import com.seldaren.kratos.view.activity.RegisterSettingActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServer;

/** New-user setup: nickname and gender, then the suggested follows (job 4). */
@RunWith(RobolectricTestRunner.class)
public class NewUserSetupTest {

    @Before
    public void freshProcess() {
        Steps.freshProcess();
    }


    /**
     * Both screens host their content as a fragment in R.id.container. If no fragment is there, or
     * it has no view yet, the caller fails with a NullPointerException.
     */
    private static View screen(Activity activity) {
        return activity.getFragmentManager().findFragmentById(R.id.container).getView();
    }

    /** Scrolls the list to the row that shows the given nickname. */
    private static View row(RecyclerView list, String nick) {
        // Rows are bound only near the screen, so each position is scrolled to and settled before
        // its view holder is read. Without this, findViewHolderForAdapterPosition can return null
        // for rows off the screen.
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            list.scrollToPosition(i);
            AppRun.settle(50);
            View row = list.findViewHolderForAdapterPosition(i).itemView;
            if (nick.equals(((TextView) row.findViewById(R.id.recommend_item_title)).getText().toString())) {
                return row;
            }
        }
        // Reached when no row matches, including when the list is empty, so a missing suggestion
        // fails with the nickname in its message.
        throw new AssertionError(nick + " not suggested");
    }

    @Test
    public void newUserSetsNameAndGenderThenFollowsTheChosenSuggestions() {
        AppRun.server();
        // Each has a fan, which puts them among the most followed users the server suggests.
        int star = StubServer.store().addUser("13900000041", "Star");
        int other = StubServer.store().addUser("13900000042", "Other");
        StubServer.store().follow(star, other);
        StubServer.store().follow(other, star);
        int me = AppRun.signInByPhone("13900000040");

        ActivityController<? extends Activity> setup =
                AppRun.start(RegisterSettingActivity.getStartIntent(RuntimeEnvironment.getApplication()));
        View form = screen(setup.get());
        ((TextView) form.findViewById(R.id.bind_phone_num_et)).setText("Newbie");
        form.findViewById(R.id.layout_gender).performClick();
        // Item 1 is the second choice in the gender dialog. The assertions below expect it to show
        // the female label and to be stored as gender 2.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
        assertEquals(setup.get().getString(R.string.female_text),
                ((TextView) form.findViewById(R.id.textview_gender)).getText().toString());
        form.findViewById(R.id.textview_sure).performClick();
        AppRun.settle(1500);
        // Reading back from the store checks that the form's values reached the server, not just
        // the screen.
        assertEquals("Newbie", StubServer.store().userJson(me).get("nickName"));
        assertEquals(2, StubServer.store().userJson(me).get("gender"));
        assertTrue(setup.get().isFinishing());

        ActivityController<? extends Activity> recommend = AppRun.next(setup.get());
        assertEquals(RecommendActivity.class, recommend.get().getClass());
        View suggestions = screen(recommend.get());
        RecyclerView list = suggestions.findViewById(R.id.recommend_list);
        // Star is only looked up to prove it is suggested. Its checkbox is left alone, and the
        // assertions expect it to be followed.
        row(list, "Star");
        // Clicking Other's checkbox unticks it; the assertions expect Other not to be followed, so
        // suggestions start ticked.
        row(list, "Other").findViewById(R.id.recommend_item_checkbox).performClick();
        suggestions.findViewById(R.id.rl_to_attention).performClick();
        AppRun.settle(1000);
        assertTrue(StubServer.store().follows(me, star));
        assertFalse(StubServer.store().follows(me, other));
        assertEquals(MainActivity.class.getName(),
                shadowOf(recommend.get()).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void anEmptyNicknameIsRefused() {
        int me = AppRun.signInByPhone("13900000043");
        ActivityController<? extends Activity> setup =
                AppRun.start(RegisterSettingActivity.getStartIntent(RuntimeEnvironment.getApplication()));
        screen(setup.get()).findViewById(R.id.textview_sure).performClick();
        AppRun.settle(500);
        assertEquals(setup.get().getString(R.string.content_cannot_empty), ShadowToast.getTextOfLatestToast());
        assertFalse(setup.get().isFinishing());
        assertEquals(null, shadowOf(setup.get()).getNextStartedActivity());
        // A fresh account's nickname is "user" followed by its store id. That it is unchanged
        // shows the refused form sent nothing.
        assertEquals("user" + me, StubServer.store().userJson(me).get("nickName"));
    }
}
