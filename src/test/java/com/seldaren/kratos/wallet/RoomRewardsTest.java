/*
 * Robolectric tests of a live room's rewards as a viewer meets them: the online-time reward, the
 * daily task list and the strong box. Each test enters a newly started room through inRoom, then
 * taps the room's views, settles the looper and checks what is shown. It also checks the balances
 * the server holds, read back through coins() or the stub store. There is no @Before: inRoom
 * itself closes any socket an earlier test left open and reconnects it for the new user, so each
 * test must enter through it before touching the room.
 */
package com.seldaren.kratos.wallet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.seldaren.kratos.AppRun;
import com.seldaren.kratos.R;
import com.seldaren.kratos.data.api.DataClient;
import com.seldaren.kratos.data.api.SocketManager;
import com.seldaren.kratos.data.api.response.Feed;
import com.seldaren.kratos.data.api.socket.SocketState;
import com.seldaren.kratos.receiver.GetuiPushReceiver;
import com.seldaren.kratos.view.activity.intent.LiveIntentFactory;
import com.seldaren.kratos.view.customview.customDialog.LiveTaskDialog;
import com.seldaren.kratos.view.customview.customDialog.UserAccessStrongBoxDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicLong;

import stubserver.StubServer;

/** In-room rewards (job 73): the online-time reward, the daily tasks and the strong box of a live room. */
@RunWith(RobolectricTestRunner.class)
public class RoomRewardsTest {

    /**
     * This is the application context, used to build the expected strings from resources.
     */
    private final Context app = RuntimeEnvironment.getApplication();

    /**
     * A signed-in viewer with these coins, in an anchor's room opened as its card on the hot list
     * opens it.
     */
    static Activity inRoom(String phone, long coins) {
        // The socket is the app's one per process: an earlier test's user must not stay on it.
        DataClient.disconnectSocket();
        // Signing in waits until the old socket is no longer OPEN, for up to 3 seconds.
        AppRun.await(() -> SocketManager.getInstance().getSocketState() != SocketState.OPEN, 3000);
        int me = AppRun.signInByPhone(phone);
        // The viewer's game coins are credited in the store before the room opens, so the room's
        // first reads include them.
        StubServer.store().credit(me, 0, coins);
        // The anchor's phone is "139" followed by the viewer's digits after the third:
        // "13800007301" gives "13900007301", so every viewer gets an anchor of their own.
        int owner = StubServer.store().addUser("139" + phone.substring(3), "Anchor");
        String roomId = StubServer.store().startRoom(owner, "rewards");
        // The socket is connected again only after the new sign-in, so it belongs to the new user;
        // OPEN is awaited for up to 3 seconds.
        SocketManager.getInstance().connect();
        AppRun.await(() -> SocketManager.getInstance().getSocketState() == SocketState.OPEN, 3000);
        // Push (job 81) is not under test: its device registration is taken off, as in the live tests.
        Application application = RuntimeEnvironment.getApplication();
        for (ShadowApplication.Wrapper w : Shadows.shadowOf(application).getRegisteredReceivers()) {
            if (w.broadcastReceiver instanceof GetuiPushReceiver) {
                application.unregisterReceiver(w.broadcastReceiver);
            }
        }
        // The room is found on the hot list as the app itself loads it, so the intent carries the
        // card the app would get; the list fills only once the settle lets the answer arrive.
        List<Feed> feeds = new ArrayList<>();
        DataClient.getHotRooms(hot -> feeds.addAll(hot.getRooms()), null);
        AppRun.settle(1000);
        Feed card = null;
        for (Feed feed : feeds) {
            if (roomId.equals(feed.getRoomId())) {
                card = feed;
            }
        }
        // The extra second of settling lets the room's first requests finish before any test taps
        // a view.
        Activity room = AppRun.start(LiveIntentFactory.feedIntent(application, card, null)).get();
        AppRun.settle(1000);
        return room;
    }

    /** The game coins the server holds for the signed-in user, read through the app's own client. */
    private static long coins() {
        // -1 marks that no answer came within the settle, so a missing answer is not mistaken for
        // a zero balance.
        AtomicLong coins = new AtomicLong(-1);
        DataClient.getUserAccount(account -> coins.set(account.getGameCoinCurrNum()), null);
        AppRun.settle(800);
        return coins.get();
    }

    @Test
    public void theOnlineRewardIsClaimedOnceItsTimerRunsOut() {
        // These are two online-time stages, each {seconds, coins}: 50 coins after 2 seconds, then
        // 100 coins after 600 seconds.
        StubServer.store().setRetainStages(new int[] {2, 50}, new int[] {600, 100});
        Activity room = inRoom("13800007301", 0);
        TextView timer = room.findViewById(R.id.tv_time_gain_coin);
        View reward = room.findViewById(R.id.rl_get_coin);
        // Before the timer runs out a tap asks for nothing.
        reward.performClick();
        AppRun.settle(600);
        // Zero proves that the early tap claimed nothing.
        assertEquals(0, coins());
        // The 6-second wait covers the 2-second first stage, until the timer shows this fixed
        // text.
        assertTrue(AppRun.await(() -> "可领取".equals(timer.getText().toString()), 6000));
        reward.performClick();
        AppRun.settle(1500);
        // 50 is the first stage's reward added to a balance of 0.
        assertEquals(50, coins());
        List<String> seen = AppRun.shown(ShadowDialog.getLatestDialog().getWindow().getDecorView());
        assertTrue(seen.toString(), seen.contains(app.getString(R.string.coins_has_gain, 50L)));
        // The arguments 1 and 2 match the server's answer after one claim: two stages in all
        // (nthMax), with 2 − 1 = 1 left (nthLeft).
        assertTrue(seen.toString(), seen.contains(app.getString(R.string.times_to_gain_coin, 1, 2)));
    }

    @Test
    public void aDoneDailyTaskIsDrawnFromTheRoom() {
        // The only setup is entering the room; the "Watch a live" row is expected to be ready to
        // draw from that alone.
        Activity room = inRoom("13800007302", 0);
        room.findViewById(R.id.iv_box).performClick();
        AppRun.settle(1000);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(String.valueOf(dialog), dialog instanceof LiveTaskDialog);
        RecyclerView list = dialog.findViewById(R.id.recyclerview);
        View watch = null;
        // The row is found by its shown text, so the test does not depend on the task's position
        // in the list.
        for (int i = 0; i < list.getChildCount(); i++) {
            if (AppRun.shown(list.getChildAt(i)).contains("Watch a live")) {
                watch = list.getChildAt(i);
            }
        }
        assertNotNull(watch);
        View receive = watch.findViewById(R.id.iv_receiver);
        // The receive button must be shown for a task that is done and not yet drawn; the row's
        // text becomes the failure message.
        assertTrue(AppRun.shown(watch).toString(), receive.isShown());
        receive.performClick();
        AppRun.settle(1500);
        // 100 is the watch task's bonus in the server's task list, added to a balance of 0.
        assertEquals(100, coins());
    }

    /** The strong box as the room's box icon opens it, once its balances have loaded. */
    private static UserAccessStrongBoxDialog strongBox(Activity room) {
        // The second of settling lets the dialog load its balances before the caller reads them.
        room.findViewById(R.id.iv_user_strong_box).performClick();
        AppRun.settle(1000);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(String.valueOf(dialog), dialog instanceof UserAccessStrongBoxDialog);
        return (UserAccessStrongBoxDialog) dialog;
    }

    private static String text(Dialog dialog, int id) {
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }

    @Test
    public void coinsPutInTheStrongBoxLeaveTheBalance() {
        // With 1000 coins there is enough for the 300 moved in, and for the amounts that are meant
        // to be refused elsewhere.
        Activity room = inRoom("13800007303", 1000);
        int me = StubServer.store().userIdByPhone("13800007303");
        UserAccessStrongBoxDialog box = strongBox(room);
        assertEquals("1000", text(box, R.id.user_curr_coins));
        assertEquals("0", text(box, R.id.user_strong_box_coins));
        ((EditText) box.findViewById(R.id.strong_box_deal_num)).setText("300");
        // 300 moves from the balance into the box: 1000 − 300 = 700 stays in the balance and 300
        // goes to the box, and the store and the account read back the same.
        box.findViewById(R.id.strong_box_deal_in).performClick();
        AppRun.settle(1000);
        assertEquals(app.getString(R.string.text_box_deal_in_sucess), ShadowToast.getTextOfLatestToast());
        assertEquals("700", text(box, R.id.user_curr_coins));
        assertEquals("300", text(box, R.id.user_strong_box_coins));
        assertEquals(300, StubServer.store().safeCoins(me));
        assertEquals(700, coins());
    }

    @Test
    public void theStrongBoxRefusesAmountsBelowTheLeastOrAboveTheBalance() {
        // Every refusal in this test must leave both balances unchanged, as the last two checks
        // confirm.
        Activity room = inRoom("13800007304", 1000);
        int me = StubServer.store().userIdByPhone("13800007304");
        UserAccessStrongBoxDialog box = strongBox(room);
        EditText amount = box.findViewById(R.id.strong_box_deal_num);
        // 50 is below the least amount of 100 that the box reports, and it is refused with a fixed
        // toast.
        amount.setText("50");
        box.findViewById(R.id.strong_box_deal_in).performClick();
        AppRun.settle(600);
        assertEquals("存入数量不得低于100", ShadowToast.getTextOfLatestToast());
        // 1500 is more than the 1000 coins in the balance.
        amount.setText("1500");
        box.findViewById(R.id.strong_box_deal_in).performClick();
        AppRun.settle(600);
        assertEquals(app.getString(R.string.text_box_deal_in_short_coin_fail), ShadowToast.getTextOfLatestToast());
        // Taking out the same 1500 fails because the box is still empty.
        box.findViewById(R.id.strong_box_deal_out).performClick();
        AppRun.settle(600);
        assertEquals(app.getString(R.string.text_box_deal_in_short_box_coin_fail), ShadowToast.getTextOfLatestToast());
        // The amount is not a number.
        amount.setText("ten");
        box.findViewById(R.id.strong_box_deal_out).performClick();
        AppRun.settle(600);
        assertEquals("请输入正确金额从保险箱取出", ShadowToast.getTextOfLatestToast());
        ((RecyclerView) box.findViewById(R.id.strong_box_deal_option)).getChildAt(1).performClick();
        // The toast comes from the tap on the second preset option, and the field still holds
        // "ten", so the preset did not replace the invalid text.
        assertEquals("请输入正确金额", ShadowToast.getTextOfLatestToast());
        assertEquals("ten", amount.getText().toString());
        assertEquals(0, StubServer.store().safeCoins(me));
        assertEquals(1000, coins());
    }

    @Test
    public void aDrawnDailyTaskIsNotAskedForAgain() {
        Activity room = inRoom("13800007305", 0);
        room.findViewById(R.id.iv_box).performClick();
        AppRun.settle(1000);
        RecyclerView list = ShadowDialog.getLatestDialog().findViewById(R.id.recyclerview);
        View watch = null;
        for (int i = 0; i < list.getChildCount(); i++) {
            if (AppRun.shown(list.getChildAt(i)).contains("Watch a live")) {
                watch = list.getChildAt(i);
            }
        }
        assertNotNull(watch);
        View receive = watch.findViewById(R.id.iv_receiver);
        receive.performClick();
        AppRun.settle(1500);
        // The first draw pays the watch task's 100 coins.
        assertEquals(100, coins());
        // The drawn task now shows its received icon; a tap on it asks the server for nothing.
        int toasts = ShadowToast.shownToastCount();
        receive.performClick();
        AppRun.settle(1500);
        // Equal toast counts show that the second tap raised no toast at all, neither a success
        // nor a failure; the message shows the latest toast if the check fails.
        assertEquals(String.valueOf(ShadowToast.getTextOfLatestToast()), toasts, ShadowToast.shownToastCount());
    }
}
