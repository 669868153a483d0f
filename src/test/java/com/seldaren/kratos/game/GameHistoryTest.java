/*
 * Plays rounds of seat games through GameRoom, then checks the room's history box and the page it
 * opens against the server. For dice, two rounds are played at the least stake. The page's rows
 * are compared with the results an Owner reads back with a gethisbetresult frame. The net and
 * total coin lines are checked against figures worked out from the store. For blackjack, one round
 * is played and the box must show the owner's coins.
 */
package com.seldaren.kratos.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.app.Dialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.google.gson.JsonArray;
import com.seldaren.kratos.AppRun;
import com.seldaren.kratos.R;
import com.seldaren.kratos.view.customview.customDialog.GameResultCenterDialog;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

import stubserver.StubServer;

/**
 * The room's game history (jobs 33, 34, 35, 37): after the rounds of a seat game the room's history
 * box shows; a tap on it opens the history page with the rounds the server played, newest first, and
 * the coins the viewer won or lost in them. In blackjack and seat baccarat the box shows the owner's
 * game coins instead.
 */
@RunWith(RobolectricTestRunner.class)
public class GameHistoryTest {

    @After
    public void leaveTheRoom() {
        GameRoom.leave();
    }

    @Test
    public void diceHistoryBoxOpensTheRoundsAndCoinsPlayed() throws Exception {
        GameRoom room = GameRoom.watch(GameType.DICE.getCode());
        View box = room.activity.findViewById(R.id.dice_history_content);
        // Before any round the box is hidden.
        assertFalse(box.isShown());
        RecyclerView seats = room.game().getView().findViewById(R.id.seat_recyclerview);
        seats.getChildAt(0).performClick();
        // Two rounds give the history page two rows to compare.
        playRound(room);
        playRound(room);
        assertTrue(box.isShown());
        assertTrue(AppRun.shown(box).contains(box.getContext().getString(R.string.dice_history)));

        box.performClick();
        AppRun.settle(1000);
        Dialog page = ShadowDialog.getLatestDialog();
        List<String> seen = AppRun.shown(page.getWindow().getDecorView());
        // The owner comes online only after the rounds, to ask the server for the room's results.
        Owner owner = Owner.online(room.owner);
        owner.send("{\"t\":\"gethisbetresult\",\"rid\":\"" + room.roomId + "\"}");
        JsonArray played = owner.await("gethisbetresult").getAsJsonArray("desc_list");
        assertEquals(2, played.size());
        // The page must show exactly five texts, and the last two are the rounds.
        assertEquals(seen.toString(), 5, seen.size());
        for (int i = 0; i < 2; i++) {
            // Each result is spaced out to match its row: "356" becomes "3 5 6 ". Row i takes
            // result 1 - i, so the page lists the later result first.
            String dice = played.get(1 - i).getAsString().replaceAll("(.)(.)(.)", "$1 $2 $3 ");
            assertTrue(seen.toString(), seen.get(seen.size() - 2 + i).startsWith(dice));
        }
        // watch credited 5000 coins, so net is what the rounds changed; a balance of 4980 gives
        // -20.
        long net = StubServer.store().coins(room.me) - 5000;
        // A gain gets an explicit plus sign, as in "+30"; a loss keeps its minus, and zero shows
        // as "0".
        assertTrue(seen.toString(), seen.contains(page.getContext().getString(R.string.dice_history_changed, (net > 0 ? "+" : "") + net)));
        assertTrue(seen.toString(), seen.contains(page.getContext().getString(R.string.dice_history_total, 5000 + net)));
    }

    /** In blackjack the box shows the owner's game coins after the round, as the server keeps them. */
    @Test
    public void blackjackBoxShowsTheOwnersCoins() {
        GameRoom room = GameRoom.watch(GameType.BLACK_JACK.getCode());
        // Gives the owner 3000 coins for the box to report after the round.
        StubServer.store().credit(room.owner, 0, 3000);
        RecyclerView seats = room.game().getView().findViewById(R.id.seat_recyclerview);
        seats.getChildAt(0).performClick();
        View bet = room.game().getView().findViewById(R.id.bet_image_view);
        assertTrue("the bet button shows", AppRun.await(bet::isShown, 10000));
        bet.performClick();
        assertTrue(AppRun.await(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog
                && ((AlertDialog) ShadowDialog.getLatestDialog()).getListView() != null, 10000));
        ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, 2, 2);
        assertTrue(AppRun.await(() -> ShadowDialog.getLatestDialog() instanceof GameResultCenterDialog, 20000));
        View box = room.activity.findViewById(R.id.dice_history_content);
        assertTrue(AppRun.await(box::isShown, 5000));
        // The box's line must carry the owner's coins as the store holds them after the round.
        assertTrue(AppRun.shown(box).toString(), AppRun.shown(box).contains(
                box.getContext().getString(R.string.owner_coin, StubServer.store().coins(room.owner))));
    }

    /** The viewer stakes the least bet from the game's bet dialog; the round ends in the result dialog. */
    private static void playRound(GameRoom room) {
        View bet = room.game().getView().findViewById(R.id.bet_image_view);
        assertTrue("the bet button shows", AppRun.await(bet::isShown, 10000));
        bet.performClick();
        // A short pause for the stake dialog to open before it is read.
        AppRun.settle(300);
        Dialog stake = ShadowDialog.getLatestDialog();
        // The stake is placed by tapping the shown text that reads the betting string.
        GameRoom.withText(stake.getWindow().getDecorView(), stake.getContext().getString(R.string.betting)).performClick();
        assertTrue(AppRun.await(() -> ShadowDialog.getLatestDialog() instanceof GameResultCenterDialog, 20000));
        // Lets the result settle before the next round or the box check.
        AppRun.settle(1000);
    }
}
