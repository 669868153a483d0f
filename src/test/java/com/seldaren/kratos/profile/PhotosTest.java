package com.seldaren.kratos.profile;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.app.Fragment;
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

/** Job 58: the own album on the profile, a photo opened full screen and deleted. */
@RunWith(RobolectricTestRunner.class)
public class PhotosTest {

    @Test
    public void deletingAPhotoRemovesItOnTheServerAndFromTheProfile() {
        AppRun.signInByPhone("13800005801");
        int me = StubServer.store().userIdByPhone("13800005801");
        StubServer.store().addPhoto(me, "https://" + StubServer.host() + "files/avatar.png");
        StubServer.store().addPhoto(me, "https://" + StubServer.host() + "files/avatar.png");
        Activity tabs = MyProfileTest.openProfileTab(null);
        Fragment profile = tabs.getFragmentManager().findFragmentByTag(AvatarFragment.class.getName());
        TextView count = profile.getView().findViewById(R.id.textview_gallery_count);
        assertEquals(tabs.getString(R.string.gallery_count, 2), count.getText().toString());

        ((ViewGroup) profile.getView().findViewById(R.id.layout_gallery)).getChildAt(0).performClick();
        Activity big = AppRun.next(tabs).get();
        assertEquals(BigImageActivity.class, big.getClass());
        big.findViewById(R.id.mine_operation_delete_image).performClick();
        AppRun.settle(1500);

        assertEquals(1, StubServer.store().photoCount(me));
        assertEquals(tabs.getString(R.string.gallery_count, 1), count.getText().toString());
    }
}
