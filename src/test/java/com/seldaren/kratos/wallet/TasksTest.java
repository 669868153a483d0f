/*
 * Robolectric tests of the coin tasks: daily sign-in, the viewer's task center, and the anchor's
 * task center reached from the statistics page. Each test signs in with its own phone number and
 * sets up the stub server's store so that a task is done, for example with follows, a gift or a
 * started room. It then opens the screen, taps, and checks both the status shown and the coins the
 * server now holds, read through coins(). The rewards come from the server's tables: 100 for day
 * one of signing in, 100 for following, 200 for a gift and 100 for going live.
 */
package com.seldaren.kratos.wallet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.seldaren.kratos.AppRun;
import com.seldaren.kratos.R;
import com.seldaren.kratos.data.api.DataClient;
import com.seldaren.kratos.view.activity.LiveStatisticsActivity;
import com.seldaren.kratos.view.activity.LiveTaskCenterActivity;
import com.seldaren.kratos.view.activity.SignTodayForCoinActivity;
import com.seldaren.kratos.view.activity.TaskCenterActivity;
import com.seldaren.kratos.view.customview.LiveTaskCenterItemView;
import com.seldaren.kratos.view.customview.TaskCenterItemView;
import com.seldaren.kratos.view.customview.customDialog.InviteRuleDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicLong;

import stubserver.StubServer;

/** Daily sign-in (job 71), the task center (job 72) and the anchor's task center (job 74), from the statistics page. */
@RunWith(RobolectricTestRunner.class)
public class TasksTest {

    /**
     * This is the application context, used to build the expected strings from resources.
     */
    private final Context app = RuntimeEnvironment.getApplication();

    /** The coin balance as the server now holds it, read through the app's own client. */
    private static long coins() {
        // -1 marks that no answer came within the settle, so a missing answer is not mistaken for
        // a zero balance.
        AtomicLong coins = new AtomicLong(-1);
        DataClient.getUserAccount(account -> coins.set(account.getGameCoinCurrNum()), null);
        AppRun.settle(800);
        return coins.get();
    }

    @Test
    public void signingInTodayAddsTheFirstDayCoins() {
        // A user who has never signed in starts at streak day 1.
        AppRun.signInByPhone("13800007101");
        Activity sign = AppRun.start(SignTodayForCoinActivity.getStartIntent(app)).get();
        TextView firstDay = sign.findViewById(R.id.sign_one_coin_num_1);
        assertTrue(firstDay.isShown());
        // Day one's award is 100 coins: signAward(1) is 1 × 100 on the server.
        assertEquals("100", firstDay.getText().toString());
        sign.findViewById(R.id.layout_sign).performClick();
        AppRun.settle(1500);
        // coin_num shows the coins this sign-in earned, read after the request has settled.
        assertEquals("100", ((TextView) sign.findViewById(R.id.coin_num)).getText().toString());
        assertEquals(100, coins());
        // Once a day: a second tap only says so.
        sign.findViewById(R.id.layout_sign).performClick();
        // The toast is checked straight after the tap, with no settle in between, and the balance
        // must still be 100.
        assertEquals(app.getString(R.string.signed_today), ShadowToast.getTextOfLatestToast());
        assertEquals(100, coins());
    }

    @Test
    public void aDoneTaskIsDrawnOnceForItsCoins() {
        int me = AppRun.signInByPhone("13800007201");
        // Following one user makes task 1 done on the server before the screen loads.
        StubServer.store().follow(me, StubServer.store().addUser("13800007202", "followed"));
        Activity tasks = AppRun.start(TaskCenterActivity.getStartIntent(app)).get();
        RecyclerView list = tasks.findViewById(R.id.recyclerview_task);
        // Rows are taken by position: the server lists follow, gift and watch in that order.
        TaskCenterItemView follow = (TaskCenterItemView) list.getChildAt(0);
        assertTrue(AppRun.shown(follow).contains("Follow a user"));
        TextView status = follow.getTaskStatusText();
        // receive_task marks a row that can be drawn; after the tap, the same view must read
        // task_finish.
        assertEquals(app.getString(R.string.receive_task), status.getText().toString());
        status.performClick();
        AppRun.settle(1000);
        assertEquals(app.getString(R.string.fetch_coined), ShadowToast.getTextOfLatestToast());
        assertEquals(app.getString(R.string.task_finish), status.getText().toString());
        assertEquals(100, coins());
        // A task still open shows its rules.
        TaskCenterItemView gift = (TaskCenterItemView) list.getChildAt(1);
        // The gift task is not done, so its status offers go_homepage, and a tap opens the rules
        // dialog instead of drawing.
        assertEquals(app.getString(R.string.go_homepage), gift.getTaskStatusText().getText().toString());
        gift.getTaskStatusText().performClick();
        Dialog rules = ShadowDialog.getLatestDialog();
        assertTrue(rules instanceof InviteRuleDialog && rules.isShowing());
        // The rules text is the server's spcwList entry, built from the name, ": ", the bonus and
        // " coins", which gives "Send a gift: 200 coins".
        assertTrue(AppRun.shown(rules.findViewById(R.id.layout_rule)).contains("Send a gift: 200 coins"));
    }

    @Test
    public void twoTasksDrawnInQuickSuccessionBothLeaveTheList() {
        int me = AppRun.signInByPhone("13800007211");
        int friend = StubServer.store().addUser("13800007212", "friend");
        StubServer.store().follow(me, friend);
        // With a follow and a gift in the store, both the follow task (100) and the gift task
        // (200) are expected to be done.
        StubServer.store().handsel(me, friend, 10);
        Activity tasks = AppRun.start(TaskCenterActivity.getStartIntent(app)).get();
        RecyclerView list = tasks.findViewById(R.id.recyclerview_task);
        assertEquals(List.of("Follow a user", "Send a gift", "Watch a live"), taskNames(list));
        ((TaskCenterItemView) list.getChildAt(0)).getTaskStatusText().performClick();
        // The second tap comes half a second after the first, well inside the two seconds a drawn
        // row stays, so the two removals overlap.
        AppRun.settle(500);
        ((TaskCenterItemView) list.getChildAt(1)).getTaskStatusText().performClick();
        AppRun.settle(3000);
        // 100 + 200 = 300 coins from the two draws.
        assertEquals(300, coins());
        // Each drawn task leaves two seconds after its draw; the one still open stays.
        assertEquals(List.of("Watch a live"), taskNames(list));
    }

    /**
     * Keeps only the three task names, in the order shown, and drops every other text in the rows.
     */
    private static List<String> taskNames(RecyclerView list) {
        List<String> names = new ArrayList<>();
        for (String shown : AppRun.shown(list)) {
            if (List.of("Follow a user", "Send a gift", "Watch a live").contains(shown)) {
                names.add(shown);
            }
        }
        return names;
    }

    /** The anchor statistics page, and whether its task row shows. */
    private Activity statistics(boolean taskRowShown) {
        // The task row's visibility follows the server's showTask, which is "1" once the user has
        // a room.
        Activity stats = AppRun.start(LiveStatisticsActivity.createIntent(app)).get();
        assertEquals(taskRowShown, stats.findViewById(R.id.layout_task).isShown());
        return stats;
    }

    @Test
    public void anAnchorReceivesTheGoLiveReward() {
        int me = AppRun.signInByPhone("13800007401");
        // With no room yet, the task row must be hidden.
        statistics(false);
        // Starting a room through the store is expected to make the row show and to complete "Go
        // live today".
        StubServer.store().startRoom(me, "tasks");
        Activity stats = statistics(true);
        stats.findViewById(R.id.layout_task).performClick();
        // AppRun.next opens the activity that the tap on the statistics page started.
        Activity tasks = AppRun.next(stats).get();
        assertEquals(LiveTaskCenterActivity.class, tasks.getClass());
        RecyclerView list = tasks.findViewById(R.id.recyclerview_task);
        LiveTaskCenterItemView goLive = null;
        // The row is found by type and text; if none matches, goLive stays null and the test fails
        // on the next line.
        for (int i = 0; i < list.getChildCount(); i++) {
            if (list.getChildAt(i) instanceof LiveTaskCenterItemView
                    && AppRun.shown(list.getChildAt(i)).contains("Go live today")) {
                goLive = (LiveTaskCenterItemView) list.getChildAt(i);
            }
        }
        TextView status = goLive.getTaskStatusText();
        assertEquals(app.getString(R.string.receive_task), status.getText().toString());
        status.performClick();
        AppRun.settle(1500);
        assertEquals(app.getString(R.string.task_finish), status.getText().toString());
        // 100 is the go-live task's reward in the server's anchor tasks, added to a balance of 0.
        assertEquals(100, coins());
    }
}
