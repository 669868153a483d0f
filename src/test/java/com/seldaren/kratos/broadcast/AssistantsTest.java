/*
 * Drives the assistant manager in the settings from end to end. A helper account is added to the
 * server store, and the broadcaster opens SettingEditActivity for a MUSCLEMEN_MANAGE item, taps
 * add, searches for the helper's name and picks the result. The test then checks three things: the
 * store holds exactly that one permanent assistant, the search screen closed, and the settings
 * list shows the name. row is shared with ModerationTest to find a RecyclerView child by its
 * visible text.
 */
package com.seldaren.kratos.broadcast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import com.seldaren.kratos.AppRun;
import com.seldaren.kratos.R;
import com.seldaren.kratos.presenter.SettingFragmentPresenter;
import com.seldaren.kratos.view.activity.SearchMusclemenActivity;
import com.seldaren.kratos.view.activity.SettingEditActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import stubserver.StubServer;

/** Permanent room assistants ("musclemen"), managed from the settings (job 31). */
@RunWith(RobolectricTestRunner.class)
public class AssistantsTest {

    /** The list's row that shows the text. */
    static View row(RecyclerView list, String text) {
        // A null list, or one with no laid-out children, gives null, so callers can poll with row
        // before the view exists. Only attached children are searched, not the adapter's whole
        // data.
        for (int i = 0; list != null && i < list.getChildCount(); i++) {
            // Matches on a substring, so a row whose text contains the name among other words
            // still counts.
            if (AppRun.shown(list.getChildAt(i)).stream().anyMatch(shown -> shown.contains(text))) {
                return list.getChildAt(i);
            }
        }
        return null;
    }

    @Test
    public void aUserFoundBySearchBecomesAPermanentAssistantAndIsListed() {
        // The server has to be running before its store can take the helper account.
        AppRun.server();
        int helper = StubServer.store().addUser("13800003102", "Bruno");
        Broadcaster b = Broadcaster.signedIn("13800003101");
        // The content type chosen here is what leads SettingEditActivity to the assistant manager.
        // ARROW is the group type the item is built with.
        SettingFragmentPresenter.Item item = new SettingFragmentPresenter.Item.Builder()
                .setContentType(SettingFragmentPresenter.Item.ContentType.MUSCLEMEN_MANAGE)
                .setGroupType(SettingFragmentPresenter.Item.GroupType.ARROW).build();
        Activity settings = AppRun.start(SettingEditActivity.getStartIntent(b.tabs.get(), item)).get();
        settings.findViewById(R.id.add).performClick();
        Activity search = AppRun.next(settings).get();
        assertEquals(SearchMusclemenActivity.class, search.getClass());
        ((EditText) search.findViewById(R.id.search_friend_input_ed)).setText("Bruno");
        RecyclerView found = search.findViewById(R.id.search_friend_result_recyclerview);
        // Search results come in asynchronously after typing, so the row is polled for up to 5
        // seconds before it is tapped.
        assertTrue(AppRun.await(() -> row(found, "Bruno") != null, 5000));
        row(found, "Bruno").performClick();
        assertTrue(AppRun.await(() -> StubServer.store().permAssistsOf(b.userId).contains(helper), 5000));
        // Comparing with a one-element list also shows that the pick did not record the helper
        // twice.
        assertEquals(List.of(helper), StubServer.store().permAssistsOf(b.userId));
        assertTrue("choosing closes the search", AppRun.await(search::isFinishing, 3000));
        RecyclerView listed = settings.findViewById(R.id.recycler);
        // The message is the text of the whole settings window, reported only if the name never
        // shows up in the list.
        assertTrue(AppRun.shown(settings.getWindow().getDecorView()).toString(),
                AppRun.await(() -> row(listed, "Bruno") != null, 3000));
    }
}
