/*
 * Exercises editing the signed-in user's own profile against the stub server: the description
 * editor, the nickname editor reached through settings, and the avatar upload. Each test uses a
 * phone number of its own, so its user in the stub store stays apart from the others. Each acts
 * through the real screens, then checks both the server store and what the screens show. The
 * nickname test runs three edits in a row on one user, because each step depends on the rename
 * count and diamond balance the step before left.
 */
package com.seldaren.kratos.profile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Fragment;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.seldaren.kratos.AppRun;
import com.seldaren.kratos.R;
import com.seldaren.kratos.view.activity.EditDescriptionActivity;
import com.seldaren.kratos.view.fragment.AvatarFragment;
import com.seldaren.kratos.view.fragment.SplashFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;

import stubserver.StubServer;

/** Job 59: editing the own profile, here its description. */
@RunWith(RobolectricTestRunner.class)
public class EditProfileTest {

    /**
     * Opens the profile tab, taps the description row and returns the activity started next. It
     * fails unless that is the description editor. The tabs activity is handed back through the
     * one-element array so the caller can read the profile again after saving.
     */
    private static Activity openEditor(String phone, Activity[] tabsOut) {
        Activity tabs = MyProfileTest.openProfileTab(phone);
        tabsOut[0] = tabs;
        Fragment profile = tabs.getFragmentManager().findFragmentByTag(AvatarFragment.class.getName());
        profile.getView().findViewById(R.id.description).performClick();
        Activity editor = AppRun.next(tabs).get();
        assertEquals(EditDescriptionActivity.class, editor.getClass());
        return editor;
    }

    @Test
    public void savedDescriptionReachesTheServerAndTheProfile() {
        Activity[] tabs = new Activity[1];
        Activity editor = openEditor("13800005901", tabs);
        ((EditText) editor.findViewById(R.id.description_edit)).setText("Singing every night");
        // The header bar's extra button acts as the save action in this editor.
        editor.findViewById(R.id.header_bar_more_operation).performClick();
        AppRun.settle(2000);
        int me = StubServer.store().userIdByPhone("13800005901");
        assertEquals("Singing every night", StubServer.store().userJson(me).get("description"));
        // A successful save closes the editor. The profile fragment still held by the tabs then
        // shows the new text without being reopened.
        assertTrue(editor.isFinishing());
        Fragment profile = tabs[0].getFragmentManager().findFragmentByTag(AvatarFragment.class.getName());
        assertEquals("Singing every night",
                ((TextView) profile.getView().findViewById(R.id.description)).getText().toString());
    }

    @Test
    public void overlongDescriptionIsRefusedWithADialog() {
        Activity editor = openEditor("13800005902", new Activity[1]);
        ((EditText) editor.findViewById(R.id.description_edit)).setText("x".repeat(51));
        editor.findViewById(R.id.header_bar_more_operation).performClick();
        AppRun.settle(1500);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertFalse(editor.isFinishing());
        int me = StubServer.store().userIdByPhone("13800005902");
        assertEquals("", StubServer.store().userJson(me).get("description"));
    }

    /** The nickname row of the settings the profile opens: its editor, showing the rule. */
    private static Activity openNickEditor(Activity settings) {
        // The row is found by its label text inside the settings list, and the click goes to the
        // view Screens.clickable returns for it. The activity started next from settings is the
        // editor.
        View row = Screens.withText(settings.findViewById(R.id.setting_recyclerview), settings.getString(R.string.user_name));
        Screens.clickable(row).performClick();
        return AppRun.next(settings).get();
    }

    @Test
    public void nicknameRuleGivesOneFreeRenameThenChargesDiamondsAndRefusesWithoutThem() {
        Activity tabs = MyProfileTest.openProfileTab("13800005903");
        int me = StubServer.store().userIdByPhone("13800005903");
        // The user is credited 15 diamonds: enough for one paid rename at 10, which leaves 5 and
        // is then too few for a second.
        StubServer.store().credit(me, 15, 0);
        Fragment profile = tabs.getFragmentManager().findFragmentByTag(AvatarFragment.class.getName());
        profile.getView().findViewById(R.id.setting_btn).performClick();
        Activity settings = AppRun.next(tabs).get();

        Activity editor = openNickEditor(settings);
        TextView sure = editor.findViewById(R.id.textview_edit_sure);
        // The first editor shows the free-rename wording, formatted with 1 and 1. Saving through
        // it leaves the 15 diamonds untouched.
        assertEquals(editor.getString(R.string.edit_nickname_sure, 1, 1), sure.getText().toString());
        ((EditText) editor.findViewById(R.id.edit)).setText("Free Fu");
        sure.performClick();
        AppRun.settle(1500);
        assertEquals("Free Fu", StubServer.store().userJson(me).get("nickName"));
        assertEquals(15, StubServer.store().diamonds(me));

        editor = openNickEditor(settings);
        TextView pay = editor.findViewById(R.id.textview_edit_pay);
        assertEquals(editor.getString(R.string.edit_nickname_pay, 10), pay.getText().toString());
        // Once the free rename is used, only the paid button is offered, worded with the price 10.
        // Paying takes 15 down to 5 and closes the editor.
        assertFalse(editor.findViewById(R.id.textview_edit_sure).isShown());
        ((EditText) editor.findViewById(R.id.edit)).setText("Paid Pan");
        pay.performClick();
        AppRun.settle(1500);
        assertEquals("Paid Pan", StubServer.store().userJson(me).get("nickName"));
        assertEquals(5, StubServer.store().diamonds(me));
        assertTrue(editor.isFinishing());

        // With 5 diamonds left against a price of 10, the paid rename must change neither the
        // nickname nor the balance, and the editor must stay open.
        editor = openNickEditor(settings);
        ((EditText) editor.findViewById(R.id.edit)).setText("Broke Bo");
        editor.findViewById(R.id.textview_edit_pay).performClick();
        AppRun.settle(1500);
        assertEquals("Paid Pan", StubServer.store().userJson(me).get("nickName"));
        assertEquals(5, StubServer.store().diamonds(me));
        assertFalse(editor.isFinishing());
    }

    @Test
    public void photoUploadedAfterTheUserLeftTheProfileStillBecomesTheAvatarAtTheServer() throws Exception {
        AppRun.signInByPhone("13800005904");
        int me = StubServer.store().userIdByPhone("13800005904");
        ActivityController<? extends Activity> main = AppRun.launch();
        ((SplashFragment) main.get().getFragmentManager().findFragmentById(R.id.container)).enterApp();
        ActivityController<? extends Activity> tabs = AppRun.next(main.get());
        tabs.get().findViewById(R.id.profile_tab).performClick();
        AppRun.settle(1500);
        Fragment profile = tabs.get().getFragmentManager().findFragmentByTag(AvatarFragment.class.getName());

        profile.getView().findViewById(R.id.upload_photo).performClick();
        // The upload button starts a picker for a result. The picker is answered with a real 64 by
        // 64 PNG written to a temporary file, so the app has an image file to read.
        ShadowActivity.IntentForResult pick = shadowOf(tabs.get()).getNextStartedActivityForResult();
        File picture = File.createTempFile("gallery", ".png");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            Bitmap.createBitmap(64, 64, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        shadowOf(tabs.get()).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
        // The picked image makes the tabs start a cropping activity for a result. That activity is
        // launched directly and confirmed, and its result code and intent are passed back to the
        // tabs.
        ShadowActivity.IntentForResult cropping = shadowOf(tabs.get()).getNextStartedActivityForResult();
        ActivityController<? extends Activity> crop = AppRun.start(cropping.intent);
        crop.get().findViewById(R.id.crop).performClick();
        shadowOf(tabs.get()).receiveResult(cropping.intent, shadowOf(crop.get()).getResultCode(), shadowOf(crop.get()).getResultIntent());
        // The photo goes up and into the album; before the album's answer is handled, the user has
        // left the app and its tabs are gone.
        long end = System.currentTimeMillis() + 10000;
        // The main looper is idled between polls so the app's queued work can run. The loop ends
        // once the store counts a photo or after ten seconds, and a timeout is caught by the
        // assertions below.
        while (StubServer.store().photoCount(me) == 0 && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        tabs.pause().stop().destroy();
        AppRun.settle(1500);

        // Exactly one photo is stored, and the user's avatar at the server has become an https
        // address.
        assertEquals(1, StubServer.store().photoCount(me));
        assertTrue("the new photo is the avatar at the server too",
                String.valueOf(StubServer.store().userJson(me).get("avatar")).startsWith("https://"));
    }
}
