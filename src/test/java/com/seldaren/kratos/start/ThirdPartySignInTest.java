/*
 * Drives sign-in through WeChat, QQ and Weibo from the welcome fragment of a freshly launched app,
 * against the stub server. WeChat needs its package installed in the shadow package manager, and
 * its answer arrives through WXEntryActivity, which the test starts by hand from the captured
 * intent; QQ and Weibo need no such step. Each new user lands on RegisterSettingActivity with a
 * nickname beginning with the provider's name, and the stub store's user record shows whether the
 * provider's picture became the avatar. A returning WeChat user is matched to the same account and
 * goes to MainActivity instead.
 */
package com.seldaren.kratos.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Fragment;
import android.content.Intent;
import android.content.pm.PackageInfo;

import com.seldaren.kratos.AppRun;
import com.seldaren.kratos.R;
import com.seldaren.kratos.data.cache.AppPrefs;
import com.seldaren.kratos.view.activity.BaseActivity;
import com.seldaren.kratos.view.activity.MainActivity;
import com.seldaren.kratos.view.activity.RegisterSettingActivity;
import com.seldaren.kratos.wxapi.WXEntryActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServer;

/** Third-party sign-in from the welcome screen (job 2). */
@RunWith(RobolectricTestRunner.class)
public class ThirdPartySignInTest {

    @Before
    public void freshProcess() {
        Steps.freshProcess();
    }

    private static Fragment welcome(Activity main) {
        // The welcome screen is whichever fragment sits in the main activity's container.
        return main.getFragmentManager().findFragmentById(R.id.container);
    }

    /** Launches the app, taps WeChat, lets WeChat answer and follows the screen the sign-in opens. */
    private static ActivityController<? extends Activity> signInWithWeChat() {
        PackageInfo weChat = new PackageInfo();
        weChat.packageName = "com.tencent.mm";
        // The app checks for this package before starting WeChat; without it the click only shows
        // a toast, as withoutWeChatInstalledNothingStarts shows.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(weChat);
        ActivityController<? extends Activity> main = AppRun.launch();
        welcome(main.get()).getView().findViewById(R.id.login_wechat).performClick();
        AppRun.settle(300);
        // Robolectric records started activities instead of running them, so the intent is read
        // off the application's queue and started through AppRun.start, which runs
        // WXEntryActivity's handling.
        Intent toWeChat = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull(toWeChat);
        assertEquals(WXEntryActivity.class.getName(), toWeChat.getComponent().getClassName());
        ActivityController<? extends Activity> entry = AppRun.start(toWeChat);
        // WXEntryActivity finishes once it has passed the answer on; the sign-in then goes on
        // asynchronously, hence the 2000 ms settle before following the main activity.
        assertTrue(entry.get().isFinishing());
        AppRun.settle(2000);
        ActivityController<? extends Activity> next = AppRun.next(main.get());
        assertNotNull(next);
        return next;
    }

    @Test
    public void weChatSignInOfANewUserOpensTheGuide() {
        ActivityController<? extends Activity> guide = signInWithWeChat();
        assertEquals(RegisterSettingActivity.class, guide.get().getClass());
        assertFalse(AppPrefs.getUserToken().isEmpty());
        assertTrue(AppPrefs.getUser().getNickName(), AppPrefs.getUser().getNickName().startsWith("WeChat "));
        // The WeChat picture was copied to the app's own upload store and became the avatar.
        String avatar = (String) StubServer.store().userJson(AppPrefs.getUser().getUserId()).get("avatar");
        // An empty avatar, or one ending in the default picture's name, would mean the provider's
        // picture was not used.
        assertFalse(avatar.isEmpty() || avatar.endsWith("avatar.png"));
    }

    @Test
    public void aReturningWeChatUserSignsIntoTheSameAccount() {
        Activity guide = signInWithWeChat().get();
        int account = AppPrefs.getUser().getUserId();
        BaseActivity.logout(guide);
        Steps.freshProcess();
        // After logout and a fresh process, a second WeChat sign-in has to reach MainActivity
        // rather than the guide, and under the same user id.
        assertEquals(MainActivity.class, signInWithWeChat().get().getClass());
        assertEquals(account, AppPrefs.getUser().getUserId());
    }

    @Test
    public void qqSignInOfANewUserOpensTheGuideWithTheQQPicture() {
        ActivityController<? extends Activity> main = AppRun.launch();
        // QQ is not gated on an installed package here; the click goes straight to sign-in.
        welcome(main.get()).getView().findViewById(R.id.login_qq).performClick();
        AppRun.settle(2000);
        ActivityController<? extends Activity> guide = AppRun.next(main.get());
        assertNotNull(guide);
        assertEquals(RegisterSettingActivity.class, guide.get().getClass());
        assertTrue(AppPrefs.getUser().getNickName(), AppPrefs.getUser().getNickName().startsWith("QQ"));
        String avatar = (String) StubServer.store().userJson(AppPrefs.getUser().getUserId()).get("avatar");
        assertFalse(avatar.isEmpty() || avatar.endsWith("avatar.png"));
    }

    @Test
    public void withoutWeChatInstalledNothingStarts() {
        ActivityController<? extends Activity> main = AppRun.launch();
        welcome(main.get()).getView().findViewById(R.id.login_wechat).performClick();
        AppRun.settle(300);
        // The toast text and the empty queue of started activities together show that nothing was
        // launched.
        assertEquals(main.get().getString(R.string.uninstall_we_chat), ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    @Test
    public void weiboSignInOfANewUserOpensTheGuide() {
        ActivityController<? extends Activity> main = AppRun.launch();
        welcome(main.get()).getView().findViewById(R.id.login_weibo).performClick();
        AppRun.settle(2000);
        ActivityController<? extends Activity> guide = AppRun.next(main.get());
        assertNotNull(guide);
        assertEquals(RegisterSettingActivity.class, guide.get().getClass());
        // Only the nickname is checked for Weibo; its avatar is left unchecked.
        assertTrue(AppPrefs.getUser().getNickName(), AppPrefs.getUser().getNickName().startsWith("Weibo "));
    }
}
