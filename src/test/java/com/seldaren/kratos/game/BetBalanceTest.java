/*
 * Checks the seat baccarat bet dialog against the balance kept in the StubServer store.
 * GameRoom.watch signs in a viewer credited with 5000 coins and opens a room playing the game.
 * Tapping the first seat brings up the bet button. openBet then waits until the dialog's
 * coin_balance matches the store's figure, and asserts that it does.
 */
package com.seldaren.kratos.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.seldaren.kratos.AppRun;
import com.seldaren.kratos.R;
import com.seldaren.kratos.view.customview.customDialog.GameResultCenterDialog;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServer;

/**
 * The seat games' bet dialog (jobs 37, 39) shows the viewer's balance as the server answers the
 * live-account query, when it opens and again after a round has settled.
 */
@RunWith(RobolectricTestRunner.class)
public class BetBalanceTest {

    @After
    public void leaveTheRoom() {
        // Runs even when a test fails, so the next watch does not find this test's room and tabs
        // still alive.
        GameRoom.leave();
    }

    @Test
    public void betDialogShowsTheServersBalanceBeforeAndAfterARound() {
        GameRoom room = GameRoom.watch(GameType.BAIJIALE.getCode());
        RecyclerView seats = room.game().getView().findViewById(R.id.seat_recyclerview);
        seats.getChildAt(0).performClick();
        AppRun.settle(500);
        Dialog bet = openBet(room);
        bet.findViewById(R.id.bet_normal).performClick();
        bet.findViewById(R.id.bet_button).performClick();
        // The round counts as settled when the result dialog becomes the latest dialog, within 20
        // seconds.
        assertTrue(AppRun.await(() -> ShadowDialog.getLatestDialog() instanceof GameResultCenterDialog, 20000));
        ShadowDialog.getLatestDialog().dismiss();
        // Opening the dialog again checks that the balance follows the store after settlement.
        openBet(room);
    }

    /** Taps the bet button; the dialog it opens comes to show the server's balance. */
    private static Dialog openBet(GameRoom room) {
        View button = room.game().getView().findViewById(R.id.bet_image_view);
        assertTrue("the bet button shows", AppRun.await(button::isShown, 10000));
        button.performClick();
        Dialog bet = ShadowDialog.getLatestDialog();
        TextView balance = bet.findViewById(R.id.coin_balance);
        String server = String.valueOf(StubServer.store().coins(room.me));
        // The dialog may show an older figure at first. This waits up to 5 seconds, and the assert
        // below then reports both values if they still differ.
        AppRun.await(() -> server.contentEquals(balance.getText()), 5000);
        assertEquals(server, balance.getText().toString());
        return bet;
    }

    /** A viewer whose coins fell below the table's stake is told so, and no stake goes out. */
    @Test
    public void aStakeBeyondTheBalanceIsRefusedAndNotPlaced() {
        GameRoom room = GameRoom.watch(GameType.BAIJIALE.getCode());
        RecyclerView seats = room.game().getView().findViewById(R.id.seat_recyclerview);
        seats.getChildAt(0).performClick();
        AppRun.settle(500);
        // Credits the difference so the balance becomes exactly 5: with 5000 coins the credit is 5
        // - 5000 = -4995.
        StubServer.store().credit(room.me, 0, 5 - StubServer.store().coins(room.me));
        Dialog bet = openBet(room);
        bet.findViewById(R.id.bet_normal).performClick();
        // With only 5 coins, choosing the normal stake raises the short-of-coins toast.
        assertEquals(bet.getContext().getString(R.string.coin_shoat_un_bet_des), ShadowToast.getTextOfLatestToast());
        assertEquals("5", ((TextView) bet.findViewById(R.id.coin_balance)).getText().toString());
        bet.findViewById(R.id.bet_button).performClick();
        AppRun.settle(1000);
        // The room's recorded frames must hold no "bet" entry, so no stake was placed.
        assertFalse(room.frames().toString(), room.frames().contains("bet"));
    }
}
