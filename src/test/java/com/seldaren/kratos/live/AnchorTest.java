package com.seldaren.kratos.live;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.seldaren.kratos.AppRun;
import com.seldaren.kratos.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The anchor seen from the room: follow (job 20). */
@RunWith(RobolectricTestRunner.class)
public class AnchorTest {

    @Test
    public void followingTheAnchorFromTheRoomReachesTheServer() {
        Watching w = Watching.inRoom("Follow me");
        View follow = w.fragment().getView().findViewById(R.id.tv_follow_btn);
        assertTrue("a viewer who doesn't follow sees the follow button", follow.isShown());
        Watching.tap(follow);
        AppRun.settle(1000);
        assertTrue(Watching.store().follows(w.viewer, w.owner));
        assertFalse("the button goes once followed", follow.isShown());
    }
}
