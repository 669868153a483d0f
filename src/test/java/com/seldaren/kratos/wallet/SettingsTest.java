/*
 * Tests the own settings screen. Each test signs in a new user, opens SettingActivity, finds a row
 * by its type and shown text, and then checks what the row does. Server effects are read back
 * through DataClient or the stub store, pages a row opens are followed with AppRun.next, and
 * dialogs and toasts are read through Robolectric's shadows.
 */
package com.seldaren.kratos.wallet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.app.Fragment;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;

import com.seldaren.kratos.AppRun;
import com.seldaren.kratos.R;
import com.seldaren.kratos.data.api.DataClient;
import com.seldaren.kratos.data.api.response.PushSettingKey;
import com.seldaren.kratos.data.api.response.RelationType;
import com.seldaren.kratos.data.api.response.User;
import com.seldaren.kratos.view.activity.MainActivity;
import com.seldaren.kratos.view.activity.SettingActivity;
import com.seldaren.kratos.view.customview.BlackItemView;
import com.seldaren.kratos.view.customview.LogoutItemView;
import com.seldaren.kratos.view.customview.SettingArrowItemView;
import com.seldaren.kratos.view.customview.SettingSwitchItemView;
import com.seldaren.kratos.view.fragment.WelcomeFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicInteger;

import stubserver.StubServer;

/**
 * Settings (job 75): push switches reach the server; the privacy page, the blacklist, clearing the
 * cache and the update check; log out returns to the welcome screen.
 */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

    private final Context app = RuntimeEnvironment.getApplication();

    /** The own settings, as Navigator.openSetting opens them from the profile. */
    private RecyclerView settings(Activity[] opened) {
        // The started activity goes back through the one-element array, so callers get the list
        // and can still follow the next screen from that activity.
        opened[0] = AppRun.start(SettingActivity.getStartIntent(app, (User) null, 0)).get();
        return opened[0].findViewById(R.id.setting_recyclerview);
    }

    private static <T extends View> T row(RecyclerView list, Class<T> type, String text) {
        // Rows exist only for laid-out positions, so each position is scrolled to and settled
        // before the children are searched. A null text matches the first child of the type, and
        // when no position yields a match an AssertionError names the type and text.
        for (int p = 0; p < list.getAdapter().getItemCount(); p++) {
            list.scrollToPosition(p);
            AppRun.settle(100);
            for (int i = 0; i < list.getChildCount(); i++) {
                View child = list.getChildAt(i);
                if (type.isInstance(child) && (text == null || AppRun.shown(child).contains(text))) {
                    return type.cast(child);
                }
            }
        }
        throw new AssertionError("no " + type.getSimpleName() + " " + text);
    }

    @Test
    public void closingTheAppSoundReachesTheServer() {
        AppRun.signInByPhone("13800007501");
        Activity[] opened = new Activity[1];
        SettingSwitchItemView sound = row(settings(opened), SettingSwitchItemView.class,
                app.getString(R.string.close_app_sound));
        // The toggle inside the switch row is tapped, not the row itself; the server's sound
        // setting then reads 1.
        sound.findViewById(R.id.toggle_button).performClick();
        AppRun.settle(800);
        // The value -1 marks a callback that never arrived.
        AtomicInteger value = new AtomicInteger(-1);
        DataClient.loadPushSetting(PushSettingKey.SOUND, list -> value.set(list.get(0).getSettingValue()), null);
        AppRun.settle(800);
        assertEquals(1, value.get());
    }

    @Test
    public void sharingTheAppBySmsSendsTheServersInvitation() {
        int me = AppRun.signInByPhone("13800007508");
        Activity[] opened = new Activity[1];
        row(settings(opened), SettingArrowItemView.class, app.getString(R.string.share_to_friend)).performClick();
        Dialog sheet = ShadowDialog.getLatestDialog();
        ArrayList<View> sms = new ArrayList<>();
        // The SMS entry is found by its text anywhere in the share sheet's window.
        sheet.getWindow().getDecorView().findViewsWithText(sms, "短信", View.FIND_VIEWS_WITH_TEXT);
        sms.get(0).performClick();
        AppRun.settle(800);
        Intent sent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_SENDTO, sent.getAction());
        // The SMS body has to end with the invite path carrying this user's id, and the sheet has
        // to close once the choice is made.
        assertTrue(sent.getStringExtra("sms_body"), sent.getStringExtra("sms_body").endsWith("/invite/" + me));
        assertFalse(sheet.isShowing());
    }

    @Test
    public void loggingOutReturnsToTheWelcomeScreen() {
        AppRun.signInByPhone("13800007502");
        Activity[] opened = new Activity[1];
        // With a null text, the first LogoutItemView found is tapped.
        row(settings(opened), LogoutItemView.class, null).performClick();
        Activity main = AppRun.next(opened[0]).get();
        assertEquals(MainActivity.class, main.getClass());
        // After log out, the main activity shows the welcome fragment in its container.
        Fragment shown = main.getFragmentManager().findFragmentById(R.id.container);
        assertTrue(String.valueOf(shown), shown instanceof WelcomeFragment);
    }

    /** Taps the settings row with this name and follows the page it opens. */
    private Activity openRow(String name) {
        Activity[] opened = new Activity[1];
        row(settings(opened), SettingArrowItemView.class, name).performClick();
        // Returns the activity that the tapped row started.
        return AppRun.next(opened[0]).get();
    }

    @Test
    public void privacyShowsThePolicyPageTheServerNames() {
        AppRun.signInByPhone("13800007503");
        Activity page = openRow(app.getString(R.string.privacy));
        assertTrue(AppRun.shown(page.getWindow().getDecorView()).contains(app.getString(R.string.privacy)));
        WebView web = page.findViewById(R.id.web_view);
        // The loaded URL is the one the stub server gives for the privacy page.
        assertEquals("http://backend.example/privacy.html", shadowOf(web).getLastLoadedUrl());
    }

    @Test
    public void aBlockedUserIsListedUntilRemovedFromTheBlacklist() {
        AppRun.signInByPhone("13800007504");
        int other = StubServer.store().addUser("13800007505", "Blocked One");
        // The other user is blocked through the app's own follow call, using the blacklist
        // relation code, before the page opens, so the list loads with that user in it.
        DataClient.follow(other, RelationType.BLACK.getCode(), null, null, r -> { }, null);
        AppRun.settle(800);
        Activity page = openRow(app.getString(R.string.black_manage));
        RecyclerView list = page.findViewById(R.id.recycler);
        BlackItemView blocked = row(list, BlackItemView.class, "Blocked One");
        // Deleting asks for confirmation, and the alert's first button confirms it.
        blocked.findViewById(R.id.black_delete).performClick();
        AppRun.settle(300);
        Dialog confirm = ShadowDialog.getLatestDialog();
        confirm.findViewById(R.id.alert_button1_tv).performClick();
        AppRun.settle(800);
        // The page is opened afresh so the list is reloaded from the server and shows the empty
        // text.
        Activity again = openRow(app.getString(R.string.black_manage));
        assertTrue(AppRun.shown(again.getWindow().getDecorView()).contains(app.getString(R.string.black_empty_text)));
    }

    @Test
    public void clearingTheCacheSaysSo() {
        AppRun.signInByPhone("13800007506");
        Activity[] opened = new Activity[1];
        row(settings(opened), SettingArrowItemView.class, app.getString(R.string.clean_cache)).performClick();
        // There is no settle before this check, so the toast has to be shown by the time the click
        // returns.
        assertEquals(app.getString(R.string.clean_cache_success), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void theUpdateCheckOffersOnlyANewerBuild() {
        AppRun.signInByPhone("13800007507");
        Activity[] opened = new Activity[1];
        SettingArrowItemView upgrade = row(settings(opened), SettingArrowItemView.class,
                app.getString(R.string.update_version));
        upgrade.performClick();
        AppRun.settle(800);
        // Before any release is published, the check reports that the build is the latest.
        assertEquals(app.getString(R.string.already_latest_version), ShadowToast.getTextOfLatestToast());
        // Integer.MAX_VALUE as the build number lies above any build, so the second check offers
        // this release and shows its notes.
        StubServer.store().publishRelease(Integer.MAX_VALUE, "Faster rooms");
        upgrade.performClick();
        AppRun.settle(800);
        Dialog offer = ShadowDialog.getLatestDialog();
        assertTrue(offer.isShowing());
        assertTrue(AppRun.shown(offer.getWindow().getDecorView()).contains("Faster rooms"));
    }
}
