/*
 * Signs in by phone through the welcome screen. openPhoneSignIn taps the phone choice and returns
 * the sign-in fragment's view, and drag moves the swipe captcha's bar either onto the hole or away
 * from it. The tests check three outcomes. A hit captcha makes the stub server issue an SMS code
 * and starts the resend countdown, and the right code then signs in the stored user and opens the
 * main screen. A missed captcha or a wrong code leaves the user signed out.
 */
package com.seldaren.kratos.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import com.seldaren.kratos.AppRun;
import com.seldaren.kratos.R;
import com.seldaren.kratos.data.cache.AppPrefs;
import com.seldaren.kratos.view.activity.BindPhoneActivity;
import com.seldaren.kratos.view.activity.MainActivity;
import com.seldaren.kratos.view.customview.swipeCaptcha.SwipeCaptchaView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;

import stubserver.StubServer;

/** Phone sign-in: number, swipe captcha, SMS code and resend timer, then the main screen (job 3). */
@RunWith(RobolectricTestRunner.class)
public class PhoneSignInTest {

    @Before
    public void freshProcess() {
        Steps.freshProcess();
    }


    /** The welcome screen's phone button, followed to the phone sign-in screen. */
    static View openPhoneSignIn() {
        ActivityController<? extends Activity> main = AppRun.launch();
        main.get().getFragmentManager().findFragmentById(R.id.container).getView()
                .findViewById(R.id.login_phone).performClick();
        // The class check fails early if the phone choice started some other activity.
        ActivityController<? extends Activity> phone = AppRun.next(main.get());
        assertEquals(BindPhoneActivity.class, phone.get().getClass());
        return phone.get().getFragmentManager().findFragmentById(R.id.container).getView();
    }

    /**
     * Drags the captcha's bar so that the piece lands on the hole the user sees (hit) or a quarter
     * of the picture away from it.
     */
    static void drag(Dialog captcha, boolean hit) throws Exception {
        AppRun.settle(200);
        SwipeCaptchaView picture = captcha.findViewById(R.id.swipeCaptchaView);
        SeekBar bar = captcha.findViewById(R.id.dragBar);
        // The captcha view must be laid out with a width before holeX and the swipe range mean
        // anything, and this assertion guards that.
        assertTrue(picture.getWidth() > 0);
        // holeX is private, so it is read by reflection. For a hit, the bar's progress is set to
        // that same value.
        Field hole = SwipeCaptchaView.class.getDeclaredField("holeX");
        hole.setAccessible(true);
        int target = hole.getInt(picture);
        if (!hit) {
            // For a miss, the target moves a quarter of the view width toward the middle: back if
            // past half the swipe range, forward otherwise. For example, with width 400, max 300
            // and hole 200, 200 > 150, so the target becomes 100.
            target += target > picture.getMaxSwipeValue() / 2 ? -picture.getWidth() / 4 : picture.getWidth() / 4;
        }
        SeekBar.OnSeekBarChangeListener drag = shadowOf(bar).getOnSeekBarChangeListener();
        // Progress is set between the listener's start and stop calls, the same order a finger
        // drag produces.
        drag.onStartTrackingTouch(bar);
        bar.setProgress(target);
        drag.onStopTrackingTouch(bar);
    }

    @Test
    public void knownNumberSignsInThroughTheCaptchaAndCode() throws Exception {
        AppRun.server();
        String phone = "13900000021";
        int userId = StubServer.store().addUser(phone, "Ann");
        View screen = openPhoneSignIn();
        Activity activity = (Activity) screen.getContext();
        ((TextView) screen.findViewById(R.id.bind_phone_num_et)).setText(phone);
        TextView getCode = screen.findViewById(R.id.bind_phone_get_security_code_tv);
        getCode.performClick();
        Dialog captcha = ShadowDialog.getLatestDialog();
        assertTrue(captcha.isShowing());
        drag(captcha, true);
        AppRun.settle(1500);
        assertFalse(captcha.isShowing());
        // A null code means no SMS was issued for the number, as the missed-captcha test relies
        // on.
        String code = StubServer.store().smsCode(phone);
        assertNotNull(code);
        assertFalse(getCode.isEnabled());
        // The resend label must end in a whole number from 100 to 120. 1[01][0-9] covers 100 to
        // 119, and 120 is added on its own.
        assertTrue(getCode.getText().toString(), getCode.getText().toString().matches(".*\\b(1[01][0-9]|120)"));

        ((TextView) screen.findViewById(R.id.bind_phone_security_code_et)).setText(code);
        screen.findViewById(R.id.bind_phone_action_tv).performClick();
        AppRun.settle(1500);
        assertTrue(activity.isFinishing());
        assertEquals(MainActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertEquals("Ann", AppPrefs.getUser().getNickName());
        assertEquals(userId, AppPrefs.getUser().getUserId());
    }

    @Test
    public void aMissedCaptchaSendsNoCode() throws Exception {
        AppRun.server();
        String phone = "13900000022";
        View screen = openPhoneSignIn();
        ((TextView) screen.findViewById(R.id.bind_phone_num_et)).setText(phone);
        screen.findViewById(R.id.bind_phone_get_security_code_tv).performClick();
        Dialog captcha = ShadowDialog.getLatestDialog();
        drag(captcha, false);
        AppRun.settle(1500);
        assertTrue(captcha.isShowing());
        assertEquals(null, StubServer.store().smsCode(phone));
    }

    @Test
    public void aWrongCodeIsRefusedAndTheUserStaysSignedOut() throws Exception {
        AppRun.server();
        String phone = "13900000023";
        View screen = openPhoneSignIn();
        ((TextView) screen.findViewById(R.id.bind_phone_num_et)).setText(phone);
        screen.findViewById(R.id.bind_phone_get_security_code_tv).performClick();
        drag(ShadowDialog.getLatestDialog(), true);
        AppRun.settle(1500);
        String code = StubServer.store().smsCode(phone);
        ((TextView) screen.findViewById(R.id.bind_phone_security_code_et)).setText(code.equals("000000") ? "111111" : "000000");
        screen.findViewById(R.id.bind_phone_action_tv).performClick();
        AppRun.settle(1500);
        assertFalse(((Activity) screen.getContext()).isFinishing());
        // A token that is null or empty counts as signed out.
        assertTrue(AppPrefs.getUserToken() == null || AppPrefs.getUserToken().isEmpty());
        assertNotNull(ShadowToast.getTextOfLatestToast());
    }
}
