/*
 * Robolectric tests of the wallet: GainAndGiftActivity opened on its income, diamond or redeem
 * page, recharge through Alipay and through the WeChat pay page, redeem codes, and withdrawal of
 * income to WeChat. Each test signs in its own phone user, sets balances directly in StubServer
 * and drives the activities by clicks. Results are read from income_num, toasts, dialogs and the
 * server. The Alipay answer comes from the static status in class b; a test may set it, and
 * unpaid() clears it after every test. Where a path needs the WeChat app, the test registers it as
 * installed first.
 */
package com.seldaren.kratos.wallet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alipay.sdk.app.b;
import com.seldaren.kratos.AppRun;
import com.seldaren.kratos.R;
import com.seldaren.kratos.view.activity.GainAndGiftActivity;
import com.seldaren.kratos.view.activity.ProfileActivity;
import com.seldaren.kratos.view.activity.WebViewPayActivity;
import com.seldaren.kratos.view.activity.WithdrawActivity;
import com.seldaren.kratos.view.activity.WithdrawDetailActivity;
import com.seldaren.kratos.view.customview.customDialog.LiveFirstChargeDialog;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

import stubserver.StubServer;

/** The wallet (job 68), recharge (job 69) and withdraw (job 70). */
@RunWith(RobolectricTestRunner.class)
// LiveActivity loads libgdx when its class starts (the profile reads its static presenter): instrumented,
// Robolectric makes that native load a no-op in this JVM.
@Config(instrumentedPackages = "com.seldaren.kratos.view.activity.LiveActivity")
public class WalletTest {

    /**
     * Values of the requestPageCode extra: 0 opens the income page and 1 the diamond page; the
     * redeem test reaches page 4 through a banner link.
     */
    private static final int INCOME = 0, DIAMOND = 1;

    private final Context app = RuntimeEnvironment.getApplication();

    @After
    public void unpaid() {
        // The status lives in a static field of b, so without this reset a test that set 9000
        // would make later tests' payments answer paid.
        b.setResultStatusForTest(null);
    }

    /** The wallet page as Navigator.openGainAndGift opens it. */
    private Activity wallet(int page) {
        Intent intent = GainAndGiftActivity.createIntent(app);
        intent.putExtra("requestPageCode", page);
        return AppRun.start(intent).get();
    }

    private static String shownNumber(Activity wallet) {
        // income_num shows the balance of whichever page is open: income, diamonds or game coins.
        return ((TextView) wallet.findViewById(R.id.income_num)).getText().toString();
    }

    @Test
    public void profileDiamondsOpenTheWalletWithTheBalance() {
        int me = AppRun.signInByPhone("13800006801");
        // The asserts here read credit's first amount as diamonds and its second as game coins:
        // 300 here shows on the diamond page, and 500 in the next test shows on the coin page.
        StubServer.store().credit(me, 300, 0);
        Activity profile = AppRun.start(ProfileActivity.newIntent(app)).get();
        profile.findViewById(R.id.layout_gem).performClick();
        Activity wallet = AppRun.next(profile).get();
        assertEquals(GainAndGiftActivity.class, wallet.getClass());
        assertEquals("300", shownNumber(wallet));
    }

    @Test
    public void gameCoinsOpenTheCoinPageOnlyWhileRechargeIsOpen() {
        int me = AppRun.signInByPhone("13800006803");
        StubServer.store().credit(me, 0, 500);
        Activity profile = AppRun.start(ProfileActivity.newIntent(app)).get();
        profile.findViewById(R.id.layout_game_coin).performClick();
        Activity coins = AppRun.next(profile).get();
        assertEquals(GainAndGiftActivity.class, coins.getClass());
        assertEquals("500", shownNumber(coins));
        // Closed for this user on the server: the profile takes the flag again and the tap opens nothing.
        StubServer.store().closeRecharge(me, "Recharge is closed");
        profile = AppRun.start(ProfileActivity.newIntent(app)).get();
        profile.findViewById(R.id.layout_game_coin).performClick();
        // A null next intent means the tap started no activity at all.
        assertNull(Shadows.shadowOf(profile).getNextStartedActivity());
    }

    @Test
    public void aRedeemCodeGivesItsCoinsOnce() {
        int me = AppRun.signInByPhone("13800006804");
        StubServer.store().addRedeemCode("WELCOME-1", "Welcome pack", 300);
        // The banner's link names GainAndGiftActivity with requestPageCode=4, which is how the
        // profile's function row reaches the redeem page.
        StubServer.store().addFuncBanner("Redeem", 6, "", "GainAndGiftActivity?requestPageCode=4");
        Activity profile = AppRun.start(ProfileActivity.newIntent(app)).get();
        ViewGroup functions = profile.findViewById(R.id.layout_functions);
        // Only the one banner is listed, so child 0 is the Redeem entry.
        assertEquals(Arrays.asList("Redeem"), AppRun.shown(functions));
        functions.getChildAt(0).performClick();
        Activity redeem = AppRun.next(profile).get();
        ((TextView) redeem.findViewById(R.id.edit)).setText("WELCOME-1");
        redeem.findViewById(R.id.redeem_btn).performClick();
        AppRun.settle(1000);
        // The reward dialog names the pack, and the server credits its 300 coins to a balance that
        // was 0.
        assertTrue(AppRun.shown(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("Welcome pack"));
        assertEquals(300, StubServer.store().coins(me));
        // Reusing the code toasts redeem_used and leaves the balance at 300.
        redeem.findViewById(R.id.redeem_btn).performClick();
        AppRun.settle(1000);
        assertEquals(app.getString(R.string.redeem_used), ShadowToast.getTextOfLatestToast());
        assertEquals(300, StubServer.store().coins(me));
    }

    @Test
    public void theRoomsFirstChargePackOpensTheWeChatPayPageAndStaysUnpaid() {
        // Joins a room as this phone user; the room's first-charge icon must be visible before it
        // is tapped.
        Activity room = RoomRewardsTest.inRoom("13800006903", 0);
        int me = StubServer.store().userIdByPhone("13800006903");
        View icon = room.findViewById(R.id.rl_user_first_charge_layout);
        assertTrue(icon.isShown());
        icon.performClick();
        AppRun.settle(1000);
        Dialog pack = ShadowDialog.getLatestDialog();
        assertTrue(String.valueOf(pack), pack instanceof LiveFirstChargeDialog);
        // Chooses WeChat, then buys; the asserts below expect this to start WebViewPayActivity
        // rather than answer in place.
        pack.findViewById(R.id.weixin_buy).performClick();
        pack.findViewById(R.id.iv_user_first_charge).performClick();
        AppRun.settle(1000);
        Intent page = Shadows.shadowOf(room).getNextStartedActivity();
        assertEquals(WebViewPayActivity.class.getName(), page.getComponent().getClassName());
        // The page is checked by the host of the URL it is given in extra_key_url.
        assertEquals("pay.tianxiafu.cn", Uri.parse(page.getStringExtra("extra_key_url")).getHost());
        // Starting and then destroying the page plays the user leaving without paying, so the
        // diamonds must stay at 0.
        AppRun.start(page).destroy();
        AppRun.settle(1000);
        assertEquals(0, StubServer.store().diamonds(me));
    }

    @Test
    public void alipayRechargeAnswersUnpaidAndTheBalanceStays() {
        AppRun.signInByPhone("13800006901");
        Activity wallet = wallet(DIAMOND);
        assertTrue(wallet.findViewById(R.id.ali_buy).isShown());
        // With no status set, b answers 4000, so the page toasts payment_failed and the shown
        // diamonds stay 0.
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
        // Credited before the tap, so the balance reload after the paid answer reads 60.
        StubServer.store().credit(me, 60, 0);
        wallet.findViewById(R.id.pay_btn).performClick();
        AppRun.settle(1500);
        assertEquals(app.getString(R.string.payment_success), ShadowToast.getTextOfLatestToast());
        assertEquals("60", shownNumber(wallet));
    }

    /** Pays on the WeChat pay page from the wallet and closes that page. */
    private static void payOnWeChatPage(Activity wallet) {
        wallet.findViewById(R.id.weixin_buy).performClick();
        wallet.findViewById(R.id.pay_btn).performClick();
        AppRun.settle(1000);
        // The pay page's intent is taken from the wallet's started activities; the page is then
        // run and destroyed at once, as if closed.
        Intent page = Shadows.shadowOf(wallet).getNextStartedActivity();
        assertEquals(WebViewPayActivity.class.getName(), page.getComponent().getClassName());
        AppRun.start(page).destroy();
    }

    @Test
    public void aSecondWeChatPaymentAlsoShowsTheNewBalance() {
        // Registers a package named com.tencent.mm with Robolectric's package manager, so the
        // app's checks for the WeChat app find it installed.
        PackageInfo weChat = new PackageInfo();
        weChat.packageName = "com.tencent.mm";
        Shadows.shadowOf(app.getPackageManager()).installPackage(weChat);
        int me = AppRun.signInByPhone("13800006905");
        Activity wallet = wallet(DIAMOND);
        // The first page closes unpaid, and the balance checks after it run their course.
        payOnWeChatPage(wallet);
        AppRun.settle(12000);
        // The test stands in for the second payment: the server credits the option.
        StubServer.store().credit(me, 60, 0);
        payOnWeChatPage(wallet);
        AppRun.settle(2000);
        assertEquals("60", shownNumber(wallet));
    }

    @Test
    public void incomeIsWithdrawnToTheBoundWeChatAndListedInTheRecords() {
        PackageInfo weChat = new PackageInfo();
        weChat.packageName = "com.tencent.mm";
        Shadows.shadowOf(app.getPackageManager()).installPackage(weChat);
        int me = AppRun.signInByPhone("13800007001");
        // The other user gives 125 to this user, and that 125 becomes the income page's balance.
        StubServer.store().handsel(StubServer.store().addUser("13800007002", "Fan"), me, 125);
        Activity income = wallet(INCOME);
        assertEquals("125", shownNumber(income));
        // 125 blue diamonds make 12 yuan; WeChat is bound first, then the withdrawal goes on by itself.
        income.findViewById(R.id.withdraw_btn).performClick();
        assertEquals(app.getString(R.string.bind_wechat_first), ShadowToast.getTextOfLatestToast());
        Activity preBind = AppRun.next(income).get();
        // The confirm button sits in the fragment held in R.id.container, so the test reaches it
        // through the fragment's view.
        preBind.getFragmentManager().findFragmentById(R.id.container).getView().findViewById(R.id.pre_bind_confirm).performClick();
        // The activity that the confirm starts is taken but not checked; the next activity that
        // income starts is the withdraw page.
        AppRun.next(preBind);
        Activity withdraw = AppRun.next(income).get();
        assertEquals(WithdrawActivity.class, withdraw.getClass());
        assertEquals("12.00", ((TextView) withdraw.findViewById(R.id.withdraw_num)).getText().toString());
        assertEquals(app.getString(R.string.withdraw_success), ShadowToast.getTextOfLatestToast());
        // 12 yuan uses 120 of the 125, at 10 per yuan, which leaves 5; only whole yuan are
        // withdrawn.
        assertEquals("5", shownNumber(income));
        // The server stores the withdrawal's money as the string 12.
        assertEquals("12", StubServer.store().withdrawalsOf(me).get(0).get("money"));

        TextView records = income.findViewById(R.id.header_bar_more_operation);
        assertEquals(app.getString(R.string.text_withdraw_record), records.getText().toString());
        records.performClick();
        Activity list = AppRun.next(income).get();
        assertEquals(WithdrawDetailActivity.class, list.getClass());
        assertEquals(View.VISIBLE, list.findViewById(R.id.withdraw_container).getVisibility());
        // The records container must be VISIBLE, and the list shows the withdrawal as -12.
        assertTrue(AppRun.shown(list.findViewById(R.id.withdraw_list)).contains("-12"));
    }
}
