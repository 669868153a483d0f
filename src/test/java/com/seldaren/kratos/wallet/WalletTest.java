package com.seldaren.kratos.wallet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.alipay.sdk.app.b;
import com.seldaren.kratos.AppRun;
import com.seldaren.kratos.R;
import com.seldaren.kratos.view.activity.GainAndGiftActivity;
import com.seldaren.kratos.view.activity.ProfileActivity;
import com.seldaren.kratos.view.activity.WithdrawDetailActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServer;

/** The wallet (job 68), recharge (job 69) and withdraw (job 70). */
@RunWith(RobolectricTestRunner.class)
// LiveActivity loads libgdx when its class starts (the profile reads its static presenter): instrumented,
// Robolectric makes that native load a no-op in this JVM.
@Config(instrumentedPackages = "com.seldaren.kratos.view.activity.LiveActivity")
public class WalletTest {

    private static final int INCOME = 0, DIAMOND = 1;

    private final Context app = RuntimeEnvironment.getApplication();

    @After
    public void unpaid() {
        b.setResultStatusForTest(null);
    }

    /** The wallet page as Navigator.openGainAndGift opens it. */
    private Activity wallet(int page) {
        Intent intent = GainAndGiftActivity.createIntent(app);
        intent.putExtra("requestPageCode", page);
        return AppRun.start(intent).get();
    }

    private static String shownNumber(Activity wallet) {
        return ((TextView) wallet.findViewById(R.id.income_num)).getText().toString();
    }

    @Test
    public void profileDiamondsOpenTheWalletWithTheBalance() {
        int me = AppRun.signInByPhone("13800006801");
        StubServer.store().credit(me, 300, 0);
        Activity profile = AppRun.start(ProfileActivity.newIntent(app)).get();
        profile.findViewById(R.id.layout_gem).performClick();
        Activity wallet = AppRun.next(profile).get();
        assertEquals(GainAndGiftActivity.class, wallet.getClass());
        assertEquals("300", shownNumber(wallet));
    }

    @Test
    public void alipayRechargeAnswersUnpaidAndTheBalanceStays() {
        AppRun.signInByPhone("13800006901");
        Activity wallet = wallet(DIAMOND);
        assertTrue(wallet.findViewById(R.id.ali_buy).isShown());
        wallet.findViewById(R.id.ali_buy).performClick();
        wallet.findViewById(R.id.pay_btn).performClick();
        AppRun.settle(1500);
        assertEquals(app.getString(R.string.payment_failed), ShadowToast.getTextOfLatestToast());
        assertEquals("0", shownNumber(wallet));
    }

    @Test
    public void paidRechargeShowsTheNewBalance() {
        int me = AppRun.signInByPhone("13800006902");
        Activity wallet = wallet(DIAMOND);
        // The test stands in for the payment: Alipay answers paid and the server credits the option.
        b.setResultStatusForTest("9000");
        StubServer.store().credit(me, 60, 0);
        wallet.findViewById(R.id.pay_btn).performClick();
        AppRun.settle(1500);
        assertEquals(app.getString(R.string.payment_success), ShadowToast.getTextOfLatestToast());
        assertEquals("60", shownNumber(wallet));
    }

    @Test
    public void incomeLeadsToTheWithdrawRecords() {
        AppRun.signInByPhone("13800007001");
        Activity income = wallet(INCOME);
        TextView records = income.findViewById(R.id.header_bar_more_operation);
        assertEquals(app.getString(R.string.text_withdraw_record), records.getText().toString());
        records.performClick();
        Activity list = AppRun.next(income).get();
        assertEquals(WithdrawDetailActivity.class, list.getClass());
        assertTrue(AppRun.shown(list.getWindow().getDecorView())
                .contains(app.getString(R.string.empty_withdraw_record_desc)));
        assertEquals(View.GONE, list.findViewById(R.id.withdraw_container).getVisibility());
    }
}
