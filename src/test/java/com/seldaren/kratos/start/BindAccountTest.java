/*
 * Tests binding another sign-in to an account: WeChat to a phone user, a refused Weibo bind when
 * that Weibo account already has its own user, and a phone number to a Weibo user. Each bind
 * starts on PreBindActivity with its type and a tap on the confirm button. The test then follows
 * the activity the app starts and checks that the stub store's user record and the user cached in
 * AppPrefs agree. In every case the pre-bind screen is expected to finish.
 */
package com.seldaren.kratos.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.view.View;
import android.widget.TextView;

import com.seldaren.kratos.AppRun;
import com.seldaren.kratos.R;
import com.seldaren.kratos.data.cache.AppPrefs;
import com.seldaren.kratos.view.activity.BaseActivity;
import com.seldaren.kratos.view.activity.BindPhoneActivity;
import com.seldaren.kratos.view.activity.PreBindActivity;
import com.seldaren.kratos.wxapi.WXEntryActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServer;

/** Binding a phone, WeChat or Weibo to a signed-in account (job 5). */
@RunWith(RobolectricTestRunner.class)
public class BindAccountTest {

    @Before
    public void freshProcess() {
        Steps.freshProcess();
    }

    /**
     * Starts the pre-bind screen for the type and confirms at once; callers then read what it
     * started next.
     */
    private static Activity preBind(PreBindActivity.BindType type) {
        Application app = RuntimeEnvironment.getApplication();
        Activity screen = AppRun.start(PreBindActivity.newIntent(app, type)).get();
        screen.getFragmentManager().findFragmentById(R.id.container).getView()
                .findViewById(R.id.pre_bind_confirm).performClick();
        return screen;
    }

    @Test
    public void aPhoneUserBindsWeChat() {
        // Registering a package under the WeChat package name makes the app see WeChat as
        // installed.
        PackageInfo weChat = new PackageInfo();
        weChat.packageName = "com.tencent.mm";
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app.getPackageManager()).installPackage(weChat);
        int me = AppRun.signInByPhone("13900000051");
        Activity screen = preBind(PreBindActivity.BindType.WECHAT);
        // The started activity must be the app's own WeChat entry activity; starting it here plays
        // WeChat's return to the app.
        Intent toWeChat = shadowOf(app).getNextStartedActivity();
        assertNotNull(toWeChat);
        assertEquals(WXEntryActivity.class.getName(), toWeChat.getComponent().getClassName());
        AppRun.start(toWeChat);
        AppRun.settle(1000);
        // bindWeixin is 1 both in the server's user record and in the locally cached user.
        assertEquals(1, StubServer.store().userJson(me).get("bindWeixin"));
        assertEquals(1, AppPrefs.getUser().getBindWeixin());
        assertTrue(screen.isFinishing());
    }

    @Test
    public void aWeiboAccountWithItsOwnUserCannotBeBoundToAnother() {
        // This phone's Weibo account signs in on its own first, then that user logs out.
        ActivityController<? extends Activity> main = AppRun.launch();
        // A Weibo sign-in from the login screen creates a user for that Weibo account; the
        // nickname prefix confirms it came from Weibo.
        main.get().getFragmentManager().findFragmentById(R.id.container).getView()
                .findViewById(R.id.login_weibo).performClick();
        AppRun.settle(2000);
        assertTrue(AppPrefs.getUser().getNickName().startsWith("Weibo "));
        // Logging out leaves that Weibo user on the server, which is what makes the later bind
        // collide.
        BaseActivity.logout(main.get());

        int me = AppRun.signInByPhone("13900000052");
        Activity screen = preBind(PreBindActivity.BindType.WEIBO);
        AppRun.settle(1000);
        // The bind is refused: the flag stays 0, no Weibo token is kept, a toast is shown, and the
        // pre-bind screen still closes.
        assertEquals(0, StubServer.store().userJson(me).get("bindWeibo"));
        assertEquals(null, AppPrefs.getWeiboToken());
        assertEquals("该微博已经注册了账号，绑定失败", ShadowToast.getTextOfLatestToast());
        assertTrue(screen.isFinishing());
    }

    @Test
    public void aWeiboUserBindsAPhoneNumber() throws Exception {
        ActivityController<? extends Activity> main = AppRun.launch();
        main.get().getFragmentManager().findFragmentById(R.id.container).getView()
                .findViewById(R.id.login_weibo).performClick();
        AppRun.settle(2000);
        // The Weibo user's id, read from the cache, names the record the phone must end up on.
        int me = AppPrefs.getUser().getUserId();
        String phone = "13900000053";

        Activity screen = preBind(PreBindActivity.BindType.PHONE);
        // For a phone bind the pre-bind screen finishes right away and opens the bind-phone form.
        assertTrue(screen.isFinishing());
        ActivityController<? extends Activity> bind = AppRun.next(screen);
        assertEquals(BindPhoneActivity.class, bind.get().getClass());
        View form = bind.get().getFragmentManager().findFragmentById(R.id.container).getView();
        ((TextView) form.findViewById(R.id.bind_phone_num_et)).setText(phone);
        form.findViewById(R.id.bind_phone_get_security_code_tv).performClick();
        // The code request brings up a dialog that PhoneSignInTest.drag answers with true; only
        // after that does the store hold the SMS code read below.
        PhoneSignInTest.drag(ShadowDialog.getLatestDialog(), true);
        AppRun.settle(1500);
        ((TextView) form.findViewById(R.id.bind_phone_security_code_et)).setText(StubServer.store().smsCode(phone));
        form.findViewById(R.id.bind_phone_action_tv).performClick();
        AppRun.settle(1000);
        assertEquals(phone, StubServer.store().userJson(me).get("phoneNum"));
        assertEquals(phone, AppPrefs.getUser().getPhoneNum());
        assertTrue(bind.get().isFinishing());
    }
}
