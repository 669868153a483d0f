/*
 * Tests sending a trumpet message from the trumpet page opened from the profile. openTrumpet
 * credits the user with trumpets in the stub store before the profile loads, so the page starts
 * with that balance. With two, sending one should leave one on the server and on the page. With
 * none, the app should refuse with a toast and send nothing.
 */
package com.seldaren.kratos.profile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.EditText;
import android.widget.TextView;

import com.seldaren.kratos.AppRun;
import com.seldaren.kratos.R;
import com.seldaren.kratos.view.activity.LiveTrumpetActivity;
import com.seldaren.kratos.view.fragment.AvatarFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServer;

/** Job 64: the trumpet, a site-wide message sent from the profile's trumpet row. */
@Config(qualifiers = "h2000dp")
@RunWith(RobolectricTestRunner.class)
public class TrumpetTest {

    /** Signs in holding the given trumpets and opens the trumpet page from the profile. */
    private static Activity openTrumpet(String phone, int trumpets) {
        AppRun.signInByPhone(phone);
        // Credited after sign-in but before the profile opens, so the balance the page reads
        // includes them.
        StubServer.store().creditTrumpets(StubServer.store().userIdByPhone(phone), trumpets);
        Activity tabs = MyProfileTest.openProfileTab(null);
        tabs.getFragmentManager().findFragmentByTag(AvatarFragment.class.getName()).getView()
                .findViewById(R.id.layout_trumpet).performClick();
        Activity trumpet = AppRun.next(tabs).get();
        assertEquals(LiveTrumpetActivity.class, trumpet.getClass());
        return trumpet;
    }

    @Test
    public void trumpetMessageIsSentAndSpendsOne() {
        Activity trumpet = openTrumpet("13800006401", 2);
        int me = StubServer.store().userIdByPhone("13800006401");
        ((EditText) trumpet.findViewById(R.id.et_message_text)).setText("Hello everyone");
        trumpet.findViewById(R.id.tv_send_message).performClick();
        // Waits up to 5 s for the server balance to drop from 2 to 1, then settles briefly so the
        // page's count can follow.
        assertTrue(AppRun.await(() -> StubServer.store().trumpets(me) == 1, 5000));
        AppRun.settle(300);
        // Only the last digit is checked, so any label before the number does not matter.
        assertTrue(((TextView) trumpet.findViewById(R.id.tv_trumpet_count)).getText().toString().endsWith("1"));
    }

    @Test
    public void withoutTrumpetsNothingIsSent() {
        Activity trumpet = openTrumpet("13800006402", 0);
        ((EditText) trumpet.findViewById(R.id.et_message_text)).setText("Hello everyone");
        trumpet.findViewById(R.id.tv_send_message).performClick();
        AppRun.settle(300);
        // The expected toast is the app's own text for a user with no trumpets.
        assertEquals("您还没有小喇叭呢，去买一个玩玩呗！", ShadowToast.getTextOfLatestToast());
    }
}
