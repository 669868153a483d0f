/*
 * Tests entering the promotion code of the user who brought one in. This is done both on the page
 * opened from the profile and in the dialog the main tabs show at start. The code typed is a user
 * id from the stub store: an accepted code shows as that id in spreadBy for the signed-in user,
 * while a refused one leaves 0 there. tabsAskingBy sets the store's input way only while the tabs
 * open, and the dialog tests then inspect the latest dialog Robolectric recorded.
 */
package com.seldaren.kratos.profile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.app.Fragment;
import android.view.View;
import android.widget.EditText;

import com.seldaren.kratos.AppRun;
import com.seldaren.kratos.R;
import com.seldaren.kratos.view.activity.PromotionCodeActivity;
import com.seldaren.kratos.view.customview.customDialog.PromotionCodeDialog;
import com.seldaren.kratos.view.fragment.AvatarFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import stubserver.StubServer;

/** Job 67: entering the promotion code of the user who brought one, from the profile. */
@RunWith(RobolectricTestRunner.class)
public class PromotionCodeTest {

    /**
     * Returns the tabs and the code page together, at index 0 and 1. The tests type on the page
     * and afterwards check the profile on the tabs.
     */
    private static Activity[] openCodePage(String phone) {
        Activity tabs = MyProfileTest.openProfileTab(phone);
        Fragment profile = tabs.getFragmentManager().findFragmentByTag(AvatarFragment.class.getName());
        View entry = profile.getView().findViewById(R.id.iv_promotion_code);
        // After an accepted code the entry is hidden (see the first test), so this helper needs a
        // user who has not entered one yet.
        assertTrue(entry.isShown());
        entry.performClick();
        Activity page = AppRun.next(tabs).get();
        assertEquals(PromotionCodeActivity.class, page.getClass());
        return new Activity[]{tabs, page};
    }

    @Test
    public void acceptedCodeIsRecordedAndTheEntryGoes() {
        // Brings the stub server up first so the spreader can be added to its store before anyone
        // signs in.
        AppRun.server();
        int spreader = StubServer.store().addUser(null, "Spreader");
        Activity[] screens = openCodePage("13800006701");
        ((EditText) screens[1].findViewById(R.id.edit_code_input)).setText(String.valueOf(spreader));
        screens[1].findViewById(R.id.tv_button_login).performClick();
        AppRun.settle(1500);
        assertEquals(spreader, StubServer.store().spreadBy(StubServer.store().userIdByPhone("13800006701")));
        // Acceptance closes the page, and the profile behind it no longer shows the entry.
        assertTrue(screens[1].isFinishing());
        Fragment profile = screens[0].getFragmentManager().findFragmentByTag(AvatarFragment.class.getName());
        assertFalse(profile.getView().findViewById(R.id.iv_promotion_code).isShown());
    }

    @Test
    public void unknownCodeKeepsThePageOpen() {
        Activity[] screens = openCodePage("13800006702");
        ((EditText) screens[1].findViewById(R.id.edit_code_input)).setText("99999999");
        screens[1].findViewById(R.id.tv_button_login).performClick();
        AppRun.settle(1500);
        // 0 means the server recorded no spreader for this user.
        assertEquals(0, StubServer.store().spreadBy(StubServer.store().userIdByPhone("13800006702")));
        assertFalse(screens[1].isFinishing());
    }

    /** Signs in and opens the tabs while the server asks for codes the given way; returns the tabs. */
    private static Activity tabsAskingBy(String phone, int way) {
        AppRun.server();
        StubServer.store().setSpreadInputWay(way);
        try {
            return MyProfileTest.openTabs(phone);
        } finally {
            // Puts way 3 back even if opening the tabs throws; any dialog the way brings up is
            // already showing by the time this runs.
            StubServer.store().setSpreadInputWay(3);
        }
    }

    @Test
    public void requiredDialogOnTheTabsTakesTheCode() {
        // With way 2 the dialog appears without a visible back icon, so the code has to be entered
        // there.
        tabsAskingBy("13800006703", 2);
        // The spreader is added while the dialog is already up; the id only has to exist in the
        // store when the code is submitted.
        int spreader = StubServer.store().addUser(null, "Spreader Shi");
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof PromotionCodeDialog && dialog.isShowing());
        assertFalse(dialog.findViewById(R.id.back_icon).isShown());
        ((EditText) dialog.findViewById(R.id.edit_code_input)).setText(String.valueOf(spreader));
        dialog.findViewById(R.id.tv_button_login).performClick();
        AppRun.settle(1500);
        assertEquals(spreader, StubServer.store().spreadBy(StubServer.store().userIdByPhone("13800006703")));
        assertFalse(dialog.isShowing());
    }

    @Test
    public void closedDialogLeavesTheEntryOnTheProfile() {
        // With way 1 the same dialog shows a back icon that closes it.
        Activity tabs = tabsAskingBy("13800006704", 1);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof PromotionCodeDialog && dialog.isShowing());
        dialog.findViewById(R.id.back_icon).performClick();
        assertFalse(dialog.isShowing());
        // Profile is tapped only after the dialog is closed, to check that the entry is still
        // offered there.
        tabs.findViewById(R.id.profile_tab).performClick();
        AppRun.settle(1500);
        Fragment profile = tabs.getFragmentManager().findFragmentByTag(AvatarFragment.class.getName());
        assertTrue(profile.getView().findViewById(R.id.iv_promotion_code).isShown());
    }
}
