/*
 * Drives the live room through Robolectric to check what a viewer can do about the anchor: follow
 * from the room's button, open the givers' ranking from the diamond total, open the anchor's card
 * from the avatar, and unfollow from that card. Each test builds a Watching session, taps views,
 * lets the app settle, then checks both the screen and the store's follow or gift records, so
 * every step has to reach the server and not just change the screen.
 */
package com.seldaren.kratos.live;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import com.seldaren.kratos.AppRun;
import com.seldaren.kratos.R;
import com.seldaren.kratos.view.customview.customDialog.CustomUserOperationDialog;
import com.seldaren.kratos.view.customview.customDialog.HandselCenterDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** The anchor seen from the room: follow, the anchor's card and the givers' ranking (job 20). */
@RunWith(RobolectricTestRunner.class)
public class AnchorTest {

    @Test
    public void followingTheAnchorFromTheRoomReachesTheServer() {
        Watching w = Watching.inRoom("Follow me");
        View follow = w.fragment().getView().findViewById(R.id.tv_follow_btn);
        // The starting session must have no follow from viewer to owner, or this precondition
        // fails before the tap.
        assertTrue("a viewer who doesn't follow sees the follow button", follow.isShown());
        Watching.tap(follow);
        AppRun.settle(1000);
        // Checked on the store as well as the screen, so a follow that only changes the button
        // locally fails here.
        assertTrue(Watching.store().follows(w.viewer, w.owner));
        assertFalse("the button goes once followed", follow.isShown());
    }

    @Test
    public void theDiamondsListTheAnchorsGiversAndTheAvatarOpensTheAnchorsCard() {
        Watching w = Watching.fromFeed("Generous crowd");
        // A new user gives the owner 520 before the ranking is opened, so the list has one named
        // giver to find.
        Watching.store().handsel(Watching.store().addUser(null, "Generous Gao"), w.owner, 520);
        Watching.tap(w.fragment().getView().findViewById(R.id.live_dimd_blance_layout));
        AppRun.settle(1000);
        // getLatestDialog returns whichever dialog opened last, so the ranking must be the newest
        // one when this runs.
        Dialog givers = ShadowDialog.getLatestDialog();
        assertTrue("the ranking opens: " + givers, givers instanceof HandselCenterDialog && givers.isShowing());
        // The message dumps what the dialog shows, so a missing giver's name is easy to diagnose.
        assertNotNull(AppRun.shown(givers.getWindow().getDecorView()).toString(),
                Watching.withText(givers.getWindow().getDecorView(), "Generous Gao"));
        // The ranking is closed before the avatar is tapped, and the card is then expected to be
        // the newest dialog.
        givers.dismiss();
        Watching.tap(w.fragment().getView().findViewById(R.id.player_info));
        AppRun.settle(1000);
        Dialog card = ShadowDialog.getLatestDialog();
        assertTrue("the anchor's card opens: " + card, card instanceof CustomUserOperationDialog && card.isShowing());
        // The owner's nickname is read from the store's JSON rather than written here, so the
        // check follows whatever name the session gave.
        assertNotNull(AppRun.shown(card.getWindow().getDecorView()).toString(), Watching.withText(card.getWindow().getDecorView(),
                (String) Watching.store().userJson(w.owner).get("nickName")));
    }

    @Test
    public void unfollowingAMutualFriendFromTheAnchorsCardReachesTheServer() {
        Watching w = Watching.inRoom("Old friends");
        // Both directions are set so the pair is mutual before the card opens, and the card's
        // first button should read as followed.
        Watching.store().setFollow(w.viewer, w.owner, true);
        Watching.store().setFollow(w.owner, w.viewer, true);
        Watching.tap(w.fragment().getView().findViewById(R.id.player_info));
        AppRun.settle(1000);
        Dialog card = ShadowDialog.getLatestDialog();
        assertTrue("the anchor's card opens: " + card, card instanceof CustomUserOperationDialog && card.isShowing());
        TextView follow = card.findViewById(R.id.first_button);
        // Labels are compared through getString, so the check holds for whatever text the
        // resources resolve to.
        assertEquals(card.getContext().getString(R.string.followed), follow.getText().toString());
        Watching.tap(follow);
        AppRun.settle(1000);
        assertFalse(Watching.store().follows(w.viewer, w.owner));
        // After the tap the store no longer holds the viewer's follow, and the same button flips
        // back to the follow label.
        assertEquals(card.getContext().getString(R.string.follow), follow.getText().toString());
    }
}
