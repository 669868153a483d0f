/*
 * Tests deleting one's own photos through the full-screen viewer, reached either from the
 * profile's gallery strip or from the all-photos grid. Each test seeds photos in the stub store
 * and opens the profile. After every delete it checks that these agree: the store's photo count,
 * the count text on the page the viewer came from, and, in the first test, the viewer's index
 * label.
 */
package com.seldaren.kratos.profile;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.TextView;

import com.seldaren.kratos.AppRun;
import com.seldaren.kratos.R;
import com.seldaren.kratos.view.activity.BigImageActivity;
import com.seldaren.kratos.view.fragment.AvatarFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubserver.StubServer;

/** Job 58: the own album on the profile and on the all-photos page, a photo opened full screen and deleted. */
@RunWith(RobolectricTestRunner.class)
public class PhotosTest {

    @Test
    public void deletingPhotosOneAfterAnotherRemovesEachOnTheServerAndFromTheProfile() {
        AppRun.signInByPhone("13800005801");
        int me = StubServer.store().userIdByPhone("13800005801");
        // Three entries with the same image URL; the store counts them as three photos.
        for (int i = 0; i < 3; i++) {
            StubServer.store().addPhoto(me, "https://" + StubServer.host() + "files/avatar.png");
        }
        Activity tabs = MyProfileTest.openProfileTab(null);
        Fragment profile = tabs.getFragmentManager().findFragmentByTag(AvatarFragment.class.getName());
        TextView count = profile.getView().findViewById(R.id.textview_gallery_count);
        // The expected text is formatted from the same string resource, so only the number is
        // really under test.
        assertEquals(tabs.getString(R.string.gallery_count, 3), count.getText().toString());

        ((ViewGroup) profile.getView().findViewById(R.id.layout_gallery)).getChildAt(0).performClick();
        Activity big = AppRun.next(tabs).get();
        assertEquals(BigImageActivity.class, big.getClass());
        // Starting from 3 photos, each pass deletes one. The first pass expects 2 left and the
        // label 1/2, the second 1 left and 1/1, so the viewer stays on the first photo after a
        // delete.
        for (int left = 2; left >= 1; left--) {
            big.findViewById(R.id.mine_operation_delete_image).performClick();
            AppRun.settle(1500);
            assertEquals(left, StubServer.store().photoCount(me));
            // count is the profile's view, held from before the viewer opened, so this checks that
            // the profile updated behind the viewer.
            assertEquals(tabs.getString(R.string.gallery_count, left), count.getText().toString());
            assertEquals("1/" + left, ((TextView) big.findViewById(R.id.big_image_index)).getText().toString());
        }
    }

    @Test
    public void photosDeletedFromTheAllPhotosPageLeaveItListingWhatTheServerKeeps() {
        AppRun.signInByPhone("13800005802");
        int me = StubServer.store().userIdByPhone("13800005802");
        for (int i = 0; i < 8; i++) {
            StubServer.store().addPhoto(me, "https://" + StubServer.host() + "files/avatar.png");
        }
        Activity tabs = MyProfileTest.openProfileTab(null);
        Fragment profile = tabs.getFragmentManager().findFragmentByTag(AvatarFragment.class.getName());
        profile.getView().findViewById(R.id.layout_look_all_gallery).performClick();
        Activity all = AppRun.next(tabs).get();
        RecyclerView grid = all.findViewById(R.id.recycler);
        TextView count = all.findViewById(R.id.count_view);
        assertEquals("8", count.getText().toString());
        // With 8 seeded, two rounds: open the first cell, delete, go back, and expect 7 and then 6
        // in the store, the count view and the adapter.
        for (int left = 7; left >= 6; left--) {
            grid.getChildAt(0).performClick();
            Activity big = AppRun.next(all).get();
            big.findViewById(R.id.mine_operation_delete_image).performClick();
            AppRun.settle(1500);
            // Back returns to the grid; the extra 500 ms settle lets the grid refresh before it is
            // checked.
            big.onBackPressed();
            AppRun.settle(500);
            assertEquals(left, StubServer.store().photoCount(me));
            assertEquals(String.valueOf(left), count.getText().toString());
            assertEquals(left, grid.getAdapter().getItemCount());
        }
    }
}
